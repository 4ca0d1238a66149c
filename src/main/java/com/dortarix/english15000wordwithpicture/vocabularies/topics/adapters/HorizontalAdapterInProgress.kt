/*
 * Feeds a horizontal RecyclerView with topic cards from a list that holds no null entries, so
 * there is only one card type. Each card shows the title, the translation and a bare word count
 * together. Style preferences are captured once, at construction. onCreateViewHolder records the
 * frame size before building the holder, because the holder's init reads it to size the text, and
 * it then sizes the card from the parent width. onBindViewHolder hands each model to
 * ViewHolder.bind, and clicks report the layout position to the listener that was set before the
 * holders were created.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.HorizontalTopicItemBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewTopic
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import kotlin.properties.Delegates

class HorizontalAdapterInProgress(private var dataList: ArrayList<HorizontalModel>) : RecyclerView.Adapter<HorizontalAdapterInProgress.ViewHolder>()
{

    private var clickListener: ClickListener? = null
    private val modelFont: List<ModelFont> = ModelFont.modes
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor
    private var fontBig = 0.0004f
    private val fontMedium = 0.0003f
    /**
     * Assigned in onCreateViewHolder just before the holder is built; reading it any earlier
     * throws.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()


    /**
     * Only holders created after this call respond to clicks.
     */
    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        closeFrameSizeView = bestFrameSizeView(parent)
        return  ViewHolder(HorizontalTopicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
            // Posted so that parent.width is read once the parent has been measured; a 1000-px
            // parent gives a card of 454 by 400 px.
            it.root.post {
                it.root.layoutParams.width = (parent.width / 2.2).toInt()
                it.root.layoutParams.height = (parent.width / 2.5 * 1).toInt()
                it.root.requestLayout()
            }
            it.root.post {
                // The icon spans the full parent width but only a fifth of it in height, 1000 by
                // 200 px for the same parent.
                it.ivTopic.layoutParams.width = parent.width
                it.ivTopic.layoutParams.height = parent.width / 5
                it.ivTopic.requestLayout()
            }
            it.root.findViewById<FRelativeLayout>(R.id.frl).refresh()
        })

    }

    override fun getItemCount(): Int
    {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        dataList[position].apply {
            holder.bind(this, position)
        }
    }

    /**
     * Ids equal positions, so an id follows the slot rather than the topic.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Text size, font and colour are applied once per holder, at creation; with fontSize 20 and a
     * frame size of 1000 the title is 8 sp and the other lines are 6 sp.
     */
    inner class ViewHolder(val binding: HorizontalTopicItemBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener
    {
        init
        {
            clickListener?.let {
                itemView.setOnClickListener(this)
            }
            binding.apply {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
                tvTranslate.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, fontSize
                            * fontMedium
                            * closeFrameSizeView
                )
                tvWordsCount.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, fontSize
                            * fontMedium
                            * closeFrameSizeView
                )
                val fontID = modelFont[fontStyle].raw
                val typeface = ResourcesCompat.getFont(binding.root.context, fontID)
                tvTitle.typeface = typeface
                tvTranslate.typeface = typeface
                tvWordsCount.typeface = typeface
                tvTitle.setTextColor(textColor)
                tvTranslate.setTextColor(textColor)
                tvWordsCount.setTextColor(textColor)
            }
        }
        override fun onClick(v: View?) {
            if (v != null && v == itemView)
            {
                clickListener?.onItemClick(itemView, layoutPosition)
            }
        }

        // Fills one card: the title and translation are both shown, the word count is the bare
        // number, and progress is completedPercentage converted with toInt, so a value such as
        // 42.7 shows as 42.
        fun bind(get: HorizontalModel, position: Int)
        {
            binding.apply {
                tvTitle.text = get.title
                tvTranslate.text = get.titleTranslate
                tvWordsCount.text = get.wordCount.toString()
                pbProgress.progress = get.completedPercentage.toInt()
                // With an image, the loading placeholder is shown first and then handed to the
                // image loader; without one, the icon gets a two-colour top-to-bottom gradient
                // background with square corners.
                if (get.image != null ) {
                    ivTopic.setImageResource(R.drawable.image_placeholder_loading)
                    SetImageViewTopic.sharedInstance.setImageViewTopic(get.image!!, ivTopic)
                } else {
                    val gradientColors = intArrayOf(Color.parseColor("#008000"), Color.parseColor("#2b80bd"))
                    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)
                    gradientDrawable.cornerRadius = 0f
                    ivTopic.setImageDrawable(null)
                    ivTopic.background = gradientDrawable
                }
            }
        }
    }
}
