/*
 * Draws the stored daily timer records from the activity-scoped DateTimeViewModel as one combined
 * chart of a line, bars and bubbles. setupObservation asks the view model to load the records,
 * then observes the list against the view lifecycle; each emission is logged and passed to
 * updateChartData. That method turns each record into one point per series, with the parsed date
 * in epoch milliseconds as x and the timer in minutes as y. It then builds the three styled data
 * sets through the generate helpers and replaces the chart's data.
 */
package com.dortarix.english15000wordwithpicture.profiles.progress.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.dortarix.english15000wordwithpicture.profiles.databinding.FragmentProgressWeekOfModuleProfilesBinding
import com.dortarix.english15000wordwithpicture.profiles.progress.model.DateTimeProcess
import com.dortarix.english15000wordwithpicture.profiles.progress.model.DateTimeViewModel
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BubbleData
import com.github.mikephil.charting.data.BubbleDataSet
import com.github.mikephil.charting.data.BubbleEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.ColorTemplate

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.min

class ProgressWeekFragment : Fragment() {
    private lateinit var binding: FragmentProgressWeekOfModuleProfilesBinding
    /**
     * The same activity-scoped instance that the daily page uses.
     */
    private val dateTimeViewModel: DateTimeViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentProgressWeekOfModuleProfilesBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setupObservation()


    }
    companion object {
        fun newInstance(
        ) = ProgressWeekFragment()
    }

    /**
     * Parses a yyyy-MM-dd string as midnight in the device's default time zone and returns its
     * epoch milliseconds as a Float. A null date and a ParseException both yield 0f, so such
     * records land at x = 0 rather than being skipped.
     */
    private fun convertDateToTimestamp(date: String?): Float {
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dateObj = date?.let { dateFormat.parse(it) }
            return dateObj?.time?.toFloat() ?: 0f
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0f
    }

    /**
     * Yellow cubic-Bezier line on the left axis, with the y value printed at each point.
     */
    private fun generateLineData(entries: List<Entry>): LineData {
        val d = LineDataSet(entries, "Line DataSet")

        // Customize line data set
        d.color = Color.rgb(240, 238, 70)
        d.lineWidth = 2.5f
        d.circleColor = Color.rgb(240, 238, 70)
        d.circleRadius = 5f
        d.fillColor = Color.rgb(240, 238, 70)
        d.mode = LineDataSet.Mode.CUBIC_BEZIER
        d.axisDependency = YAxis.AxisDependency.LEFT
        d.setDrawValues(true)
        d.valueTextSize = 10f
        d.valueTextColor = Color.rgb(240, 238, 70)


        return LineData(d)
    }

    /**
     * Green bars on the left axis, the same axis as the line, so both share one y scale.
     */
    private fun generateBarData(entries: List<BarEntry>): BarData {
        val barDataSet = BarDataSet(entries, "Bar DataSet")

        // Customize bar data set
        barDataSet.color = Color.rgb(60, 220, 78)
        barDataSet.valueTextColor = Color.rgb(60, 220, 78)
        barDataSet.valueTextSize = 10f
        barDataSet.axisDependency = YAxis.AxisDependency.LEFT


        // x values are epoch milliseconds, so each bar is most of a day wide
        return BarData(barDataSet).apply { barWidth = 0.85f * 86_400_000f }
    }

    /**
     * One bubble per record; the color list cycles across entries, and values are drawn in white.
     */
    private fun generateBubbleData(entries: List<BubbleEntry>): BubbleData {
        val bubbleDataSet = BubbleDataSet(entries, "Bubble DataSet")

        // Customize bubble data set
        bubbleDataSet.setColors(*ColorTemplate.VORDIPLOM_COLORS)
        bubbleDataSet.valueTextColor = Color.WHITE
        bubbleDataSet.highlightCircleWidth = 1.5f
        bubbleDataSet.setDrawValues(true)
        bubbleDataSet.valueTextSize = 10f

        return BubbleData(bubbleDataSet)
    }

    /**
     * Each record adds exactly one entry to each series, so the three series have equal length and
     * matching x values.
     */
    private fun updateChartData(dateTimeProcesses: List<DateTimeProcess>) {
        val lineEntries = ArrayList<Entry>()
        val barEntries = ArrayList<BarEntry>()
        val bubbleEntries = ArrayList<BubbleEntry>()

        // Smallest timer value seen so far
        var startTimestamp = Float.MAX_VALUE

        for (process in dateTimeProcesses) {
            // Convert date string to timestamp
            val timestamp = convertDateToTimestamp(process.date)

            // Convert timer value to minutes
            val timerValue = process.timer.toFloat() / 60

            startTimestamp = minOf(startTimestamp, timerValue)

            // Add entries for each chart type
            lineEntries.add(Entry(timestamp, timerValue))
            barEntries.add(BarEntry(timestamp, timerValue))
            // The bubble size equals the y value, so longer sessions draw larger bubbles.
            bubbleEntries.add(BubbleEntry(timestamp, timerValue, timerValue))
        }

        // Create DataSets for each chart type
        val lineData = generateLineData(lineEntries)
        val barData = generateBarData(barEntries)
        val bubbleData = generateBubbleData(bubbleEntries)

        // Combine the DataSets into CombinedData
        val data = CombinedData()
        // CombinedData picks the slot by argument type, so each call fills a different series and
        // none replaces another.
        data.setData(lineData)
        data.setData(barData)
        data.setData(bubbleData)


        // The typeface is loaded from the app's assets on every update and applied to the value
        // labels of all three series.
        data.setValueTypeface(Typeface.createFromAsset(requireContext().assets, "OpenSans-Light.ttf"))

        // Set the data to the chart
        val numDataPoints = dateTimeProcesses.size
        binding.chart.data = data

        // Show at most 10 days at once; x values are epoch milliseconds
        binding.chart.setVisibleXRangeMaximum(min(numDataPoints, 10) * 86_400_000f)

        // Scroll the chart to x = 1
        binding.chart.moveViewToX(1f)

        // Refresh the chart
        binding.chart.invalidate()
    }

    private fun setupObservation() {
        dateTimeViewModel.loadListDateTimeProcess()

        // Loading is requested before observing; the observer fires with the current value once
        // the view is started and again on each later change.
        dateTimeViewModel.listDateTimeProcess.observe(
            viewLifecycleOwner, Observer {
                Log.d("ProgressWeekFragment", it.toString())
                updateChartData(it)
            }
        )
    }


}
