/*
 * A listener set whose synchronized zza passes abradant(10) to the inherited m on every call.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class Abrahamidae extends according {
    public Abrahamidae(Set set) {
        super(set);
    }

    public final synchronized void zza() {
        m(new abradant(10));
    }
}
