// Stand-in for MPAndroidChart (not served on a registry): only the members the app calls; charts draw plainly.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

/** One data object per chart type; each setData call fills its own slot. */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private LineData mLineData;
    private BarData mBarData;
    private BubbleData mBubbleData;

    public void setData(LineData data) { mLineData = data; refill(); }
    public void setData(BarData data) { mBarData = data; refill(); }
    public void setData(BubbleData data) { mBubbleData = data; refill(); }
    public LineData getLineData() { return mLineData; }
    public BarData getBarData() { return mBarData; }
    public BubbleData getBubbleData() { return mBubbleData; }

    @Override
    public void setValueTypeface(Typeface typeface) {
        super.setValueTypeface(typeface);
        for (ChartData<?> d : new ChartData<?>[]{mLineData, mBarData, mBubbleData}) if (d != null) d.setValueTypeface(typeface);
    }

    private void refill() {
        mDataSets.clear();
        for (ChartData<?> d : new ChartData<?>[]{mLineData, mBarData, mBubbleData}) if (d != null) mDataSets.addAll(d.getDataSets());
    }
}
