/*
 * Proxy for the update-URLs callback: zze sends a string with code 2, and zzf sends a list with
 * code 1.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class Abishag extends Abderian implements zzbtt {
    @Override
    public final void zze(String str) {
        Parcel parcel = c();
        parcel.writeString(str);
        e(parcel, 2);
    }

    @Override
    public final void zzf(List list) {
        Parcel parcel = c();
        // writeTypedList writes each element's Parcelable contents without the class name, so the
        // receiver must know the element type.
        parcel.writeTypedList(list);
        e(parcel, 1);
    }

    public Abishag(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
