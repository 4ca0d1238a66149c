// Stand-in for MPAndroidChart (not served on a registry): only the members the app calls; charts draw plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/** Bars, lines and bubbles over x from the smallest to the largest entry x, y from 0 to the largest y. */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mViewX = Float.NaN;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    /**
     * Only cuts the drawn x span to this many slots, and nothing scrolls, unlike MPAndroidChart,
     * where the user can drag along to the rest.
     */
    public void setVisibleXRangeMaximum(float range) { mVisibleXRangeMaximum = range; invalidate(); }
    public void moveViewToX(float x) { mViewX = x; invalidate(); }

    @Override
    protected void drawChart(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : mData.getDataSets())
            for (Entry e : set.getEntries()) { minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX()); }
        if (!Float.isNaN(mViewX)) minX = Math.max(minX, Math.min(mViewX, maxX));
        maxX = Math.min(maxX, minX + Math.max(mVisibleXRangeMaximum - 1f, 0f));
        // The y scale runs from 0 to the largest y with no space above, unlike MPAndroidChart,
        // which fits the axis to the data and leaves room on top.
        float yMax = mData.getYMax() <= 0f ? 1f : mData.getYMax();
        float pad = 40f, w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        float slots = maxX - minX + 1f, slot = w / slots;
        BarData barData = mData instanceof BarData ? (BarData) mData : mData instanceof CombinedData ? ((CombinedData) mData).getBarData() : null;
        float barHalf = slot * (barData != null ? barData.getBarWidth() : 0.85f) / 2f;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            float prevX = Float.NaN, prevY = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntries().get(i);
                if (e.getX() < minX || e.getX() > maxX) continue;
                float cx = pad + (e.getX() - minX + 0.5f) * slot;
                float top = pad + h - e.getY() / yMax * h * mPhaseY;
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                if (set instanceof BarDataSet) {
                    canvas.drawRect(cx - barHalf, top, cx + barHalf, pad + h, mPaint);
                } else if (set instanceof BubbleDataSet) {
                    canvas.drawCircle(cx, top, Math.min(slot / 2f, 4f + ((BubbleEntry) e).getSize()), mPaint);
                } else if (set instanceof LineDataSet) {
                    LineDataSet line = (LineDataSet) set;
                    mPaint.setStrokeWidth(line.getLineWidth());
                    if (!Float.isNaN(prevX)) canvas.drawLine(prevX, prevY, cx, top, mPaint);
                    mPaint.setColor(line.getCircleColor());
                    canvas.drawCircle(cx, top, line.getCircleRadius(), mPaint);
                    prevX = cx;
                    prevY = top;
                }
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().density);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mData.getValueFormatter().getFormattedValue(e.getY()), cx, top - 4f, mPaint);
                }
                if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                    mPaint.setColor(Color.DKGRAY);
                    mPaint.setTextSize(24f);
                    // Draws one label under each entry, again for every data set, and ignores
                    // granularity, unlike MPAndroidChart, which labels the axis steps once.
                    canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(e.getX(), mXAxis), cx, pad + h + 28f, mPaint);
                }
            }
        }
    }
}
