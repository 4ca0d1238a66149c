/*
 * Shows a list of ElementWord rows, each with the English word at the stored font size and, below
 * it, a translation into the language code from AppPreferences.codeLanguageSpeak, produced
 * asynchronously by ML Kit's translator. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder passes the word at that position to ViewHolder.bind. A tap on a row is passed,
 * with its layout position, to the ClickListener registered through setOnItemClickListener. The
 * language code and font size are read once, when the adapter is constructed.
 */
package com.dortarix.english15000wordwithpicture.profiles.review_word.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.databinding.ItemReviewWordBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlin.properties.Delegates

class ReviewWordAdapter(
    private var dataList: List<ElementWord>
) : RecyclerView.Adapter<ReviewWordAdapter.ViewHolder>() {
    private lateinit var mContext : Context
    private val codeLanguage = AppPreferences.codeLanguageSpeak
    
    private var fontSize = AppPreferences.fontSize
    /**
     * Delegates.notNull makes any read before onCreateViewHolder assigns this value throw an
     * IllegalStateException.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    inner class ViewHolder(val binding: ItemReviewWordBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        // The row's click handler is attached only if clickListener is already non-null when the
        // holder is built, so setOnItemClickListener must be called before the RecyclerView
        // creates its rows.
        init {
            // set on click listener when click on an item
            if (clickListener != null)
                itemView.setOnClickListener(this)
        }

        fun bind(elementWord: ElementWord) {
            binding.tvWordList.text = elementWord.word
            binding.tvWordList.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
            binding.tvTranslateWordList.text = ""
            binding.tvTranslateWordList.visibility = View.VISIBLE

            // get translate
            if (elementWord.word.isNotEmpty()) {
                // Translation is attempted only when the code is one of ML Kit's supported
                // language identifiers; a null or unsupported code hides the translation line
                // instead.
                if (TranslateLanguage.getAllLanguages().contains(codeLanguage)) {
                    val options = TranslatorOptions.Builder()
                        .setSourceLanguage(TranslateLanguage.ENGLISH)
                        .setTargetLanguage(codeLanguage ?: "")
                        .build()
                    val englishSpanishTranslator = Translation.getClient(options)
                    // translate returns a Task whose listeners run later, so the translated text
                    // appears after bind has returned; a failed translation hides the translation
                    // view.
                    englishSpanishTranslator.translate(elementWord.word)
                        .addOnSuccessListener { translatedText ->
                            if (binding.tvWordList.text.toString() == elementWord.word)
                                binding.tvTranslateWordList.text = translatedText
                        }
                        .addOnFailureListener { exception ->
                            if (binding.tvWordList.text.toString() == elementWord.word)
                                binding.tvTranslateWordList.visibility = View.GONE
                        }
                        .addOnCompleteListener { englishSpanishTranslator.close() }
                } else {
                    binding.tvTranslateWordList.visibility = View.GONE
                }
            }
            // The translation is drawn 5 sp smaller than the word, for example 15 sp when fontSize
            // is 20.
            binding.tvTranslateWordList.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 5)

        }

        // Reports layoutPosition, the row's current position on screen, which indexes the list the
        // adapter was given.
        override fun onClick(v: View?) {
            if (v != null) {
                if (v == itemView) {
                    if (clickListener != null)
                        clickListener!!.onItemClick(itemView, layoutPosition)
                }
            }
        }
    }
    // set listener
    interface ClickListener {
        fun onItemClick(v: View, position: Int)
    }
    private var clickListener: ClickListener? = null
    fun setOnItemClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        closeFrameSizeView = bestFrameSizeView(parent)

        return ViewHolder(
            ItemReviewWordBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    /**
     * The item id is simply the position, so row 3 has id 3L.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
