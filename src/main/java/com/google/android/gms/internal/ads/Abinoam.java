/*
 * Client-side proxy whose calls each take a fresh parcel from c(), write the arguments into it and
 * send it with e(parcel, code), using codes 2, 3 and 4.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

public final class Abinoam extends Abderian implements zzbqo {
    @Override
    public final void zze(String str) {
        Parcel parcel = c();
        parcel.writeString("Adapter returned null.");
        e(parcel, 3);
    }

    @Override
    public final void zzf(adclient.AdErrorParcel error) {
        Parcel parcel = c();
        // The error object is written through Abderus.c before sending with code 4.
        Abderus.c(parcel, error);
        e(parcel, 4);
    }

    @Override
    public final void zzg() {
        e(c(), 2);
    }

    public Abinoam(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
