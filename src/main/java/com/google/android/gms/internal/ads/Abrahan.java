/*
 * A listener set with a boolean c that starts false.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class Abrahan extends according {
    public boolean c;

    public Abrahan(Set set) {
        super(set);
    }
}
