/*
 * Shows a square grid of word cards for the big describer game, with boardSize cards per row and
 * per column. Each card's pixel size is computed from the parent's size when its holder is
 * created, so setBoardSize must be called before the RecyclerView creates views. bind reads
 * AppPreferences.typeOfDataTypeStudy to decide whether the items are ObjectWordDictionaryManager
 * or LanguageDatasets, and fills the word and its translation from per-language translate maps.
 * updateCards replaces the whole list, and taps are passed to ItemClickListener together with the
 * card's binding.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.games.big_describer.databinding.ItemViewBigDescriberOfModuleBigDescriberBinding
import kotlin.math.min
import kotlin.properties.Delegates

// RecyclerView.Adapter for BigDescriber: displays a board of word cards
// and forwards card clicks back via ItemClickListener.
class BigDescriberAdapter(
    private val context: Context,
    private val onClickListener: ItemClickListener
) : RecyclerView.Adapter<BigDescriberAdapter.ViewHolder>() {

    /**
     * The number of cards per row and per column, used as the divisor when sizing each card.
     */
    private var boardSize: Int = DEFAULT_BOARD_SIZE
    /**
     * The font, size and colour preferences are read once when the adapter is built, so later
     * preference changes do not reach this adapter.
     */
    private val modelFont = ModelFont.modes
    private val fontStyle = AppPreferences.fontStyle
    private val fontSize = AppPreferences.fontSize
    private val textColor = AppPreferences.textColor
    private var fontBig = FONT_BIG_MULTIPLIER
    /**
     * Holds either ObjectWordDictionaryManager or LanguageDatasets items, matching the study mode
     * that bind casts against.
     */
    private var dataList = mutableListOf<Any>()
    /**
     * These language codes are the keys looked up in each item's translate map: the learn code for
     * the main word and the speak code for the translation.
     */
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak

    interface ItemClickListener {
        fun onItemClickListener(item: Any, position: Int, binding: ItemViewBigDescriberOfModuleBigDescriberBinding)
    }
    /**
     * Delegates.notNull throws if this is read before onCreateViewHolder first assigns it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()


    /**
     * Fonts and colours are set once per holder in init, because they do not change from item to
     * item.
     */
    inner class ViewHolder(private val binding: ItemViewBigDescriberOfModuleBigDescriberBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            applyFontAndColors()
        }

        private fun applyFontAndColors() {
            // fontStyle is used as an index into ModelFont.modes, so it must be within that list's
            // range.
            val typeFace = ResourcesCompat.getFont(context, modelFont[fontStyle].raw)
            binding.apply {
                tvVocab.typeface = typeFace
                tvVocabTranslate.typeface = typeFace
                tvVocab.setTextColor(textColor)
                tvVocabTranslate.setTextColor(textColor)
            }
        }

        // The view is reset first so a recycled card does not show the previous item's text or
        // image. The casts throw if dataList holds the other mode's type. Any other mode value
        // leaves the card blank but still clickable.
        fun bind(item: Any,position: Int) {
            resetView()
            when (AppPreferences.typeOfDataTypeStudy) {
                "LEARN_ENGLISH" -> {
                    val model = item as ObjectWordDictionaryManager
                    val data = model.objectWordAPI
                    // A null objectWordAPI leaves the card empty after the reset.
                    data?.let { bindEnglishData(it) }
                }
                "LEARN_OTHER_LANGUAGES" -> {
                    val item = item as LanguageDatasets
                    bindLanguageData(item)
                }
            }

            // The listener is reattached on every bind so it captures this item and position, not
            // those of a recycled holder.
            binding.frl.setOnClickListener {
                onClickListener.onItemClickListener(item,position, binding)
            }
        }

        private fun bindEnglishData(data: ObjectWordAPI) {
            binding.apply {
                // When there is no translation for the learn code, the base word is shown instead.
                tvVocab.text = data.extensionWord?.translate?.get(codeLanguageLearn) ?: data.word
                tvVocabTranslate.text = data.extensionWord?.translate?.get(codeLanguageSpeak) ?: ""
                data.extensionWord?.imageEdited?.firstOrNull()?.let {
                    SetImageView.sharedInstance.setImageView(it, binding.img)
                }

                // INVISIBLE keeps the word's space in the card, while an empty translation uses
                // GONE so that it collapses.
                tvVocab.visibility = if (tvVocab.text.isEmpty()) View.INVISIBLE else View.VISIBLE
                tvVocabTranslate.visibility = if (tvVocabTranslate.text.isEmpty()) View.GONE else View.VISIBLE
            }
        }

        private fun bindLanguageData(item: LanguageDatasets) {
            binding.apply {

                tvVocab.text = item.translate[codeLanguageLearn] ?: ""
                tvVocab.visibility = if (tvVocab.text.isEmpty()) View.INVISIBLE else View.VISIBLE

                tvVocabTranslate.text = item.translate[codeLanguageSpeak] ?: ""
                tvVocabTranslate.visibility = if (tvVocabTranslate.text.isEmpty()) View.GONE else View.VISIBLE

                item.imageEdited.firstOrNull()?.let {
                    SetImageView.sharedInstance.setImageView(it, binding.img)
                }
            }
        }

        // llOuterVocab is hidden here, and neither bind path makes it visible again.
        private fun resetView() {
            binding.apply {
                frl.refresh()
                imgCheck.setImageResource(0)
                img.setImageResource(0)

                tvVocab.text = ""

                tvVocabTranslate.text = ""

                llOuterVocab.visibility = View.GONE

            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Recomputed for every holder created, from the current parent.
        closeFrameSizeView = bestFrameSizeView(parent)
        val binding = ItemViewBigDescriberOfModuleBigDescriberBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent
            , false
        )

        val layoutParams = binding.frl.layoutParams
        // The cast throws unless frl's layout params are margin layout params.
        adjustLayoutParams(layoutParams as ViewGroup.MarginLayoutParams, parent)

        return ViewHolder(binding)
    }
    /**
     * Each card is square and fits the smaller cell dimension. For example, with a parent of
     * 1000x1200 px and boardSize 2, width is 500-20=480 and height is 600-20=580, so size is 480.
     * A parent not yet laid out (size 0) gives size 0.
     */
    private fun adjustLayoutParams(layoutParams: ViewGroup.MarginLayoutParams, parent: ViewGroup) {
        val width = (parent.width / boardSize - (MARGIN_SIZE * 2)).coerceAtLeast(0)
        val height = (parent.height  / boardSize - (MARGIN_SIZE * 2)).coerceAtLeast(0)
        val size  = min(width,height)
        layoutParams.apply {
            this.width = size
            this.height = size
            setMargins(MARGIN_SIZE ,MARGIN_SIZE ,MARGIN_SIZE ,MARGIN_SIZE )
        }

    }

    override fun getItemCount(): Int = dataList.size

    /**
     * This only affects holders created afterwards, and nothing is notified here.
     */
    fun setBoardSize(size: Int) {
        boardSize = size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCards(itemList: List<Any>) {
        if (itemList.isNotEmpty()) {
            dataList.clear()
            dataList.addAll(itemList)
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val DEFAULT_BOARD_SIZE = 2
        private const val FONT_BIG_MULTIPLIER = 0.0004F
        private const val FONT_MEDIUM_MULTIPLIER = 0.0003F
        /**
         * This value is in pixels, because it is applied directly through setMargins.
         */
        private const val MARGIN_SIZE = 10
    }

}
