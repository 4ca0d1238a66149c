/*
 * Shows a square grid of picture cards for an image-selection game in a RecyclerView. updateCards
 * fills the item list, and onCreateViewHolder sizes each cell from the parent and boardSize. Each
 * ViewHolder clears itself and then binds either an English word or another-language dataset
 * entry, chosen by the study type in AppPreferences. Font and text color come from preferences
 * read once when the adapter is built. Clicks go to the caller's ItemClickListener with the item,
 * its position and the cell's binding, so the caller can mark the cell.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.adapters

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
import com.dortarix.english15000wordwithpicture.vocabularies.games.image_selector.databinding.ItemViewImageSelectorOfModuleImageSelectorBinding
import kotlin.properties.Delegates

class ImageSelectorAdapter(
    private val context: Context,
    private val onClickListener: ItemClickListener
) :
    RecyclerView.Adapter<ImageSelectorAdapter.ViewHolder>() {

    private val modelFont = ModelFont.modes

    private val fontStyle = AppPreferences.fontStyle

    private val fontSize = AppPreferences.fontSize

    private var fontBig = FONT_BIG_MULTIPLIER

    private val textColor = AppPreferences.textColor

    /**
     * Delegates.notNull throws IllegalStateException if this is read before the first
     * onCreateViewHolder sets it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()


    /**
     * Holds ObjectWordDictionaryManager items for LEARN_ENGLISH or LanguageDatasets items for
     * LEARN_OTHER_LANGUAGES; bind casts each item to the type the current study mode expects.
     */
    private val dataList: MutableList<Any> = mutableListOf() // Danh sách kiểu Any
    /**
     * Cells per row and per column. setBoardSize only affects view holders created after it,
     * because the size is applied in onCreateViewHolder.
     */
    private var boardSize: Int = DEFAULT_BOARD_SIZE

    private val codeLanguageLearn = AppPreferences.codeLanguageLearn

    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak

    companion object {

        private const val DEFAULT_BOARD_SIZE = 2

        /**
         * Margin on every side of a cell, in pixels, subtracted twice from each cell dimension.
         */
        private const val MARGIN_SIZE = 10

        private const val FONT_MEDIUM_MULTIPLIER =
            0.0003f
        private const val FONT_BIG_MULTIPLIER =
            0.0004f
    }

    interface ItemClickListener {
        fun onItemClickListener(
            item: Any,
            position: Int,
            binding: ItemViewImageSelectorOfModuleImageSelectorBinding
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        closeFrameSizeView = bestFrameSizeView(parent)
        val binding = ItemViewImageSelectorOfModuleImageSelectorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Điều chỉnh LayoutParams của FrameLayout nếu cần
        val layoutParams = binding.frl.layoutParams as ViewGroup.MarginLayoutParams
        adjustLayoutParams(layoutParams, parent)

        return ViewHolder(binding)
    }

    private fun adjustLayoutParams(layoutParams: ViewGroup.MarginLayoutParams, parent: ViewGroup) {
        // Example: a 1000 x 800 parent with boardSize 2 gives a width of 500 - 20 = 480 and a
        // height of 400 - 20 = 380, so the cell is a 380 square. A parent not yet laid out yields
        // 0 instead of a negative size.
        val width = (parent.width / boardSize - 2 * MARGIN_SIZE).coerceAtLeast(0)
        val height = (parent.height / boardSize - 2 * MARGIN_SIZE).coerceAtLeast(0)
        val size = minOf(width, height)
        layoutParams.apply {
            this.height = size
            this.width = size
            setMargins(
                MARGIN_SIZE,
                MARGIN_SIZE,
                MARGIN_SIZE,
                MARGIN_SIZE
            )
        }
    }

    override fun getItemCount(): Int = dataList.size

    fun setBoardSize(size: Int) {
        boardSize = size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCards(itemList: List<Any>) {
        // An empty list is ignored, so the previous cards stay on screen.
        if (itemList.isNotEmpty()) {
            dataList.clear()
            dataList.addAll(itemList)
            notifyDataSetChanged()
        }

    }

    // ViewHolder class
    inner class ViewHolder(private val binding: ItemViewImageSelectorOfModuleImageSelectorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Runs once per holder, since the font and color do not change between binds.
            applyFontAndColors()
        }

        private fun applyFontAndColors() {

            // fontStyle is used as an index into the ModelFont.modes list.
            val font = ResourcesCompat.getFont(context, modelFont[fontStyle].raw)
            binding.apply {
                tvVocab.typeface = font
                tvVocabTranslate.typeface = font
                tvVocab.setTextColor(textColor)
                tvVocabTranslate.setTextColor(textColor)
            }
        }

        private fun bindEnglishData(item: ObjectWordAPI) {
            binding.apply {
                // Falls back to the plain word when there is no extension or no translation for
                // the learning language.
                tvVocab.text = item.extensionWord?.translate?.get(codeLanguageLearn) ?: item.word
                tvVocabTranslate.text = item.extensionWord?.translate?.get(codeLanguageSpeak) ?: ""
                item.extensionWord?.imageEdited?.firstOrNull()?.let {
                    SetImageView.sharedInstance.setImageView(it, img)
                }
                // INVISIBLE keeps the word's space in the layout, while an empty translation uses
                // GONE and takes no space.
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
                    SetImageView.sharedInstance.setImageView(it, img)
                }
            }
        }

        /**
         * Clears what a recycled holder showed for its previous item, so a cell whose new data has
         * no image or text stays blank.
         */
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

        fun bind(item: Any, position: Int) {
            binding.apply {
                resetView()
                // Read on every bind. Any other value binds no data, leaving a cleared cell that
                // can still be clicked. A list item of the wrong type for the mode throws
                // ClassCastException, and a null objectWordAPI leaves the cell blank.
                when (AppPreferences.typeOfDataTypeStudy) {
                    "LEARN_ENGLISH" -> {
                        (item as ObjectWordDictionaryManager).objectWordAPI?.let { bindEnglishData(it) }
                    }

                    "LEARN_OTHER_LANGUAGES" -> {
                        bindLanguageData(item as LanguageDatasets)
                    }
                }

                // The listener keeps the position passed to this bind until the cell is bound
                // again.
                frl.setOnClickListener {
                    onClickListener.onItemClickListener(item, position, binding)
                }
            }
        }
    }
}
