// Stand-in for MPAndroidChart (not served on a registry): only the members the app calls; charts draw plainly.
package com.github.mikephil.charting.data;

public class BubbleData extends ChartData<BubbleDataSet> {
    public BubbleData(BubbleDataSet dataSet) { super(dataSet); }
}
