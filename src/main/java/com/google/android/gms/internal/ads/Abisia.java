/*
 * Base for the update-URLs callback stub. b turns a binder into a zzbtt: null stays null, an
 * implementation living in the same process is returned directly, and any other binder is wrapped
 * in an Abishag proxy.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class Abisia extends Abderite implements zzbtt {
    public static zzbtt b(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
        if (queryLocalInterface instanceof zzbtt) {
            return (zzbtt) queryLocalInterface;
        }
        return new Abishag(iBinder, "com.google.android.gms.ads.internal.query.IUpdateUrlsCallback", 0);
    }

    protected Abisia() {
        // The descriptor is passed as null here, unlike Abington, which names its interface.
        super((String) null);
    }
}
