// Stand-in for MPAndroidChart (not served on a registry): only the members the app calls; charts draw plainly.
package com.github.mikephil.charting.data;

public class BubbleEntry extends Entry {
    private final float mSize;

    public BubbleEntry(float x, float y, float size) { super(x, y); mSize = size; }
    public float getSize() { return mSize; }
}
