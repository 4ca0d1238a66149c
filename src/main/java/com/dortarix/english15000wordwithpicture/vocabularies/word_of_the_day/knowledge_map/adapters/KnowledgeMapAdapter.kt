/*
 * Fills a RecyclerView with knowledge-map rows, each drawn as a half-circle pie chart of three
 * percentages, plus an optional spinner row at the end. A null entry in the backing list marks the
 * spinner: getItemViewType maps null to the loading type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills only real rows. addData appends after whatever is last, so
 * rows added while the spinner is still present land after it. Chart sizing reads the activity
 * that onCreateViewHolder stores, so a holder must be created before any bind.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.knowledge_map.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenHeight
import com.dortarix.english15000wordwithpicture.vocabularies.common.knowledge_map.model.KnowledgeMapModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.databinding.ItemViewKnowledgeMapOfModuleWordOfTheDayBinding
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.databinding.ItemViewProgressLoadingOfModuleWordOfTheDayBinding
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate

class KnowledgeMapAdapter(
    private val onClickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than VIEW_TYPE_ITEM inflates the spinner.
     */
    object ConstantKnowledgeMap {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    /**
     * Only addLoadingView inserts null, and only when none exists, so the list holds at most one
     * null, the spinner.
     */
    private val listKnowledgeMapModel = mutableListOf<KnowledgeMapModel?>()
    /**
     * Set from the parent in onCreateViewHolder; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Comes from casting the parent's context, so the RecyclerView must sit in a context that is
     * an Activity or the cast throws.
     */
    private lateinit var activity: Activity

    fun addLoadingView() {
        // Calling this twice in a row adds only one spinner.
        if (listKnowledgeMapModel.none { it == null }) {
            listKnowledgeMapModel.add(null)
            notifyItemInserted(listKnowledgeMapModel.size - 1)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(newData: List<KnowledgeMapModel>) {
        listKnowledgeMapModel.addAll(newData)
        // Refreshes every row rather than only the appended range, so each visible chart is
        // rebound and replays its animation.
        notifyDataSetChanged()
    }

    fun removeLoadingView() {
        val position = listKnowledgeMapModel.lastIndex
        // Removes only a trailing spinner; an empty list has lastIndex -1 and a real last row is
        // left untouched.
        if (position >= 0 && listKnowledgeMapModel[position] == null) {
            listKnowledgeMapModel.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount() = listKnowledgeMapModel.size

    override fun getItemViewType(position: Int): Int {
        return if (listKnowledgeMapModel[position] == null) ConstantKnowledgeMap.VIEW_TYPE_LOADING else ConstantKnowledgeMap.VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // A null here would be the spinner, which never reaches an ItemViewHolder, so this
            // return only skips binding.
            val item = listKnowledgeMapModel[position] ?: return
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        context = parent.context
        activity = context as Activity
        return when (viewType) {
            ConstantKnowledgeMap.VIEW_TYPE_ITEM -> {
                val binding = ItemViewKnowledgeMapOfModuleWordOfTheDayBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                ItemViewHolder(binding)
            }

            else -> {
                val binding = ItemViewProgressLoadingOfModuleWordOfTheDayBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                applyProgressBarStyle(binding)
                LoadingViewHolder(binding.root)
            }
        }
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Declared inner so onClick can read the adapter's list and listener.
     */
    inner class ItemViewHolder(private val binding: ItemViewKnowledgeMapOfModuleWordOfTheDayBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        fun bind(item: KnowledgeMapModel) {
            binding.apply {
                tvDateTime.text = item.dateTimeString
                // toInt truncates, so 33.9 is shown as "33%".
                tvKnewCount.text = "${item.valueAlreadyKnew.toInt()}%"
                tvLearningCount.text = "${item.valueLearning.toInt()}%"
                tvShouldLearnCount.text = "${item.valueShouldLearn.toInt()}%"
                // Holders are recycled, so the chart is configured again and its data replaced on
                // every bind.
                initPieChart(binding.pieChart)
                setDataChart(
                    binding.pieChart,
                    item.valueShouldLearn,
                    item.valueLearning,
                    item.valueAlreadyKnew
                )
                animateChart(binding.pieChart)
            }
        }

        override fun onClick(view: View?) {
            // bindingAdapterPosition can be NO_POSITION (-1) after the row is removed and before
            // the layout updates, so the lookup yields null for it.
            listKnowledgeMapModel.getOrNull(bindingAdapterPosition)?.let { onClickListener.onItemClickListener(it) }
        }
    }

    interface ItemClickListener {
        fun onItemClickListener(item: KnowledgeMapModel)
    }

    /**
     * Tints the indeterminate spinner white, using BlendModeColorFilter on API 29 and later and
     * the older PorterDuff filter below that.
     */
    private fun applyProgressBarStyle(binding: ItemViewProgressLoadingOfModuleWordOfTheDayBinding) {
        binding.progressbar.indeterminateDrawable.colorFilter =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
            } else {
                @Suppress("DEPRECATION")
                PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            }
    }

    private fun initPieChart(pieChart: PieChart) {
        pieChart.setBackgroundColor(Color.WHITE)
        pieChart.setUsePercentValues(true)
        pieChart.description.isEnabled = false
        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(Color.WHITE)
        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)
        pieChart.holeRadius = 58f
        pieChart.transparentCircleRadius = 61f
        pieChart.isRotationEnabled = false
        // Only 180 degrees are drawn, starting at the 180 degree rotation, so the slices form a
        // half ring; the negative bottom margin from moveOffScreen lets the unused half extend
        // below the view.
        pieChart.maxAngle = 180f
        pieChart.rotationAngle = 180f
        pieChart.setDrawCenterText(true)
        pieChart.setDrawEntryLabels(false)
        moveOffScreen(pieChart)
    }

    private fun moveOffScreen(pieChart: PieChart) {
        // With a 1000 px tall screen the bottom margin is -650 px. It is set on the existing params
        // object, which must be RelativeLayout params, and no new layout request is made here.
        val height = (getScreenHeight(activity) * 0.65).toInt()

        val pieChartParams = pieChart.layoutParams as RelativeLayout.LayoutParams
        pieChartParams.setMargins(
            0,
            0,
            0,
            -height
        )
    }

    private fun setDataChart(
        pieChart: PieChart,
        valueShouldLearn: Float,
        valueLearning: Float,
        valueKnew: Float
    ) {
        // Entry order matches the colors list below, so the first color goes to Learning, the
        // second to Already Knew and the third to Should Learn.
        val entries = listOf(
            PieEntry(valueLearning, "Learning"),
            PieEntry(valueKnew, "Already Knew"),
            PieEntry(valueShouldLearn, "Should Learn")
        )
        val dataSet = PieDataSet(entries, "Knowledge map").apply {
            sliceSpace = 3f
            selectionShift = 5f
            colors = listOf(
                ColorTemplate.rgb("#fdf6da"),
                ColorTemplate.rgb("#2ecc71"),
                ColorTemplate.rgb("#e74c3c")
            )
        }

        val data = PieData(dataSet).apply {
            // With percent values on, each slice shows its share of the sum, so 10, 10 and 20
            // display as 25%, 25% and 50% while the text views show 10%, 10% and 20%.
            setValueFormatter(PercentFormatter())
            setValueTextSize(11f)
            setValueTextColor(Color.WHITE)
        }

        pieChart.data = data
        // Forces a redraw with the new data; the animation started afterwards replays it.
        pieChart.invalidate()
    }

    private fun animateChart(pieChart: PieChart) {
        // Grows the slices in over 1400 ms.
        pieChart.animateY(1400, Easing.EaseInOutQuad)

        val legend = pieChart.legend
        legend.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            orientation = Legend.LegendOrientation.HORIZONTAL
            // Places the legend outside the chart area, centred in a horizontal row at the top.
            setDrawInside(false)
            xEntrySpace = 7f
            yEntrySpace = 0f
        }

        pieChart.apply {
            // initPieChart turns entry labels off, so these label settings take effect only if
            // those labels are switched back on.
            setEntryLabelColor(Color.WHITE)
            setEntryLabelTextSize(12f)
        }
    }
}
