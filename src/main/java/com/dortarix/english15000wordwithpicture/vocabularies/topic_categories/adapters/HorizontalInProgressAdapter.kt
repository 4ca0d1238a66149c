package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewTopic
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.R
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding.ItemViewHorizontalOfModuleTopicCategoriesBinding

import kotlin.properties.Delegates

class HorizontalInProgressAdapter(private var dataList: List<HorizontalModel>) :
    RecyclerView.Adapter<HorizontalInProgressAdapter.ViewHolder>() {


    // Get text size and text style from app preferences
    private val modelFont: List<ModelFont> = ModelFont.modes
    private val fontStyle: Int = AppPreferences.fontStyle
    private val fontSize: Float = AppPreferences.fontSize
    private val textColor: Int = AppPreferences.textColor
    /**
     * Text size is fontSize times this factor times the frame size, e.g. 16 * 0.0004 * 2000 = 12.8
     * sp.
     */
    private val fontBig: Float =  0.00040f
    private val fontMedium: Float = 0.00030f


    private lateinit var mContext : Context
    private var clickListener: ClickListener? = null
    /**
     * Delegates.notNull throws IllegalStateException if read before onCreateViewHolder assigns it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()



    interface ClickListener{
        fun onItemClick(v: View, position: Int)
    }

    // hold the views
    inner class ViewHolder(private val binding: ItemViewHorizontalOfModuleTopicCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

            // implement onClick on itemView which might be all the views on the layout
        init {
            itemView.setOnClickListener(this)
        }
        // implement bind to populate views
        fun bind(item: HorizontalModel) {

            // Bind data to views
            binding.apply {
                tvTitle.text = item.title
                tvTranslate.text = item.titleTranslate
                tvWordsCount.text = item.wordCount.toString()
                // Progress takes an Int, so the percentage is truncated, e.g. 99.9 shows as 99.
                pbProgress.progress = item.completedPercentage.toInt()

                // image topic
                val image = item.image
                if (image != null){
                    // Placeholder first, so a recycled holder does not show the previous item's
                    // picture while the topic image loads.
                    ivTopic.setImageResource(R.drawable.image_placeholder_loading)
                    SetImageViewTopic.sharedInstance.setImageViewTopic(image, ivTopic)
                }
                else {
                    // Clear any drawable left from an earlier bind of this holder so the
                    // gradient background shows.
                    ivTopic.setImageDrawable(null)
                    setFallbackGradient(ivTopic)
                }
            }

            // apply font size and font style
            binding.apply {
               // Repeats the styling from onCreateViewHolder on every bind, using the frame size
               // measured for the latest created holder.
               applyFontAndSize(binding)
               applyTypeface(binding)
               applyTextColor(binding)
            }
        }

        //fallback gradient for image view
        private fun setFallbackGradient(imageView: ImageView) {
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor("#008000"),  // "Medium Green"
                    Color.parseColor("#2b80bd")   // "Blue"
                )
            )
            gradientDrawable.cornerRadius = 0f
            imageView.background = gradientDrawable
        }

        override fun onClick(v: View?) {
             // Handle item click
             clickListener?.onItemClick(itemView, this.layoutPosition)
        }


    }

    // override Adapter methods
    override fun getItemCount(): Int {
     return dataList.size
    }
    /**
     * Ids are positions, so an item keeps its id only while the list order stays the same.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // create a new view holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every view holder is created here before any bind, so closeFrameSizeView and mContext
        // are set before bind reads them; reading either earlier throws.
        closeFrameSizeView = bestFrameSizeView(parent)
        mContext = parent.context
        val binding = ItemViewHorizontalOfModuleTopicCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // adjust layout dimensions
        binding.root.also { adjustLayoutDimensions(it, parent) }

        // adjust image view dimensions
        binding.ivTopic.also { adjustImageViewDimensions(it, parent) }

         // apply font style to text views
        applyTextStyles(binding)


        return ViewHolder(binding)
    }

    // bind data to the views in each item view holder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      holder. bind(dataList[position])
    }

    private fun adjustImageViewDimensions(view: View, parent: ViewGroup) {
        // Posted so the parent has been measured; before layout parent.width can still be zero.
        view.post {
            // adjust image dimensions as the parent view or recycler view width and height
            // make image fill its container's width and a fifth of the parent width tall
            view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is a fifth of the parent width, e.g. a 1000 px parent gives 200 px.
            view.layoutParams.height = parent.width / 5
            view.requestLayout()
        }
    }
    private fun adjustLayoutDimensions(view: View, parent: ViewGroup){
        view.post {
            val widthFactor = 2.2
            val heightFactor = 2.5
            // width is the parent width divided by widthFactor, height the parent width divided by heightFactor
            val frameWidth = (parent.width / widthFactor).toInt()
            val frameHeight = ((parent.width / heightFactor) * 1).toInt()

            val layoutParams = view.layoutParams
            layoutParams.width = frameWidth
            layoutParams.height = frameHeight
            // Reassigning layoutParams makes the view pick up the new width and height.
            view.layoutParams = layoutParams

            view.requestLayout() // Request layout update
        }
    }

    // apply font size to text views
    private fun applyFontAndSize(binding: ItemViewHorizontalOfModuleTopicCategoriesBinding){
        binding.apply {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
            tvTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
            tvWordsCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        }
    }

    private fun applyTextColor(binding: ItemViewHorizontalOfModuleTopicCategoriesBinding) {
        binding.apply {
            tvTitle.setTextColor(textColor)
            tvTranslate.setTextColor(textColor)
            tvWordsCount.setTextColor(textColor)

        }
    }
     private fun applyTypeface(binding: ItemViewHorizontalOfModuleTopicCategoriesBinding) {
        binding.apply {
            // fontStyle indexes the font list directly; a stored value outside its range throws
            // IndexOutOfBoundsException.
            tvTitle.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
            tvTranslate.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
            tvWordsCount.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        }
    }

    private fun applyTextStyles(binding: ItemViewHorizontalOfModuleTopicCategoriesBinding) {
        val typeface = ResourcesCompat.getFont(binding.root.context, modelFont[fontStyle].raw)
        // One typeface is loaded per created holder and shared by all three text views.
        fun applyTextStyle(textView: TextView, typeface: Typeface?, sizeFactor: Float) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * sizeFactor * closeFrameSizeView)
            textView.typeface = typeface
            textView.setTextColor(textColor)
        }
        binding.apply {
            applyTextStyle(tvTitle, typeface,fontBig)
            applyTextStyle(tvTranslate, typeface,fontMedium )
            applyTextStyle(tvWordsCount, typeface,fontMedium)

        }
    }


    // Sets the item click listener
    fun setOnItemClickListener(clickListener: ClickListener){
        this.clickListener = clickListener
    }
}
