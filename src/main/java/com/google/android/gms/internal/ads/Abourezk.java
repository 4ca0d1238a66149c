/*
 * A listener set whose zza dispatches one event a single time.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class Abourezk extends according {
    public boolean c;

    /**
     * c turns later calls into no-ops. The synchronized block keeps two racing callers from both
     * dispatching.
     */
    public final void zza() {
        synchronized (this) {
            if (this.c) {
                return;
            }
            m(new abnegators(9));
            this.c = true;
        }
    }

    public Abourezk(Set set) {
        super(set);
    }
}
