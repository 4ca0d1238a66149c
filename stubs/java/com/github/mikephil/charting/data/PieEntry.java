// Stand-in for MPAndroidChart (not served on a registry): only the members the app calls; charts draw plainly.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String mLabel;

    public PieEntry(float value, String label) { super(0f, value); mLabel = label; }
    public float getValue() { return getY(); }
    public String getLabel() { return mLabel; }
}
