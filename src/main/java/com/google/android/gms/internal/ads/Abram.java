/*
 * A provider whose zzb result depends on a. Case 0 asks the terminal for a set from a source
 * supplied by c. Any other value builds an abrading around terminal data and an Executor supplied
 * by c.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;
import java.util.concurrent.Executor;

public final class Abram implements zzher {
    public final abterminal b;
    public final int a;
    public final accoutre c;

    @Override // com.google.android.gms.internal.ads.zzher
    public final Object zzb() {
        // Nothing is cached, so each call resolves c again and builds new objects.
        switch (this.a) {
            case 0:
                abortuses source = (abortuses) this.c.zzb();
                Set set = this.b.e(source);
                // The set passes through Acalephae.E before it is returned.
                Acalephae.E(set);
                return (Set) set;
            default:
                Executor executor = (Executor) this.c.zzb();
                // The terminal's c field is cast to zzcex and wrapped in abominations(1, ...).
                return new abrading(new abominations(1, (zzcex) this.b.c), executor);
        }
    }

    public Abram(abterminal terminal, accoutre provider, int i) {
        this.a = i;
        this.c = provider;
        this.b = terminal;
    }
}
