/*
 * Shows a word's lookup results as a list of cards, choosing one of three layouts for each entry
 * by its keyWord: a definition rendered from HTML, HTML flattened to plain text, or a nested list
 * of example sentences. Callers push entries in through addData. RecyclerView then calls
 * getItemViewType, onCreateViewHolder and onBindViewHolder for each entry. onCreateViewHolder
 * captures the Context and a frame size, and the bind helpers later use both to scale the user's
 * font size, typeface and colour.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.result.adapter

import android.content.Context
import android.media.MediaPlayer
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_en_vi.dataclass.Sentence
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.adapter.ExampleAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.model.SpannableStringDataModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.R
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.databinding.ItemViewResultDefinitionOfModuleWordsEnViBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.databinding.ItemViewResultExampleOfModuleWordsEnViBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_en_vi.databinding.ItemViewResultHtmlOfModuleWordsEnViBinding

import kotlinx.coroutines.CoroutineScope

/**
 * dictionaryHandler and lifecycleScope are only passed on, along with spannableStringDataModel, to
 * each nested ExampleAdapter built in bindExampleItem.
 */
class WordEnViResultsViewAdapter(
    private val spannableStringDataModel: SpannableStringDataModel,
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null,
    private val lifecycleScope: CoroutineScope,

    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, and the applyTypeface overloads and bindExampleItem read it;
     * RecyclerView always creates a holder before binding it, so it is set by then.
     */
    private lateinit var mContext: Context

    /**
     * Stays 0 until the first onCreateViewHolder call, and every computed text size is multiplied
     * by it.
     */
    private var closeFrameSizeView = 0

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Entries are only ever appended, so positions stay aligned with the order in which addData
     * received them.
     */
    private val dataList = ArrayList<WordEnViResultsListModel>()
    private val codeLanguageSpeak: String? = AppPreferences.codeLanguageSpeak //ngôn ngữ nói
    private val codeLanguageLearn: String? = AppPreferences.codeLanguageLearn // ngôn ngữ học

    private val modelFont = ModelFont.modes
    /**
     * These preferences are read once, when the adapter is constructed; a later change to
     * AppPreferences shows up only in a new adapter.
     */
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor

    /**
     * Scale factors applied to fontSize times closeFrameSizeView; the headword uses fontBig and
     * the body text uses fontMedium.
     */
    private var fontBig = 0.0005f
    private val fontMedium = 0.00045f
    private val fontSmall = 0.0005f
    private val fontSmaller = 0.0004f

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The keyWord string picks the layout; any keyWord other than the three listed maps to
     * VIEW_TYPE_ITEM_OTHER.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position].keyWord) {
            "Definition" -> WordEnViResultsViewAdapter.VIEW_TYPE_ITEM_DEFINITION
            "HTML" -> WordEnViResultsViewAdapter.VIEW_TYPE_ITEM_HTML
            "Sentences" -> WordEnViResultsViewAdapter.VIEW_TYPE_ITEM_EXAMPLE
            else -> WordEnViResultsViewAdapter.VIEW_TYPE_ITEM_OTHER
        }
    }

    /**
     * Example: with fontSize 20 and closeFrameSizeView 1080, the headword gets 20 × 0.0005 × 1080
     * = 10.8 sp and the definition gets 20 × 0.00045 × 1080 = 9.72 sp.
     */
    private fun applyFontAndSize(binding: ItemViewResultDefinitionOfModuleWordsEnViBinding) {
        binding.tvKeyWordResultWord.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBig * closeFrameSizeView
        )
        binding.tvDefinition.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * closeFrameSizeView
        )

    }

    private fun applyTextColor(binding: ItemViewResultDefinitionOfModuleWordsEnViBinding) {
        binding.tvKeyWordResultWord.setTextColor(textColor)
        binding.tvDefinition.setTextColor(textColor)

    }

    /**
     * fontStyle is used as an index into ModelFont.modes, so it must be within that list's range.
     */
    private fun applyTypeface(binding: ItemViewResultDefinitionOfModuleWordsEnViBinding) {
        modelFont[fontStyle].setTypeface(
            mContext,
            binding.tvKeyWordResultWord
        )
        modelFont[fontStyle].setTypeface(
            mContext,
            binding.tvDefinition
        )




    }

    private fun applyFontAndSize(binding: ItemViewResultHtmlOfModuleWordsEnViBinding) {
        binding.tvKeyWordResultWord.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontBig * closeFrameSizeView
        )
        binding.tvHtml.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * closeFrameSizeView
        )

    }

    private fun applyTextColor(binding: ItemViewResultHtmlOfModuleWordsEnViBinding) {
        binding.tvKeyWordResultWord.setTextColor(textColor)
        binding.tvHtml.setTextColor(textColor)

    }

    private fun applyTypeface(binding: ItemViewResultHtmlOfModuleWordsEnViBinding) {
        modelFont[fontStyle].setTypeface(
            mContext,
            binding.tvKeyWordResultWord
        )
        modelFont[fontStyle].setTypeface(
            mContext,
            binding.tvHtml
        )


    }

    /**
     * The cast holds because onBindViewHolder sends only VIEW_TYPE_ITEM_DEFINITION holders here,
     * and onCreateViewHolder built those holders as ItemViewHolderDefinition.
     */
    private fun bindDefinitionItem(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItemPosition = position
        val itemHolder = holder as ItemViewHolderDefinition
        val binding = itemHolder.binding
        val currentModel = dataList[currentItemPosition]

        binding.tvKeyWordResultWord.isVisible = false


        val definitionText = currentModel.details as? String
        // HTML parsing folds plain newlines into whitespace, so they become <br /> tags first to
        // keep their line breaks.
        val definitionTextHtml = definitionText?.replace("\n", "<br />")

        // Unlike bindHtmlItem, this keeps the Spanned result, so bold, links and other markup stay
        // styled.
        binding.tvDefinition.text = definitionTextHtml?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            ?: "" // Nếu definitionText là null thì hiển thị chuỗi rỗng



        applyFontAndSize(binding)
        applyTypeface(binding)
        applyTextColor(binding)


    }

    /**
     * Builds a fresh ExampleAdapter on every bind, holding one ExampleModel per sentence.
     */
    private fun bindExampleItem(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItemPosition = position
        val itemHolder = holder as ItemViewHolderExamples
        val binding = itemHolder.binding
        val currentModel = dataList[currentItemPosition]

        binding.tvKeyWordResultWord.isVisible = false


        val exampleEnViList: MutableList<ExampleModel?> = mutableListOf()


        // A String becomes one example with no translation. A List keeps only its Sentence
        // elements. Anything else leaves the nested list empty.
        when (val details = currentModel.details) {
            is String -> {
                // Nếu details là String, thêm vào danh sách
                exampleEnViList.add(ExampleModel(details, null))
            }

            is List<*> -> {
                // Nếu details là List<Sentence>, lấy dữ liệu từ `en` và `vi`
                val sentenceList = details.filterIsInstance<Sentence>().takeIf { it.isNotEmpty() }

                // If the list had no Sentence elements, takeIf returns null and no examples are
                // added, so the nested adapter gets an empty list.
                sentenceList?.forEach { sentence ->
                    val en = sentence.en
                    val vi = sentence.vi
                    exampleEnViList.add(ExampleModel(en, vi, null))
                }
            }

            else -> Unit // Không làm gì nếu không phải String hoặc List
        }

        // Khởi tạo và gán adapter
        val sentencePracticesAdapter = ExampleAdapter(
            spannableStringDataModel,
            exampleEnViList,
            dictionaryHandler,
            lifecycleScope
        )

        // Replacing the adapter on each bind keeps a recycled holder from showing the sentences of
        // the entry it held before.
        binding.rVSentences.adapter = sentencePracticesAdapter

        // Thiết lập layout manager
        binding.rVSentences.layoutManager = WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        // Declares that adapter changes never resize the nested RecyclerView itself, so
        // RecyclerView can skip a full relayout when items change.
        binding.rVSentences.setHasFixedSize(true)

        // Vô hiệu hóa animation thay đổi item của RecyclerView
        binding.rVSentences.itemAnimator = DefaultItemAnimator().apply {
            // Without this, rebinding a changed sentence row would cross-fade between the old and
            // new contents.
            supportsChangeAnimations = false
        }

        // Áp dụng layout animation cho danh sách
        binding.rVSentences.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            binding.rVSentences.context,
            R.anim.shared_layout_animation_fall_bottom
        )


    }

    /**
     * The cast relies on the same view-type dispatch as bindDefinitionItem.
     */
    private fun bindHtmlItem(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItemPosition = position
        val itemHolder = holder as ItemViewHolderHtml
        val binding = itemHolder.binding
        val currentModel = dataList[currentItemPosition]

        binding.tvKeyWordResultWord.isVisible = false


        val htmlText = currentModel.details as? String
        // toString() drops every span, so tags are stripped and only their text is shown, without
        // styling.
        val htmlTextTxt = htmlText?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }

        binding.tvHtml.text = htmlTextTxt
            ?: "" // Nếu htmlText là null thì hiển thị chuỗi rỗng



        applyFontAndSize(binding)
        applyTypeface(binding)
        applyTextColor(binding)


    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each entry twice;
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun addData(resultWordEnViListModel: List<WordEnViResultsListModel>) {
        dataList.addAll(resultWordEnViListModel)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Dispatches on the holder's own view type, which always matches the layout that
        // onCreateViewHolder inflated for it.
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM_DEFINITION -> {
                bindDefinitionItem(holder, position)
            }

            VIEW_TYPE_ITEM_HTML -> {
                bindHtmlItem(holder, position)
            }

            VIEW_TYPE_ITEM_EXAMPLE -> {
                bindExampleItem(holder, position)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        // Recomputed on every holder creation, so the text sizes follow the latest parent passed
        // in.
        closeFrameSizeView = bestFrameSizeView(parent)
        return when (viewType) {
            VIEW_TYPE_ITEM_DEFINITION -> {
                val binding: ItemViewResultDefinitionOfModuleWordsEnViBinding =
                    ItemViewResultDefinitionOfModuleWordsEnViBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemViewHolderDefinition(binding)
            }

            VIEW_TYPE_ITEM_HTML -> {
                val binding: ItemViewResultHtmlOfModuleWordsEnViBinding =
                    ItemViewResultHtmlOfModuleWordsEnViBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemViewHolderHtml(binding)
            }

            VIEW_TYPE_ITEM_EXAMPLE -> {
                val binding: ItemViewResultExampleOfModuleWordsEnViBinding =
                    ItemViewResultExampleOfModuleWordsEnViBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ItemViewHolderExamples(binding)
            }

            else -> {
                // Any view type other than the three inflated above ends up here.
                throw IllegalArgumentException("Invalid view type")
            }


        }
    }

    /**
     * These values are the ones getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder switch on.
     */
    companion object {

        const val VIEW_TYPE_ITEM_DEFINITION = 0

        const val VIEW_TYPE_ITEM_HTML = 1

        const val VIEW_TYPE_ITEM_EXAMPLE = 2
        const val VIEW_TYPE_ITEM_OTHER = 3

    }

    /**
     * Each holder exposes its view binding, so the bind helpers can reach the views without
     * calling findViewById.
     */
    inner class ItemViewHolderDefinition(val binding: ItemViewResultDefinitionOfModuleWordsEnViBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    inner class ItemViewHolderHtml(val binding: ItemViewResultHtmlOfModuleWordsEnViBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    inner class ItemViewHolderExamples(val binding: ItemViewResultExampleOfModuleWordsEnViBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }


}
