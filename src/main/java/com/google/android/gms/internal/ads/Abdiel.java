/*
 * Holds a rectangle as its edges: a and b are left and top, c and d are right and bottom, and e
 * holds flags.
 */
package com.google.android.gms.internal.ads;

public final class Abdiel {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final int e;

    public Abdiel(float left, float top, float width, float height, int flags) {
        this.a = left;
        this.b = top;
        // Stores an edge, not a size: left 10 and width 5 give c = 15.
        this.c = left + width;
        this.d = top + height;
        this.e = flags;
    }
}
