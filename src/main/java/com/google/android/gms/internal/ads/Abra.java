/*
 * Records two size values from a response, but only while flag h1 is on.
 */
package com.google.android.gms.internal.ads;

public final class Abra implements zzcyq {
    public int b;
    public int a;

    @Override // com.google.android.gms.internal.ads.zzcyq
    public final synchronized void zzdm(Abury response) {
        if (((Boolean) adsclient.FlagStore.instance.values.a(Abelite.h1)).booleanValue()) {
            try {
                abune size = response.b.b;
                this.a = size.c;
                this.b = size.d;
            } catch (NullPointerException ignored) {
            }
        }
    }

    /**
     * Intentionally empty: requests do not change the recorded values.
     */
    @Override // com.google.android.gms.internal.ads.zzcyq
    public final void zzdl(Abitibi abitibi) {
    }
}
