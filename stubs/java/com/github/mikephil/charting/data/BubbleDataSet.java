// Stand-in for MPAndroidChart (not served on a registry): only the members the app calls; charts draw plainly.
package com.github.mikephil.charting.data;

import java.util.List;

public class BubbleDataSet extends DataSet<BubbleEntry> {
    private float mHighlightCircleWidth = 2.5f;

    public BubbleDataSet(List<BubbleEntry> entries, String label) { super(entries, label); }
    public float getHighlightCircleWidth() { return mHighlightCircleWidth; }
    public void setHighlightCircleWidth(float width) { mHighlightCircleWidth = width; }
}
