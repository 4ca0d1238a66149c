/*
 * Relays zzbkg callbacks to its listener set. Events are wrapped in Abbott(21, ...), and the two
 * no-argument callbacks map to abradant(12) and abradant(11).
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class Abrahams extends according implements zzbkg {
    public Abrahams(Set set) {
        super(set);
    }

    @Override // com.google.android.gms.internal.ads.zzbkg
    public final void zza(abjudge event) {
        m(new Abbott(21, event));
    }

    @Override // com.google.android.gms.internal.ads.zzbkg
    public final void zzb_3() {
        m(new abradant(12));
    }

    @Override // com.google.android.gms.internal.ads.zzbkg
    public final synchronized void zzc_2() {
        m(new abradant(11));
    }
}
