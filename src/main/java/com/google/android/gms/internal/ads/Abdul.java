/*
 * Exposes Abdulla's read methods on a wrapper: each getter casts the inherited field b to Abdulla
 * and forwards the call, so b must hold an Abdulla or the cast throws ClassCastException.
 */
package com.google.android.gms.internal.ads;

public final class Abdul extends accompletive implements zzbbq$zzb$zzb {
    @Override
    public final zzbbq$zzb$zzd zzk() {
        return ((Abdulla) this.b).zzk();
    }

    @Override
    public final abear zzl() {
        return ((Abdulla) this.b).zzl();
    }

    @Override
    public final Abebi zzm() {
        return ((Abdulla) this.b).zzm();
    }

    @Override
    public final boolean zzn() {
        return ((Abdulla) this.b).zzn();
    }

    @Override
    public final boolean zzo() {
        return ((Abdulla) this.b).zzo();
    }

    @Override
    public final boolean zzp() {
        return ((Abdulla) this.b).zzp();
    }

    public Abdul(accomplice message) {
        super(message);
    }
}
