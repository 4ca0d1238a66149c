// Stand-in for MPAndroidChart (not served on a registry): only the members the app calls; charts draw plainly.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<T> mDataSets = new ArrayList<>();
    private ValueFormatter mValueFormatter = new ValueFormatter() {};
    private Typeface mValueTypeface;

    @SafeVarargs
    public ChartData(T... dataSets) { for (T set : dataSets) mDataSets.add(set); }

    public List<T> getDataSets() { return mDataSets; }
    public T getDataSetByIndex(int index) { return mDataSets.get(index); }
    public ValueFormatter getValueFormatter() { return mValueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { mValueFormatter = formatter; }
    public void setValueTextSize(float size) { for (T set : mDataSets) set.setValueTextSize(size); }
    public void setValueTextColor(int color) { for (T set : mDataSets) set.setValueTextColor(color); }
    public Typeface getValueTypeface() { return mValueTypeface; }
    public void setValueTypeface(Typeface typeface) { mValueTypeface = typeface; }

    /**
     * Starts from 0, so data whose y values are all negative gives 0 here, while the library
     * returns the true largest y value.
     */
    public float getYMax() {
        float max = 0f;
        for (T set : mDataSets) for (Entry e : set.getEntries()) max = Math.max(max, e.getY());
        return max;
    }
}
