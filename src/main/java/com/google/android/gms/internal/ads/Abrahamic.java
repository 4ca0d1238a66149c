/*
 * Relays two zzdds callbacks to its listener set as distinct abradant events.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class Abrahamic extends according implements zzdds {
    public Abrahamic(Set set) {
        super(set);
    }

    @Override // com.google.android.gms.internal.ads.zzdds
    public final void zzdd() {
        // zzdd maps to abradant(9) and zzu_2 to abradant(8).
        m(new abradant(9));
    }

    @Override // com.google.android.gms.internal.ads.zzdds
    public final void zzu_2() {
        m(new abradant(8));
    }
}
