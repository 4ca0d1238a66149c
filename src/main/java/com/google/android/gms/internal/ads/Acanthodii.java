/*
 * Empty abstract class that declares no fields, methods or constructors of its own.
 */
package com.google.android.gms.internal.ads;

public abstract class Acanthodii {
}
