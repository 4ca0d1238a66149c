/*
 * A listener set that only forwards its set to according.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class Abqaiq extends according {
    public Abqaiq(Set set) {
        super(set);
    }
}
