/*
 * Holds an abrazo and a zzbl in final public fields set once by the constructor.
 */
package com.google.android.gms.internal.ads;

public final class Abranchiata {

    public final abrazo a;
    public final com.google.android.gms.ads.internal.client.zzbl b;

    public Abranchiata(abrazo config, com.google.android.gms.ads.internal.client.zzbl client) {
        a = config;
        b = client;
    }
}
