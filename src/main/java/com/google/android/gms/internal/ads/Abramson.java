/*
 * Checked exception created with either a message or a cause.
 */
package com.google.android.gms.internal.ads;

public final class Abramson extends Exception {
    public Abramson(String message) {
        super(message);
    }

    public Abramson(Throwable cause) {
        super(cause);
    }
}
