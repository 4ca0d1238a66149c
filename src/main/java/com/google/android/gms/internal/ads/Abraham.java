/*
 * Tracks views through one abdicate state per view and relays its output to the listener set.
 * States are kept in a WeakHashMap, so an entry can drop once its view is no longer strongly
 * reachable.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.WeakHashMap;

public final class Abraham extends according implements zzayk {
    public final WeakHashMap c = new WeakHashMap(1);
    public final Context d;
    public final Abundantia e;

    public Abraham(Context context, Set trackers, Abundantia settings) {
        super(trackers);
        this.d = context;
        this.e = settings;
    }

    /**
     * Creates the state on first sight of a view, subscribes this object and calls c(3). Every
     * call, including repeats, then rewrites the interval from e.X and the current flags.
     */
    public final synchronized void n(View view) {
        abdicate state = (abdicate) this.c.get(view);
        if (state == null) {
            Context context = this.d;
            state = new abdicate(context, view);
            state.l.add(this);
            state.c(3);
            this.c.put(view, state);
        }
        // Uses the n1 interval only when e.X and flag o1 both hold; otherwise it falls back to
        // abdicate.o.
        if (this.e.X && ((Boolean) adsclient.FlagStore.instance.values.a(Abelite.o1)).booleanValue()) {
            long interval = ((Long) adsclient.FlagStore.instance.values.a(Abelite.n1)).longValue();
            // The interval is written while holding state.i.lock.
            synchronized (state.i.lock) {
                state.i.value = interval;
            }
        } else {
            synchronized (state.i.lock) {
                state.i.value = abdicate.o;
            }
        }
    }

    @Override // com.google.android.gms.internal.ads.zzayk
    public final synchronized void zzdn(abdicant output) {
        m(new Acanthocephala(24, output));
    }
}
