package com.google.android.gms.internal.ads;

import android.os.IBinder;

/**
 * Proxy for zzbtn; it only passes the binder, descriptor and int to Abderian.
 */
public final class Abisag extends Abderian implements zzbtn {
    public Abisag(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
