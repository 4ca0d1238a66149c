/*
 * Forwards each zzr callback to a; for zzdp and zzds it then sends b.m a new abradant built with 6
 * or 5. The delegate runs first, so if it throws, b is not notified.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.overlay.zzr;

public final class Abramo implements zzr {

    public final abovementioned a;
    public final abraders b;

    public Abramo(abovementioned delegate, abraders sink) {
        a = delegate;
        b = sink;
    }

    @Override
    public final void zzdE() {
        a.zzdE();
    }

    @Override
    public final void zzdi() {
        a.zzdi();
    }

    @Override
    public final void zzdo() {
        a.zzdo();
    }

    @Override
    public final void zzdp() {
        a.zzdp();
        b.m(new abradant(6));
    }

    @Override
    public final void zzdr() {
        a.zzdr();
    }

    @Override
    public final void zzds(int i) {
        a.zzds(i);
        b.m(new abradant(5));
    }
}
