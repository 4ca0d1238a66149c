package com.google.android.gms.internal.mlkit_translate;

import androidx.privacysandbox.ads.adservices.java.internal.a_2;

/**
 * Present-value holder that prints as Optional.of(value); a() always reports true.
 */
public final class Abagael extends Aaronson {
    public final Long a;

    /**
     * A null l is stored as is, and equals, hashCode and toString then throw NullPointerException.
     */
    public Abagael(Long l) {
        this.a = l;
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof Abagael) {
            return this.a.equals(((Abagael) obj).a);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The constant offset keeps this hash apart from the bare hash of the Long.
        return this.a.hashCode() + 1502476572;
    }

    @Override // java.lang.Object
    public final String toString() {
        return a_2.p("Optional.of(", this.a.toString(), ")");
    }
}
