/*
 * Abstract base that passes null to Abderite, with DEFAULT_FLAGS set to 0 once in a static
 * initializer.
 */
package com.google.android.gms.internal.ads;

public abstract class Acanthodea extends Abderite implements zzfrn {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected Acanthodea() {
        super(null);
    }
}
