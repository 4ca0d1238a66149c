/*
 * Builds one of several values on demand from a single upstream supplier, choosing the recipe by
 * an integer variant fixed at construction. Each zzb call asks b for a value and casts it to the
 * type that variant expects. It then returns that value as is, wraps it in a new object, pairs it
 * with a value read from ablative, or turns it into a Set. Nothing is cached, so each call repeats
 * the upstream call and builds new objects.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.util.Clock;

import java.util.Collections;
import java.util.Set;

public final class Abramis implements zzher {

    /**
     * Variant selector, set once by a constructor and read on every zzb call.
     */
    public final int a;
    /**
     * Upstream supplier, called once per zzb call; if it returns an object of the wrong type for
     * the chosen variant, the cast throws ClassCastException.
     */
    public final accoutre b;

    // This constructor always selects variant 26; the first argument is not used.
    public Abramis(abradant ignored, accoutre source) {
        a = 26;
        b = source;
    }

    public Abramis(accoutre source, int kind) {
        a = kind;
        b = source;
    }

    /**
     * The braces around each case give it its own scope, which lets the same local names, such as
     * supplied and paired, be declared again in every branch.
     */
    @Override
    public final Object zzb() {
        switch (a) {
            case 0: {
                // Expects the type that variant 2 builds, pairs it with ablative.g, and returns it
                // inside an immutable one-element set from Collections.singleton.
                abranchial supplied = (abranchial) b.zzb();
                ablatival paired = ablative.g;
                Set set = Collections.singleton(new abrading(supplied, paired));
                Acalephae.E(set);
                return set;
            }
            // Variants 1 and 9 share this body; 5 and 6 pair with ablative.a instead, and 6 also
            // passes that value to Acalephae.E first.
            case 1: {
                abraded supplied = (abraded) b.zzb();
                ablatival paired = ablative.g;
                return new abrading(supplied, paired);
            }
            case 2: {
                about supplied = (about) b.zzb();
                return new abranchial(supplied);
            }
            case 3: {
                abrazite supplied = (abrazite) b.zzb();
                // Variants 3, 4 and 8 return the supplied object itself, so callers get the
                // upstream instance rather than a new wrapper.
                Acalephae.E(supplied);
                return supplied;
            }
            case 4: {
                abrase supplied = (abrase) b.zzb();
                Acalephae.E(supplied);
                return supplied;
            }
            case 5: {
                abreuvoir supplied = (abreuvoir) b.zzb();
                ablatival paired = ablative.a;
                return new abrading(supplied, paired);
            }
            case 6: {
                abstemiously supplied = (abstemiously) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                return new abrading(supplied, paired);
            }
            // Wraps an Absaroka, the type that variant 21 builds, in a new abreacts.
            case 7: {
                Absaroka supplied = (Absaroka) b.zzb();
                return new abreacts(supplied);
            }
            case 8: {
                abri supplied = (abri) b.zzb();
                Acalephae.E(supplied);
                return supplied;
            }
            case 9: {
                abraded supplied = (abraded) b.zzb();
                ablatival paired = ablative.g;
                return new abrading(supplied, paired);
            }
            // Variants 10 to 15 share this body, as do 16 to 19 with ABS as input and 20 with
            // absarokite; each pairs the supplied value with ablative.a in a new abrading.
            case 10: {
                abruptiones supplied = (abruptiones) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                return new abrading(supplied, paired);
            }
            case 11: {
                abruptiones supplied = (abruptiones) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                return new abrading(supplied, paired);
            }
            case 12: {
                abruptiones supplied = (abruptiones) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                return new abrading(supplied, paired);
            }
            case 13: {
                abruptiones supplied = (abruptiones) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                return new abrading(supplied, paired);
            }
            case 14: {
                abruptiones supplied = (abruptiones) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                return new abrading(supplied, paired);
            }
            case 15: {
                abruptiones supplied = (abruptiones) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                return new abrading(supplied, paired);
            }
            case 16: {
                ABS supplied = (ABS) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                return new abrading(supplied, paired);
            }
            case 17: {
                ABS supplied = (ABS) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                return new abrading(supplied, paired);
            }
            case 18: {
                ABS supplied = (ABS) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                return new abrading(supplied, paired);
            }
            case 19: {
                ABS supplied = (ABS) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                return new abrading(supplied, paired);
            }
            case 20: {
                absarokite supplied = (absarokite) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                return new abrading(supplied, paired);
            }
            // Builds an Absaroka rather than an abrading.
            case 21: {
                ABSBH itemLoader = (ABSBH) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                return new Absaroka(itemLoader, paired);
            }
            case 22: {
                Clock clock = (Clock) b.zzb();
                return new abscessed(clock);
            }
            // Variants 23 to 28 and the default share this body, so the constructor that fixes a
            // at 26 lands here; abradant.c's Set result is returned.
            case 23: {
                abscessing supplied = (abscessing) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                Set set = abradant.c(supplied, paired);
                Acalephae.E(set);
                return set;
            }
            case 24: {
                abscessing supplied = (abscessing) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                Set set = abradant.c(supplied, paired);
                Acalephae.E(set);
                return set;
            }
            case 25: {
                abscessing supplied = (abscessing) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                Set set = abradant.c(supplied, paired);
                Acalephae.E(set);
                return set;
            }
            case 26: {
                abscessing supplied = (abscessing) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                Set set = abradant.c(supplied, paired);
                Acalephae.E(set);
                return set;
            }
            case 27: {
                abscessing supplied = (abscessing) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                Set set = abradant.c(supplied, paired);
                Acalephae.E(set);
                return set;
            }
            case 28: {
                abscessing supplied = (abscessing) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                Set set = abradant.c(supplied, paired);
                Acalephae.E(set);
                return set;
            }
            // Any a outside 0 to 28, for example 29 or -1, is handled like 23 to 28.
            default: {
                abscessing supplied = (abscessing) b.zzb();
                ablatival paired = ablative.a;
                Acalephae.E(paired);
                Set set = abradant.c(supplied, paired);
                Acalephae.E(set);
                return set;
            }
        }
    }
}
