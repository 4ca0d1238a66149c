package com.google.android.gms.internal.ads;

import android.os.IBinder;

/**
 * Proxy for zzbtq; it only passes the binder, descriptor and int to Abderian.
 */
public final class Abisha extends Abderian implements zzbtq {
    public Abisha(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
