/*
 * Lists words as RecyclerView rows that show only the word and keep the translation line hidden.
 * Typeface, text colour and font size are read from AppPreferences once, when the adapter is
 * constructed, and each holder's init applies them, so later preference changes do not reach this
 * adapter. addData appends a word and notifies only that new position. Row clicks go to a
 * ClickListener, which must be set before holders are created.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.ItemReviewWordBinding
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import kotlin.properties.Delegates

class DictionarySearchAdapter(private var arrData: ArrayList<String>) :
    RecyclerView.Adapter<DictionarySearchAdapter.ViewHolder>() {
    /**
     * The saved fontStyle is used as an index into this list when each holder picks its typeface.
     */
    private val modelFont: List<ModelFont> = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * For example, fontSize 20 in a frame of 1000 gives 20 × 0.0003 × 1000 = 6 sp for the word and
     * 4 sp for the translation.
     */
    private var fontBig = 0.0003f
    private val fontMedium = 0.0002f
    private var closeFrameSizeView by Delegates.notNull<Int>()

    private lateinit var mContext: Context

    fun addData(data: String){
        arrData.add(data)
        // The new word always lands at the last index, size − 1, so only that one insertion is
        // announced.
        notifyItemInserted(arrData.size - 1)
    }

    fun setOnItemClickListener(clickListener: ClickListener){
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        // This is assigned before the holder is constructed because the holder's init reads it to
        // size its text.
        closeFrameSizeView = bestFrameSizeView(parent)
        val binding = ItemReviewWordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = arrData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = arrData[position]
        holder.bind(data)
    }

    inner class ViewHolder(val binding: ItemReviewWordBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener{
        init {
            if (clickListener != null){
                itemView.setOnClickListener (this)
            }
            // The styling is the same for every row, so it is applied once per holder here. bind
            // then only changes the text.
            binding.tvWordList.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * (closeFrameSizeView))
            binding.tvTranslateWordList.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * (closeFrameSizeView))

            val font = ResourcesCompat.getFont(binding.root.context, modelFont[fontStyle].raw)
            binding.tvWordList.typeface = font
            binding.tvTranslateWordList.typeface = font

            binding.tvWordList.setTextColor(textColor)
            binding.tvTranslateWordList.setTextColor(textColor)

        }

        override fun onClick(v: View?) {
            if (v != null && v == itemView){
                clickListener?.onItemClick(itemView, layoutPosition)
            }
        }

        fun bind(word: String){
            binding.tvWordList.text = word
            // The translation line is hidden on every bind, so a recycled row never shows it.
            binding.tvTranslateWordList.visibility = View.GONE
        }

    }

    /**
     * An item's id equals its position, so ids shift when words are inserted before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private var clickListener: ClickListener? = null
    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }
}
