/*
 * Sets up and fills a half-donut pie chart from the MPAndroidChart library, and resizes a layout
 * with a ResizeAnimation. setupPieChart applies the fixed look, including percent mode, which the
 * PercentFormatter in setDataChart relies on to print percentages. setDataChart then supplies
 * three slice values, and animatePieChart plays the reveal.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup

import com.dortarix.english15000wordwithpicture.system_configuration.utils.ResizeAnimation
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate

object ChartHelper {

    /**
     * Colors are assigned to slices by position, so this order must match the entry order in
     * setDataChart: already known, should learn, unknown.
     */
    private val PIE_CHART_COLORS = listOf(
        ColorTemplate.rgb("#2ecc71"),
        ColorTemplate.rgb("#e74c3c"),
        ColorTemplate.rgb("#9e9e9e")
    )

    /**
     * Start values depend on isVisible (height 50 when hidden, targetHeight when shown, width
     * targetWidth in both cases); end values are the layout's raw current layoutParams, so a
     * MATCH_PARENT or WRAP_CONTENT size is passed as -1 or -2. The last argument is fixed at 1000.
     */
    fun animateChartVisibility(chartLayout: ViewGroup, targetHeight: Float, targetWidth: Float, isVisible: Boolean) {
        val heightFrom = if (isVisible.not()) 50f else targetHeight
        val heightTo = chartLayout.layoutParams.height.toFloat()

        val widthFrom = if (isVisible.not()) targetWidth else targetWidth
        val widthTo = chartLayout.layoutParams.width.toFloat()

        val resizeAnimation = ResizeAnimation(
            chartLayout,
            heightFrom,
            heightTo,
            widthFrom,
            widthTo,
            1000
        )
        chartLayout.startAnimation(resizeAnimation)
    }

    fun animatePieChart(pieChart: PieChart, duration: Long) {
        // Converting the Long duration with toInt wraps values outside the Int range.
        pieChart.animateY(duration.toInt(), Easing.EaseInOutQuad)
    }

    /**
     * Values are passed raw; because setupPieChart turns on percent mode, the chart normalizes
     * them, e.g. 1, 1, 2 are drawn as 25%, 25% and 50%.
     */
    fun setDataChart(pieChart: PieChart, alreadyKnew: Float, shouldLearn: Float, unknown: Float, context: Context) {
        val learnedWord = context.getString(R.string.learned_of_module_present_vocabulary)
        val entries = listOf(
            PieEntry(alreadyKnew, learnedWord),
            PieEntry(shouldLearn, context.getString(R.string.should_learn_of_module_present_vocabulary)),
            PieEntry(unknown, context.getString(R.string.unknown_of_module_present_vocabulary))
        )

        // The dataset label is empty; the legend lists the entry labels. sliceSpace puts a 3-unit
        // gap between slices, and selectionShift pushes a tapped slice 5 units outward.
        val dataSet = PieDataSet(entries, "").apply {
            sliceSpace = 3f
            selectionShift = 5f
        }

        dataSet.colors = PIE_CHART_COLORS

        val pieData = PieData(dataSet).apply {
            setValueFormatter(PercentFormatter(pieChart))
            setValueTextSize(11f)
            setValueTextColor(Color.WHITE)
        }

        // The font is loaded from assets on every call; createFromAsset throws if the file is
        // missing.
        val tfLight = Typeface.createFromAsset(context.assets, "OpenSans-Light.ttf")
        pieData.setValueTypeface(tfLight)

        pieChart.data = pieData
        // Forces a redraw so the new data appears without waiting for another layout pass.
        pieChart.invalidate()
    }

    fun setupPieChart(pieChart: PieChart, context: Context) {
        pieChart.apply {
            setUsePercentValues(true)
            description.isEnabled = false

            isDrawHoleEnabled = true
            setHoleColor(Color.WHITE)
            setTransparentCircleColor(Color.WHITE)
            // With the transparent circle at 61 and the hole at 58, a 3-unit translucent ring
            // shows around the hole.
            holeRadius = 58f
            transparentCircleRadius = 61f

            setHighlightPerTapEnabled(true)
            // A 180-degree span starting at 180 degrees draws only the upper semicircle; disabling
            // rotation keeps it fixed there.
            maxAngle = 180f
            rotationAngle = 180f
            isRotationEnabled = false

            legend.apply {
                verticalAlignment = Legend.LegendVerticalAlignment.TOP
                horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                orientation = Legend.LegendOrientation.HORIZONTAL
                setDrawInside(false)
                xEntrySpace = 7f
                yEntrySpace = 0f
                yOffset = 0f
            }

            setEntryLabelColor(Color.WHITE)
            setEntryLabelTypeface(Typeface.createFromAsset(context.assets, "OpenSans-Regular.ttf"))
            setEntryLabelTextSize(12f)
        }
    }
}
