/*
 * Holds the p list and x0 from the given Abundantia, together with a listener. The d flag starts
 * false.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

public final class Abrahamite {
    public final acacine b;
    public final com.google.android.gms.ads.internal.util.client.AAAA c;
    public final List a;
    public boolean d = false;

    public Abrahamite(Abundantia abundantia, acacine listener) {
        this.a = abundantia.p;
        this.b = listener;
        this.c = abundantia.x0;
    }
}
