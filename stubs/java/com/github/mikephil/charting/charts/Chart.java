// Stand-in for MPAndroidChart (not served on a registry): only the members the app calls; charts draw plainly.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected T mData;
    /**
     * Never drawn in this stub, unlike MPAndroidChart, which draws the description text in a
     * corner of the chart.
     */
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mPhaseY = 1f;
    protected boolean mHighlightPerTap = true;
    /**
     * Nothing here handles touches, so tap highlighting and this listener never fire, unlike
     * MPAndroidChart.
     */
    protected OnChartValueSelectedListener mSelectionListener;

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }
    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public T getData() { return mData; }
    public void setData(T data) { mData = data; invalidate(); }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public boolean isHighlightPerTapEnabled() { return mHighlightPerTap; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTap = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { mSelectionListener = listener; }

    public void animateY(int durationMillis) { animateY(durationMillis, null); }

    /** Grows the drawing from 0 to full height over the duration. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) animator.setInterpolator(easing);
        animator.addUpdateListener(a -> { mPhaseY = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    protected boolean hasValues() {
        if (mData == null) return false;
        for (DataSet<? extends Entry> set : mData.getDataSets()) if (set.getEntryCount() > 0) return true;
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data whose sets are all empty also shows this text, unlike MPAndroidChart, which shows
        // it only when no data is set.
        if (!hasValues()) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(36f);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawChart(canvas);
        if (mLegend.isEnabled()) drawLegend(canvas);
    }

    protected abstract void drawChart(Canvas canvas);

    /** Label and colour per legend row: the data set's, or for a pie each slice's. */
    protected List<Object[]> legendEntries() {
        List<Object[]> rows = new ArrayList<>();
        for (DataSet<? extends Entry> set : mData.getDataSets())
            if (set.getLabel() != null && !set.getLabel().isEmpty()) rows.add(new Object[]{set.getLabel(), set.getColor()});
        return rows;
    }

    private void drawLegend(Canvas canvas) {
        float size = 30f;
        mPaint.setTextSize(size);
        mPaint.setTextAlign(Paint.Align.LEFT);
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float x = 8f;
        float y = top ? size + mLegend.getYOffset() : getHeight() - 8f - mLegend.getYOffset();
        for (Object[] row : legendEntries()) {
            mPaint.setColor((Integer) row[1]);
            canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, mPaint);
            mPaint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(row[0]), x + size, y, mPaint);
            if (vertical) y += top ? size * 1.2f : -size * 1.2f;
            else x += size * 1.5f + mPaint.measureText(String.valueOf(row[0])) + mLegend.getXEntrySpace();
        }
    }
}
