/*
 * Abderite stub for zzayf, registered with a null descriptor.
 */
package com.google.android.gms.internal.ads;

public abstract class Abdias extends Abderite implements zzayf {
    public static final int a;

    static {
        a = 0;
    }

    protected Abdias() {
        super(null);
    }
}
