/*
 * Always passes 26 to the abterminal constructor along with both sources. When d is 1, e and f
 * return an immutable empty set without using source or the superclass; any other d uses the
 * inherited behaviour.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

public final class Abroms extends abterminal {

    public final int d;

    public Abroms(zzdgc contextSource, zzcex viewSource, int i) {
        super(26, contextSource, viewSource);
        this.d = i;
    }

    @Override
    public Set e(abortuses source) {
        switch (d) {
            case 1: {
                return Collections.emptySet();
            }
            default: {
                return super.e(source);
            }
        }
    }

    @Override
    public Set f(abortuses source) {
        switch (d) {
            case 1: {
                return Collections.emptySet();
            }
            default: {
                return super.f(source);
            }
        }
    }
}
