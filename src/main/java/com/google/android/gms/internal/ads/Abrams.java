/*
 * Subclasses implement a, returning an abody for the two arguments.
 */
package com.google.android.gms.internal.ads;

public abstract class Abrams {

    public abstract abody a(abusefulness input, abterminal component);
}
