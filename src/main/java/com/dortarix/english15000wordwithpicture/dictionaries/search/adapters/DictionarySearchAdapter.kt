/*
 * Shows a mutable list of strings in a RecyclerView, displaying each word and hiding the
 * translation view. Font, size and colour are read from AppPreferences once. Text sizes scale with
 * a frame size measured when a holder is created, so onCreateViewHolder must run before any bind.
 * Row clicks go to onItemClick with the holder's adapter position.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.search.adapters

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.databinding.ItemReviewWordBinding as ItemReviewWordOfModuleSearchBinding
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import kotlin.properties.Delegates

class DictionarySearchAdapter(
    private var listData: MutableList<String>,
    private val onItemClick: (View, Int) -> Unit,
) : RecyclerView.Adapter<DictionarySearchAdapter.ViewHolder>() {

    private val modelFont = ModelFont.modes
    /**
     * These are read once when the adapter is built, so later preference changes reach only a new
     * adapter.
     */
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    /**
     * Size is fontSize × multiplier × frame size. With fontSize 20 and frame 1000, the word gets 6
     * sp and the translation 4 sp.
     */
    private val fontBigMultiplier: Float = 0.0003f
    private val fontMediumMultiplier: Float = 0.0002f
    private var mContext: Context? = null

    /**
     * Reading this before onCreateViewHolder assigns it throws IllegalStateException.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        // This is overwritten on every holder creation, and later binds use the latest value.
        closeFrameSizeView = parent.bestFrameSizeView()
        return ViewHolder(
            ItemReviewWordOfModuleSearchBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listData[position])
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    inner class ViewHolder(private val binding: ItemReviewWordOfModuleSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { handleItemClick(view = it) }
        }

        private fun handleItemClick(view: View) {
            // This can be RecyclerView.NO_POSITION (-1) once the holder is no longer bound, and it
            // is passed on unchanged.
            onItemClick(view, bindingAdapterPosition)
        }

        private fun configureTextViewStyles() = with(binding) {
            // fontStyle is used as an index into modes, so it must be in range.
            val resource = modelFont[fontStyle].raw
            val typeface: Typeface? = resource.let {
                ResourcesCompat.getFont(root.context, it)
            }
            tvWordList.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontBigMultiplier * closeFrameSizeView
            )
            tvTranslateWordList.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMediumMultiplier * closeFrameSizeView
            )
            tvWordList.typeface = typeface
            tvTranslateWordList.typeface = typeface
            tvWordList.setTextColor(textColor)
            tvTranslateWordList.setTextColor(textColor)
        }

        fun bind(word: String) = with(binding) {
            // Styles are reapplied on every bind because holders are recycled.
            configureTextViewStyles()
            tvWordList.text = word
            tvTranslateWordList.visibility = View.GONE

        }


    }

    fun addData(data: String) {
        listData.add(data)
        // Reports the new last index: a list of 2 grows to 3, and position 2 is notified.
        notifyItemInserted(listData.size - 1)

    }
}
