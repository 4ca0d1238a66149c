/*
 * Binds a list of dialogue Script lines into RecyclerView rows that show the speaker and the line,
 * each with a speak button, a translate button and tap-a-word popups. onCreateViewHolder captures
 * the context, measures the parent and builds the text-to-speech helper. onBindViewHolder fills a
 * row, then applies the font size, typeface and colour that were read from AppPreferences when the
 * adapter was constructed. Tapping a word builds a ToolPopupWindows and hands its inflated layout
 * to background work on lifecycleScope. The internal helpers further down fill that popup:
 * download or parse the word JSON, set IPA and vocab, wire the speaker and dictionary buttons.
 * listPlayedAudio is shared state that marks which row positions have been played.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.dialogue.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.conversations.common.R
import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.Script
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ItemViewDialogueOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.LanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper.TextToSpeechHelper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper.TranslationHelper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.listeners.SelectableWordListeners
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ArrowCustomised
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.model.SpannableStringDataModel
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import java.io.File
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * dataList is updated in place by addData, so the adapter keeps its own list object. When
 * dictionaryHandler is null, the two dictionary buttons in the popup only dismiss it.
 */
class DialogueAdapter(
    private val dataList: MutableList<Script> = mutableListOf(),
    private val spannableStringDataModel: SpannableStringDataModel,
    val itemDialogueIdentification: String,
    private val dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null,
    val lifecycleScope: CoroutineScope
) : RecyclerView.Adapter<DialogueAdapter.ViewHolder>() {

    /**
     * These three are assigned in onCreateViewHolder, so any use before the first holder is
     * created throws UninitializedPropertyAccessException.
     */
    internal lateinit var translationHelper: TranslationHelper
    internal lateinit var textToSpeechHelper: TextToSpeechHelper
    internal lateinit var mContext: Context


    /**
     * Read once at construction, so changing the preference later does not affect an existing
     * adapter. setLanguageViewVisibility compares this code with "vi".
     */
    internal val codeLanguageSpeak = AppPreferences.codeLanguageSpeak

    /**
     * Passed as a string to every TextToSpeechHelper that onCreateViewHolder creates.
     */
    internal val codeLanguageLearn = AppPreferences.codeLanguageLearn

    private var voiceType: ModelTextToSpeechConfig? = null

    /**
     * Holds adapter positions, not script ids, so addData clears the played marks when it replaces
     * the list.
     */
    internal val listPlayedAudio = mutableListOf<Int>()

    /**
     * Reading this before onCreateViewHolder has assigned it throws IllegalStateException. The
     * size helpers read it on every bind and for every popup.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    private var typeface: Typeface? = null

    private val modelFont = ModelFont.modes

    /**
     * fontStyle is used as an index into modelFont. fontSize, textColor and fontStyle are all
     * snapshots taken when the adapter is constructed.
     */
    private var fontStyle = AppPreferences.fontStyle

    private var fontSize = AppPreferences.fontSize

    private var textColor = AppPreferences.textColor

    private var isDarkMode = false

    internal var setSpeed = 1f

    /**
     * Text size in sp is fontSize times one of these factors times closeFrameSizeView. For
     * example, fontSize 50 with a 1080 frame gives 50*0.0004*1080 = 21.6 sp, and 50*0.0003*1080 =
     * 16.2 sp.
     */
    private val fontBig: Float = 0.0004f
    private val fontMedium: Float = 0.0003f
    private val fontSmall: Float = 0.0002f


    /**
     * Clears the played marks together with the list, because the marks are positions in the old
     * list. newData must be a different object from dataList, or clear() would empty it before
     * addAll runs.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addData(newData: MutableList<Script>) {
        dataList.clear()
        listPlayedAudio.clear()
        dataList.addAll(newData)
        Log.d("newData", newData.toString())
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each new holder re-measures the parent and replaces the shared context and TTS helper.
        // All rows therefore use whichever helper was created most recently.
        closeFrameSizeView = parent.bestFrameSizeView()

        mContext = parent.context

        // mContext must already be set at this point, because the helper is built from it.
        textToSpeechHelper = TextToSpeechHelper(mContext, "$codeLanguageLearn")
        translationHelper = TranslationHelper

        val binding = ItemViewDialogueOfModuleCommonBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    /**
     * Styling is applied again on every bind, because a recycled holder keeps the size, font and
     * colour of the row it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item, position)
        val binding = holder.binding
        applyFontAndSize(binding)
        applyTypeface(binding)
        applyTextColor(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class ViewHolder(val binding: ItemViewDialogueOfModuleCommonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(model: Script, position: Int) {
            // The ": " suffix separates the speaker name from the line, which sits in its own
            // TextView.
            binding.tvCharacter.text = model.character + ": "
            binding.tvDetail.text = model.text

            // Update speak button state
            updateSpeakButtonState(binding, position)

            // Setup tooltip listener
            setupTooltipListener(binding)

            // Setup button actions
            setupButtonActions(binding, position, model)
        }
    }

    /**
     * Both branches set the background, because a recycled holder would otherwise keep the
     * previous row's icon. Positions found in listPlayedAudio get the played icon and have the
     * wave animation hidden.
     */
    private fun updateSpeakButtonState(
        binding: ItemViewDialogueOfModuleCommonBinding,
        position: Int
    ) {
        if (!listPlayedAudio.contains(position)) {
            binding.btnSpeak.setBackgroundResource(R.drawable.ic_play_music)
        } else {
            binding.btnSpeak.setBackgroundResource(R.drawable.ic_played_music)
            binding.ltAAudioWave.visibility = View.GONE // Hide the animation
        }
    }

    /**
     * Every word tap builds a fresh popup: 80% of the screen width, dismissed when touched outside
     * or after 3000 ms, with a light-blue arrow of size 25.
     */
    private fun setupTooltipListener(binding: ItemViewDialogueOfModuleCommonBinding) {
        binding.tvDetail.setToolTipListener(object : SelectableWordListeners {
            override fun onWordSelected(
                anchorView: TextView,
                wordSelected: String,
                lineNumber: Int,
                width: Int
            ) {

                val customToolTip = ToolPopupWindows.ToolTipBuilder(mContext)
                    .setCustomLayout(R.layout.custom_layout_tool_tip_pop_up_word_of_module_helpers)
                    .setIsOutsideTouchable(true).setWidthPercentsFromScreen(0.8)
                    .setAutoDismissDuration(3000)
                    .setArrowCustomizer(
                        ArrowCustomised.Builder(mContext).setArrowColor(
                            ContextCompat.getColor(mContext, R.color.shared_material_lightblue400)
                        ).setArrowSize(25).build()
                    ).build()
                // initCustomView only launches background work and returns, so the popup appears
                // while its content is still loading.
                initCustomView(
                    customToolTip, wordSelected
                )
                binding.tvDetail.showToolTipWindow(
                    anchorView, wordSelected, lineNumber, width, customToolTip
                )
            }
        })
    }

    private fun setupButtonActions(
        binding: ItemViewDialogueOfModuleCommonBinding, position: Int, model: Script
    ) {
        // The listeners are replaced on every bind, so the captured model and position always
        // belong to the row currently shown.
        binding.btnSpeak.setOnClickListener {
            it.pulse()
            // The speech work runs on Dispatchers.IO inside lifecycleScope, so it is tied to that
            // scope's lifetime.
            lifecycleScope.launch(Dispatchers.IO) { speakDialogueItem(model, position, binding) }
        }

        binding.btnTranslate.setOnClickListener {
          lifecycleScope.launch(Dispatchers.IO) { translateDialogueItem(model, binding) }
        }
    }


    /**
     * When the popup has no inflated custom view, nothing is loaded and it keeps the layout as
     * inflated. Otherwise the existing view is wrapped in a binding, not inflated again.
     */
    @SuppressLint("InflateParams")
    private fun initCustomView(
        customToolTip: ToolPopupWindows, wordSelected: String
    ) {
        val customView = customToolTip.customInflatedView
        customView?.let {
            val binding = CustomLayoutToolTipPopUpWordOfModuleHelpersBinding.bind(it)
            lifecycleScope.launch(Dispatchers.IO) {  initCustomViewCoroutine(wordSelected, binding, customToolTip) }

        }
    }


    private fun applyFontAndSize(binding: ItemViewDialogueOfModuleCommonBinding) {
        // Any zero factor returns early and leaves the recycled view at its previous size. Such a
        // value would otherwise produce 0 sp text.
        if (fontSize == 0f || fontBig == 0f || fontMedium == 0f || closeFrameSizeView == 0) {
            Log.e(TAG, "Invalid font size or scaling values")
            return
        }

        binding.apply {
            // The character name gets the larger factor and the dialogue text the medium one.
            if (tvCharacter != null && tvDetail != null) {
                // Calculate font size based on the constants defined
                val calculatedFontSizeVocab =
                    fontSize * fontBig * closeFrameSizeView // Large font size
                val calculatedFontSizeVocabTranslate =
                    fontSize * fontMedium * closeFrameSizeView // Medium font size

                Log.d(TAG, "Calculated font size for tvVocab: $calculatedFontSizeVocab")
                Log.d(
                    TAG, "Calculated font size for tvVocabTranslate: $calculatedFontSizeVocabTranslate"
                )

                // Apply font size to TextViews
                tvCharacter.setTextSize(TypedValue.COMPLEX_UNIT_SP, calculatedFontSizeVocab)
                tvDetail.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP, calculatedFontSizeVocabTranslate
                )
            } else {
                Log.e(TAG, "TextView references are null")
            }
        }
    }

    private fun applyTypeface(binding: ItemViewDialogueOfModuleCommonBinding) {
        binding.apply {
            // An out-of-range fontStyle throws IndexOutOfBoundsException. The font resource is
            // looked up once for each TextView on every bind.
            tvCharacter.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
            tvDetail.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        }
    }

    private fun applyTextColor(binding: ItemViewDialogueOfModuleCommonBinding) {
        binding.apply {
            tvCharacter.setTextColor(textColor)
            tvDetail.setTextColor(textColor)
        }
    }

    /**
     * Uses the same formulas as the row version, so the popup word matches the speaker name size
     * and its translation matches the dialogue text size. There is no zero check here, and
     * closeFrameSizeView must already be set.
     */
    internal fun applyFontAndSize(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        binding.apply {
            tvVocab.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView
            ) // Khớp với fontSizeVocab trong applyFontAndSize
            tvVocabTranslate.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView
            ) // Khớp với fontSizeVocabTranslate
        }
    }

    /**
     * Uses the same fontStyle index into modelFont as the row version, so the popup text has the
     * same font as the dialogue.
     */
    internal fun applyTypeface(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        binding.apply {
            tvVocab.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
            tvVocabTranslate.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        }
    }

    internal fun applyTextColor(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        binding.apply {
            tvVocab.setTextColor(textColor)
            tvVocabTranslate.setTextColor(textColor)
        }
    }

// --------------Globle  function--------------------

    internal fun getValidFileName(fileName: String): String {
        // Loại bỏ khoảng trắng ở đầu và cuối
        var validName = fileName.trim()

        // Thay thế các khoảng trắng ở giữa bằng dấu gạch dưới
        validName = validName.replace(" ", "_")

        // Loại bỏ các ký tự không hợp lệ
        validName = validName.replace("[^A-Za-z0-9_.-]".toRegex(), "").lowercase(Locale.US)

        // For example, "  Hello World! " becomes "Hello World!", then "Hello_World!", then
        // "hello_world" (the ! is stripped and the result lowercased), and finally
        // "hello_world.json".
        validName += ".json"

        // Trả về tên tệp hợp lệ
        return validName
    }


    /**
     * Reports onLoading first, then exactly one of onComplete or onFail; a null parse result is
     * reported through onFail.
     */
    internal fun parseData(file: File, listener: ParseDataListener) {
        listener.onLoading()
        // Runs on the calling thread, and ObjectWordAPI.fromJson reads the file there. An
        // exception with no message is reported as "Unknown error".
        if (file.exists()) {
            try {
                val listObject = ObjectWordAPI.fromJson(file)
                listObject?.let { listener.onComplete(it) } ?: listener.onFail("Unable to parse file")

            } catch (e: Exception) {
                listener.onFail(e.message ?: "Unknown error")
            }
        } else {
            val errorMessage = "File not found"
            listener.onFail(errorMessage)
        }
    }

    /**
     * Callback contract for parseData: onLoading is called first, and onComplete receives the
     * parsed word while onFail receives a readable reason.
     */
    interface ParseDataListener {
        fun onComplete(objectWordAPI: ObjectWordAPI)
        fun onFail(errorInfo: String)
        fun onLoading()
    }

    internal fun setupVocab(
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding, vocab: String
    ) {
        binding.tvVocab.text = vocab
    }

    internal fun setLanguageViewVisibility(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        // The English-Vietnamese dictionary row appears only when the speak-language code is
        // exactly "vi".
        if (codeLanguageSpeak == "vi") {
            binding.llEnVi.visibility = View.VISIBLE
        } else {
            binding.llEnVi.visibility = View.GONE
        }
    }

    internal fun initiateDownload(
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
        elementWord: ElementWord,
        customToolTip: ToolPopupWindows
    ) {
        // The word, the adapter, the popup binding and the popup go to the
        // InitiateDownloadListener that MyDownloadManager reports to. The file requested is
        // elementWord.fileName, of type JsonEnEn.
        MyDownloadManager(InitiateDownloadListener(elementWord, this, binding, customToolTip))
            .download(
                DataDownloadType.JsonEnEn, elementWord.fileName
            )
    }

    internal fun playAudio(item: ObjectWordAPI) {
        // The accent preference is read at call time, unlike the font settings. When the chosen
        // accent has no file name, nothing plays and there is no speech fallback.
        val audioUrl = if (AppPreferences.isAmericanAccent) {
            item.extensionWord?.audios?.enUS?.fileName
        } else {
            item.extensionWord?.audios?.enGB?.fileName
        }
        audioUrl?.let { PlayAudio.sharedInstance.playAudio(it) }
    }

    /**
     * This private overload takes the word first and the voice second. It launches the overload
     * that takes them in the opposite order, on Dispatchers.IO.
     */
    private fun playTextToSpeech(
        elementWord: ElementWord, languageVoice: LanguageVoice
    ) {
        lifecycleScope.launch(Dispatchers.IO) { playTextToSpeech(languageVoice, elementWord) }
    }

    internal fun setListeners(
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
        elementWord: ElementWord,
        objectWordAPI: ObjectWordAPI?,
        customToolTip: ToolPopupWindows
    ) {
        // A recorded US or UK file is played when its file name exists. Otherwise the matching
        // text-to-speech voice reads elementWord.
        binding.btnUSSpeaker.setOnClickListener {
            it.pulse()
            val audioUrl = objectWordAPI?.extensionWord?.audios?.enUS?.fileName
            audioUrl?.let {
                PlayAudio.sharedInstance.playAudio(it)
            }
                ?: playTextToSpeech(elementWord, LanguageVoice.EnglishUS)
        }

        binding.btnUKSpeaker.setOnClickListener {
            it.pulse()
            val audioUrl = objectWordAPI?.extensionWord?.audios?.enGB?.fileName
            audioUrl?.let { PlayAudio.sharedInstance.playAudio(it) }
                ?: playTextToSpeech(elementWord, LanguageVoice.EnglishUK)
        }

        // The popup is dismissed whether or not dictionaryHandler is present.
        binding.llEnEn.setOnClickListener {
            it.pulse()
            dictionaryHandler?.showDictionary(elementWord.word, DataDictionaryType.EN_EN)
            customToolTip.dismissTooltip()
        }

        binding.llEnVi.setOnClickListener {
            it.pulse()
            dictionaryHandler?.showDictionary(elementWord.word, DataDictionaryType.EN_VI)
            customToolTip.dismissTooltip()
        }

        // "Already knew" passes the word to setElementSpannableString and closes the popup.
        // "Should learn" saves the word and leaves the popup open.
        binding.btnAlreadyKnew.setOnClickListener {
            it.pulse()
            spannableStringDataModel.setElementSpannableString(elementWord)
            customToolTip.dismissTooltip()
        }

        binding.btnShouldLearn.setOnClickListener {
            it.pulse()
            spannableStringDataModel.saveElementWord(elementWord)
        }
    }

    internal fun setupPronunciation(
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding, objectWordAPI: ObjectWordAPI
    ) {
        // When ipa is null, both IPA fields keep the text from the layout.
        objectWordAPI.extensionWord?.ipa?.let {
            binding.tvIpaUS.text = it.enUS
            binding.tvIpaUK.text = it.enGB
        }
    }

    /**
     * Only launches the background task and returns at once.
     */
    internal fun fetchTranslation(
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding, wordSelected: String
    ) {
        lifecycleScope.launch(Dispatchers.IO) { fetchTranslationTask(binding, wordSelected) }
    }

    internal fun showTranslationTooltip(
        binding: ItemViewDialogueOfModuleCommonBinding, translatedText: String
    ) {
        // Builds views, so it must run on the main thread. The tooltip is anchored to the dialogue
        // text, uses at most 80% of the screen width and shows for 24000 ms.
        val displayMetrics = mContext.resources.displayMetrics
        val toolTipStyleId = R.style.shared_ToolTipAltStyle

        // TOUCH_ANYWHERE_NO_CONSUME closes the tooltip on any touch and still passes that touch to
        // the view beneath.
        val toolTip = Tooltip.Builder(mContext).anchor(binding.tvDetail, 0, 0, false)
            .text(translatedText).styleId(toolTipStyleId)
            .maxWidth((displayMetrics.widthPixels * 0.8).toInt()).arrow(true)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME).showDuration(24000).overlay(true)
            .create()

        toolTip.show(binding.tvDetail, Tooltip.Gravity.TOP, true)
    }

    companion object {
        /**
         * Used as the log tag for the sizing messages.
         */
        internal var TAG = "DialogueAdapter"
    }
}
