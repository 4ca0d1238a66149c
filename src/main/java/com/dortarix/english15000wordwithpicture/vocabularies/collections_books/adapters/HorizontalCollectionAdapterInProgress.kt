/*
 * Shows collections the user has in progress as horizontal cards, with one view type and no null
 * entries. onCreateViewHolder stores the frame size before it builds the ViewHolder. The holder's
 * init then applies font, size and colour once, because those values are fixed for the adapter's
 * lifetime. bind only fills per-item content: title, translation, bare word count, progress and
 * either a loaded image or a gradient fallback. A click gives the card's layout position to the
 * single registered ClickListener.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.collections_books.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.HorizontalItemBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.FRelativeLayout
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewTopic
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.HorizontalCollectionModel

import kotlin.properties.Delegates

class HorizontalCollectionAdapterInProgress(
    private var dataList: ArrayList<HorizontalCollectionModel>
) :
    RecyclerView.Adapter<HorizontalCollectionAdapterInProgress.ViewHolder>() {
    private var clickListener: ClickListener? = null

    private val modelFont = ModelFont.Companion.modes
    /**
     * Read from AppPreferences once; rows do not pick up later setting changes.
     */
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor

    private var fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f

    /**
     * The ViewHolder init reads this, so it has to be set before any holder is built.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()


    interface ClickListener {
        fun onItemClick(v: View?, position: Int)
    }

    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // This has to come before the ViewHolder is created below, or the notNull delegate throws
        // in the holder's init.
        closeFrameSizeView = bestFrameSizeView(parent)

        val binding =
            HorizontalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Sized relative to the parent once the posted runnable runs, e.g. parent width 1080 gives
        // a 490 × 432 card and a 216 × 216 icon.
        binding.root.post(Runnable {
            binding.root.layoutParams.width = (parent.width / 2.2).toInt()
            binding.root.layoutParams.height = (parent.width / 2.5 * 1).toInt()
            binding.root.requestLayout()
        })
        binding.root.post(Runnable {
            binding.ivTopic.layoutParams.height = parent.width / 5
            binding.ivTopic.layoutParams.width = parent.width / 5
            binding.ivTopic.requestLayout()
        })
        binding.root.findViewById<FRelativeLayout>(R.id.frl).refresh()
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    inner class ViewHolder(val binding: HorizontalItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * The click handler is attached only if a listener was already set when this holder was
         * created.
         */
        init {
            if (clickListener != null) {
                itemView.setOnClickListener(this)
            }

            // Styling is done once per holder, not per bind, since every row uses the same
            // captured settings.
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
            binding.tvTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
            binding.tvWordsCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)

            val font: Typeface? =
                ResourcesCompat.getFont(binding.root.context, modelFont[fontStyle].raw)

            binding.tvTitle.typeface = font
            binding.tvTranslate.typeface = font
            binding.tvWordsCount.typeface = font

            binding.tvTitle.setTextColor(textColor)
            binding.tvTranslate.setTextColor(textColor)
            binding.tvWordsCount.setTextColor(textColor)

        }

        override fun onClick(v: View?) {
            if (v != null && v == itemView) {
                if (clickListener != null) {
                    clickListener!!.onItemClick(itemView, layoutPosition)
                }
            }
        }

        fun bind(get: HorizontalCollectionModel, position: Int) {
            with(binding) {
                tvTitle.text = get.title
                tvTranslate.text = get.titleTranslate
                // Only the number is shown here, with no "word" label.
                tvWordsCount.text = get.wordCount.toString()
                pbProgress.progress = get.completedPercentage.toInt()

                // Load the image using SetImageViewTopic
                val image = get.image
                if (image != null) {
                    // The placeholder is shown first, so a recycled card does not keep its
                    // previous image while the new one loads.
                    ivTopic.setImageResource(R.drawable.image_placeholder_loading)

                    SetImageViewTopic.sharedInstance.setImageViewTopic(image, ivTopic)
                } else {
                    // Set default gradient background
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(Color.parseColor("#008000"), Color.parseColor("#2b80bd"))
                    )
                    gradientDrawable.cornerRadius = 0f
                    ivTopic.setImageDrawable(null)
                    ivTopic.background = gradientDrawable
                }
            }
        }

    }


}
