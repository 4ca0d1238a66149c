/*
 * Shows a list of WordDetailsModel entries as rows, each with a word, its details, their
 * translations in brackets and a switch. onCreateViewHolder measures the parent into
 * closeFrameSizeView, and each ViewHolder combines that measure with the stored font size to size
 * its text. Taps on a row or its switch go, with the row position, to the single ClickListener set
 * through setOnItemClickListener. With none set, taps do nothing.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.configuration.adapters

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.configuration.model.WordDetailsModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewWordDetailsConfigurationOfModuleWordsApiBinding
import kotlin.properties.Delegates

class WordDetailsModelAdapter(private val dataList: List<WordDetailsModel>) :
    RecyclerView.Adapter<WordDetailsModelAdapter.ViewHolder>() {

    private var clickListener: ClickListener? = null
    /**
     * This is read once when the adapter is built, so a font size changed later only shows in a
     * new adapter.
     */
    private var fontSize = AppPreferences.fontSize
    /**
     * These are the multipliers for word lines and detail lines. With fontSize 50 and a frame size
     * of 1000, word text is 15 sp and detail text 10 sp.
     */
    private val fontBig = 0.0003f
    private val fontMedium = 0.0002f

    /**
     * Reading this before onCreateViewHolder assigns it throws. Binding always follows creation,
     * and each creation overwrites it with the current parent's measure.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()


    inner class ViewHolder(val binding: ItemViewWordDetailsConfigurationOfModuleWordsApiBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
            binding.swWordDetails.setOnClickListener(this)
        }


        private fun calculateFontSize(fontSizeMultiplier: Float): Float {
            return fontSize * fontSizeMultiplier * closeFrameSizeView
        }

        private fun setTextWithVisibility(
            textView: TextView,
            text: String?,
            fontSizeMultiplier: Float,
            isTranslate: Boolean = false
        ) {
            // A null text hides the view entirely, while an empty string keeps it visible.
            // Translations are wrapped in parentheses.
            if (text != null) {
                textView.text = if (isTranslate) "($text)" else text
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, calculateFontSize(fontSizeMultiplier))
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: WordDetailsModel) {
            setTextWithVisibility(binding.tvWordKey, item.wordKey, fontBig)
            setTextWithVisibility(binding.tvWordKeyTranslate, item.wordKeyTranslate, fontBig, true)
            setTextWithVisibility(binding.tvDetails, item.details, fontMedium)
            setTextWithVisibility(binding.tvDetailsTranslate, item.detailsTranslate, fontMedium, true)
            // The switch has only a click listener, so setting its checked state here does not
            // report a switch click.
            binding.swWordDetails.isChecked = item.isChecked
        }

        // The row and its switch are separate click targets, so a switch tap reports only
        // onSwitchClick.
        override fun onClick(v: View?) {
            when (v) {
                itemView -> {
                    clickListener?.onItemClick(itemView, layoutPosition)
                }
                binding.swWordDetails -> {
                    clickListener?.onSwitchClick(binding.swWordDetails, layoutPosition)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        closeFrameSizeView = parent.bestFrameSizeView()
        val binding = ItemViewWordDetailsConfigurationOfModuleWordsApiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface ClickListener {
        fun onItemClick(v: View, position: Int)
        fun onSwitchClick(v: View, position: Int)
    }

    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }
}
