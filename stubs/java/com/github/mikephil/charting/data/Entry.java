// Stand-in for MPAndroidChart (not served on a registry): only the members the app calls; charts draw plainly.
package com.github.mikephil.charting.data;

public class Entry {
    private float mX;
    private float mY;

    public Entry(float x, float y) { mX = x; mY = y; }
    public float getX() { return mX; }
    public float getY() { return mY; }
}
