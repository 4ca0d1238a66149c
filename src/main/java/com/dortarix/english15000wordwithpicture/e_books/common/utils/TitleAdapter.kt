/*
 * Displays a single title row in a RecyclerView, styled from stored reading preferences. The text
 * color, font index and size are read from AppPreferences once, when the adapter is built, so
 * later changes to those preferences take effect only in a new adapter. onCreateViewHolder records
 * the parent's frame size and context, and onBindViewHolder needs both of them to size the text
 * and apply the chosen font.
 */
package com.dortarix.english15000wordwithpicture.e_books.common.utils

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.databinding.ItemViewTitleOfModuleEbookCommonBinding
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import kotlin.properties.Delegates

class TitleAdapter(private val title: String) : RecyclerView.Adapter<TitleAdapter.ViewHolder>() {
    private lateinit var  mContext: Context
    /**
     * Delegates.notNull throws if this is read before onCreateViewHolder assigns it.
     */
    private var  closeFrameSizeView: Int by Delegates.notNull()

    /**
     * This list is indexed by fontStyle, so the stored style must be a valid index into it, or
     * applyTypeface throws.
     */
    private val modelFont: List<ModelFont> = ModelFont.modes
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor= AppPreferences.textColor
    /**
     * These are multipliers that scale the size preference by the frame size; only fontBig is
     * used, for the title.
     */
    private val fontBig: Float = 0.0005f
    private val fontMedium: Float = 0.0003f
    private val fontSmall: Float = 0.0002f

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        closeFrameSizeView = bestFrameSizeView(parent)
        mContext = parent.context
        val binding = ItemViewTitleOfModuleEbookCommonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.tvTitle.text = title
        applyTextColor(binding)
        applyTypeface(binding)
        applyFontAndSize(binding)
    }

    /**
     * The list always has exactly one item, the title.
     */
    override fun getItemCount(): Int = 1

    private fun applyFontAndSize(binding: ItemViewTitleOfModuleEbookCommonBinding) {
        // The size grows in step with both the preference and the frame; for example, fontSize 40
        // with a frame size of 1080 gives 40 × 0.0005 × 1080 = 21.6 sp.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
    }

    private fun applyTextColor(binding: ItemViewTitleOfModuleEbookCommonBinding) {
        binding.tvTitle.setTextColor(textColor)
    }

    private fun applyTypeface(binding: ItemViewTitleOfModuleEbookCommonBinding) {
        val tvTitle = binding.tvTitle
        // mContext has been set in onCreateViewHolder, so this works only after a holder has been
        // created.
        modelFont[fontStyle].setTypeface(mContext, tvTitle)
    }

    inner class ViewHolder(val binding: ItemViewTitleOfModuleEbookCommonBinding) : RecyclerView.ViewHolder(binding.root)
}
