// Stand-in for MPAndroidChart (not served on a registry): only the members the app calls; charts draw plainly.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;
import java.util.Locale;

public class PercentFormatter extends ValueFormatter {
    private final PieChart mChart;

    public PercentFormatter() { mChart = null; }
    public PercentFormatter(PieChart chart) { mChart = chart; }

    @Override
    public String getFormattedValue(float value) {
        String text = String.format(Locale.US, "%.1f", value);
        return mChart == null || mChart.isUsePercentValues() ? text + " %" : text;
    }
}
