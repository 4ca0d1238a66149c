// Stand-in for MPAndroidChart (not served on a registry): only the members the app calls; charts draw plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 36f;
    private float mCenterTextOffsetX;
    private float mCenterTextOffsetY;
    private Typeface mCenterTextTypeface;
    private float mMaxAngle = 360f;
    private float mRotationAngle = 270f;
    /**
     * Stored only: dragging does not spin this pie, unlike MPAndroidChart, which rotates it by
     * touch when this is enabled.
     */
    private boolean mRotationEnabled = true;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private Typeface mEntryLabelTypeface;

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public boolean isUsePercentValues() { return mUsePercentValues; }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public void setTransparentCircleColor(int color) { mTransparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }
    public float getHoleRadius() { return mHoleRadius; }
    public void setHoleRadius(float percent) { mHoleRadius = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadius = percent; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public void setCenterTextSize(float sizeDp) { mCenterTextSize = sizeDp * getResources().getDisplayMetrics().density; }
    public void setCenterTextTypeface(Typeface typeface) { mCenterTextTypeface = typeface; }
    public void setCenterTextOffset(float x, float y) { mCenterTextOffsetX = x; mCenterTextOffsetY = y; }
    public float getMaxAngle() { return mMaxAngle; }
    public void setMaxAngle(float angle) { mMaxAngle = Math.max(90f, Math.min(360f, angle)); }
    public float getRotationAngle() { return mRotationAngle; }
    public void setRotationAngle(float angle) { mRotationAngle = angle; }
    public boolean isRotationEnabled() { return mRotationEnabled; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public void setEntryLabelColor(int color) { mEntryLabelColor = color; }
    public void setEntryLabelTextSize(float sizeDp) { mEntryLabelTextSize = sizeDp; }
    public void setEntryLabelTypeface(Typeface typeface) { mEntryLabelTypeface = typeface; }

    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> rows = new ArrayList<>();
        PieDataSet set = mData.getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) rows.add(new Object[]{set.getEntries().get(i).getLabel(), set.getColor(i)});
        return rows;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSetByIndex(0);
        float total = 0f;
        for (PieEntry e : set.getEntries()) total += Math.abs(e.getValue());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - set.getSelectionShift();
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = mRotationAngle;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntries().get(i);
            float sweep = total == 0f ? 0f : Math.abs(e.getValue()) / total * mMaxAngle * mPhaseY;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, Math.max(0f, sweep - set.getSliceSpace()), true, mPaint);
            double mid = Math.toRadians(angle + sweep / 2f);
            float lr = radius * (mDrawHole ? (1f + mHoleRadius / 100f) / 2f : 0.6f);
            float lx = cx + (float) (lr * Math.cos(mid)), ly = cy + (float) (lr * Math.sin(mid));
            if (set.isDrawValuesEnabled() && sweep > 0f) {
                float shown = mUsePercentValues && total != 0f ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(set.getValueTextSize() * density);
                mPaint.setTypeface(mData.getValueTypeface());
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mData.getValueFormatter().getFormattedValue(shown), lx, ly, mPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null && sweep > 0f) {
                mPaint.setColor(mEntryLabelColor);
                mPaint.setTextSize(mEntryLabelTextSize * density);
                mPaint.setTypeface(mEntryLabelTypeface);
                canvas.drawText(e.getLabel(), lx, ly + mEntryLabelTextSize * density, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        // Canvas.drawText draws the center text as a single line, so line breaks in it are not
        // honoured, unlike MPAndroidChart, which lays it out over several lines.
        if (mDrawCenterText && mCenterText.length() > 0) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(mCenterTextSize);
            mPaint.setTypeface(mCenterTextTypeface);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mCenterText.toString(), cx + mCenterTextOffsetX * density, cy + mCenterTextOffsetY * density, mPaint);
        }
    }
}
