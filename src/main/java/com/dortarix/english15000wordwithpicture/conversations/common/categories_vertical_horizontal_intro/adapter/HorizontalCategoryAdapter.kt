/*
 * Shows a list of ElementCategory items in a RecyclerView, one row per item with its intro image,
 * title and description. onCreateViewHolder inflates each row and stores the context, frame size
 * and screen width on the adapter itself, so every holder shares them. onBindViewHolder passes the
 * item at the position to the holder's bind. Row clicks go to the one listener given to
 * setOnItemClickListener. Font size, style and colour are read from AppPreferences once, when the
 * adapter is built.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.adapter

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.ElementCategory
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ItemViewHorizontalCategoryOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewConversation
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenWidth
import kotlin.properties.Delegates

class HorizontalCategoryAdapter(private val dataList: List<ElementCategory>) : RecyclerView.Adapter<HorizontalCategoryAdapter.ItemViewHolder>() {

    private lateinit var mContext: Context
    /**
     * Reading these before onCreateViewHolder has run throws IllegalStateException, because
     * notNull delegates have no default value.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    private var screenWidth by Delegates.notNull<Int>()
    private var fontSize: Float = AppPreferences.fontSize
    /**
     * Multipliers that calculateFontSize combines with the preferred size and the frame size.
     */
    private val fontBig = 0.0003f
    private val fontMedium = 0.00025f
    private val fontSmall = 0.0002f

    private var fontStyle: Int = AppPreferences.fontStyle
    private var textColor: Int = AppPreferences.textColor
    private val modelFont: List<ModelFont> = ModelFont.modes

    inner class ItemViewHolder(private val binding: ItemViewHorizontalCategoryOfModuleCommonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Forward item clicks to the registered listener, if any
            binding.root.setOnClickListener {
                // layoutPosition is the position from the last layout pass, so it can lag behind
                // the data while updates are pending.
                clickListener?.onItemClick(binding.root, layoutPosition)
            }
        }

        fun bind(elementCategory: ElementCategory) {
            with(binding) {
                SetImageViewConversation.sharedInstance.setImageView(
                    elementCategory.intro.image,
                    binding.ivItem
                )
                tvTitle.text = elementCategory.intro.title
                tvDescription.text = elementCategory.intro.description
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // The position must be within 0 until dataList.size, which getItemCount reports.
            holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Each call overwrites these shared fields, so the latest parent's values apply to all
        // later work.
        mContext = parent.context
        closeFrameSizeView = bestFrameSizeView(parent)
        // The parent's context must be an Activity, or this cast throws ClassCastException.
        screenWidth = getScreenWidth(parent.context as Activity)

        val binding = ItemViewHorizontalCategoryOfModuleCommonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        adjustLayoutDimensions(binding)
        return ItemViewHolder(binding)
    }

    private fun adjustLayoutDimensions(binding: ItemViewHorizontalCategoryOfModuleCommonBinding) {
    }

    private fun applyFontAndSize(binding: ItemViewHorizontalCategoryOfModuleCommonBinding) {
        with(binding) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, calculateFontSize(fontSize, fontBig, closeFrameSizeView))
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, calculateFontSize(fontSize, fontSmall, closeFrameSizeView))
        }
    }

    private fun applyTextColor(binding: ItemViewHorizontalCategoryOfModuleCommonBinding) {
        with(binding) {
            tvTitle.setTextColor(textColor)
            tvDescription.setTextColor(textColor)
        }
    }

    private fun applyTypeface(binding: ItemViewHorizontalCategoryOfModuleCommonBinding) {
        // fontStyle must be a valid index into ModelFont.modes, or this throws
        // IndexOutOfBoundsException.
        val font = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.apply {
            tvTitle.typeface = font
            tvDescription.typeface = font
        }
    }

    /**
     * The result is the plain product of the three values, for example 20f * 0.0003f * 1000 = 6.0
     * sp.
     */
    private fun calculateFontSize(fontSize: Float, multiplier: Float, frameSize: Int): Float {
        return fontSize * multiplier * frameSize
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Stays null until setOnItemClickListener is called, and while it is null, clicks do nothing.
     */
    private var clickListener: ClickListener? = null

    interface ClickListener {
        fun onItemClick(view: View, position: Int)
    }

    fun setOnItemClickListener(listener: ClickListener) {
        clickListener = listener
    }
}
