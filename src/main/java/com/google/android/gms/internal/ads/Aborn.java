/*
 * Abstract base that unpacks an AdBuilder into typed components. The builder's fields are cast, so
 * a builder holding the wrong types fails with ClassCastException at construction. a() notifies
 * the tracker, then registers this object with the registry. zzr forwards to the listener.
 */
package com.google.android.gms.internal.ads;

public abstract class Aborn implements zzegr {
    public final Abury a;
    public final Abundantia b;
    public final about c;
    public final above d;
    public final absurdly e;
    public final aboulic f;
    public final Abp g;
    public final aboveboard h;
    public final abrades i;

    public Aborn(adsbuilders.AdBuilder builder) {
        this.a = (Abury) builder.response;
        this.b = (Abundantia) builder.configuration;
        this.c = (about) builder.metadata;
        this.d = (above) builder.tracker;
        this.e = (absurdly) builder.options;
        this.f = (aboulic) builder.settings;
        this.g = (Abp) builder.parameters;
        this.h = (aboveboard) builder.registry;
        this.i = (abrades) builder.listener;
    }

    public void a() {
        // The tracker is notified before this object is handed to the registry in h.
        this.d.zzs();
        this.h.zza(this);
    }

    @Override // com.google.android.gms.internal.ads.zzegr
    public final void zzr() {
        this.i.zzt();
    }
}
