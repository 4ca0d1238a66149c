/*
 * Renders a list of word-result rows in a RecyclerView: rows whose key is "Examples:" become
 * nested example lists, and every other row becomes styled detail text whose words or lines are
 * clickable. Tapping a span, or a word selection reported by the details view, opens a tooltip
 * popup. For that popup the adapter looks for a cached JSON file for the word under the app's data
 * directory, parses it or downloads it first, then fills in pronunciation, audio buttons,
 * translation and styling. Popup buttons go through companion helpers to play recorded audio or
 * text-to-speech, open a dictionary via the optional handler, or pass the word to the shared data
 * model. onCreateViewHolder must run before any binding or popup work, because it sets the
 * context, frame size and helpers that the other methods read.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.adapter

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.LanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper.TextToSpeechHelper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper.TranslationHelper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.listeners.SelectableWordListeners
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ArrowCustomised
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.R
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewResultExampleOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewResultWordApiOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.adapter.ExampleAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.model.SpannableStringDataModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.model.WordResultsListModel

import java.io.File
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * spannableStringDataModel receives words marked as known or to-learn from the popup. When
 * dictionaryHandler is null, the dictionary buttons only dismiss the popup. lifecycleScope runs
 * all background loading, parsing, translation and speech work.
 */
class WordResultsViewAdapter(
    private val spannableStringDataModel: SpannableStringDataModel,
    private val dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null,
    val lifecycleScope: CoroutineScope
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order. addData only appends, so earlier rows keep their positions.
     */
    private val dataList = mutableListOf<WordResultsListModel>()
    /**
     * Frame size from bestFrameSizeView, set in onCreateViewHolder. It stays 0 until then, which
     * makes every computed text size 0.
     */
    private var closeFrameSizeView = 0
    /**
     * Assigned from the parent in each onCreateViewHolder. Reading it before the first holder is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Both language codes are read from AppPreferences once, when the adapter is built, so later
     * preference changes are not seen by this instance.
     */
    val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    val codeLanguageLearn = AppPreferences.codeLanguageLearn


    /**
     * Font table indexed by fontStyle. Each entry's raw field is the resource id handed to
     * ResourcesCompat.getFont.
     */
    private val modelFont = ModelFont.modes

    /**
     * Style values are captured once at construction, like the language codes.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor

    /**
     * Multipliers used as fontSize × factor × closeFrameSizeView. For example, a fontSize of 100
     * and a frame size of 1000 give 100 × 0.0004 × 1000 = 40 sp with fontBig.
     */
    private var fontBig = 0.0004F
    private val fontMedium = 0.00035F
    private val fontSmall = 0.0005F
    private val fontSmaller = 0.0004F

    /**
     * Rebuilt in every onCreateViewHolder with the learning-language code. playTextToSpeech uses
     * whichever instance was created last.
     */
    private lateinit var textToSpeechHelper: TextToSpeechHelper

    /**
     * Assigned the TranslationHelper object in onCreateViewHolder, so fetchTranslation depends on
     * at least one holder having been created.
     */
    lateinit var translationHelper: TranslationHelper

    /**
     * Scales the text with the frame size and applies the chosen font. Needs mContext and
     * closeFrameSizeView to be set already.
     */
    private fun applyItemStyles(textView: TextView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        textView.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }

    /**
     * Holder for rows keyed "Examples:". Styling runs once at creation, so size and font persist
     * across rebinding of this holder.
     */
    inner class ItemViewHolderExamples(val binding: ItemViewResultExampleOfModuleWordsApiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            applyItemStyles(binding.tvKeyWordResultWord)
        }

    }

    /**
     * Holder for every other row. Both the key view and the details view get the shared sizing and
     * font at creation.
     */
    inner class ItemViewHolderOthers(val binding: ItemViewResultWordApiOfModuleWordsApiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            applyItemStyles(binding.tvKeyWordResultWord)
            applyItemStyles(binding.tvDetailsResultWord)
        }
    }

    /**
     * Turns the row's details into ExampleModel items and shows them in a nested list, with a
     * fresh ExampleAdapter built on every bind.
     */
    private fun bindExampleItem(holder: RecyclerView.ViewHolder, position: Int) {

        val binding = (holder as ItemViewHolderExamples).binding
        val model = dataList[position]

        // Set the keyWord text
        binding.tvKeyWordResultWord.setText(model.keyWord)

        // Collect the examples as ExampleModel items
        val examplesList = mutableListOf<ExampleModel?>()
        // details is untyped. A String gives one example. A List gives one example per String
        // element, dropping elements of other types. Anything else leaves the list empty.
        val details = model.details


        // Check if details is a String or a List<String>
        when (details) {
            is String -> {
                // If details is a String, convert it to an ExampleModel and add it to examplesList
                System.out.println("Details is a String: $details")
                examplesList.add(
                    ExampleModel(
                        details,
                        null,
                        null
                    )
                )
            }

            is List<*> -> {
                // If it's a List, add its String items to examplesList
                val stringList = details.filterIsInstance<String>()
                if (stringList.isNotEmpty()) {
                    System.out.println("Details is a List<String>: $stringList")
                    stringList.forEach { detailString ->
                        examplesList.add(
                            ExampleModel(
                                detailString,
                                null,
                                null
                            )
                        )
                    }
                } else {
                    System.out.println("Details is a List, but not List<String>")
                }
            }

            else -> {
                System.out.println("model.details is neither a String nor a List")
            }
        }

        // Initialize the ExampleAdapter with the examplesList

        val mAdapterExample = ExampleAdapter(
            spannableStringDataModel,
            examplesList,
            dictionaryHandler,
            lifecycleScope
        )

        // Set up the RecyclerView with appropriate animations and adapter
        binding.rVExamples.apply {
            // Set the adapter with the examplesList
            adapter = mAdapterExample
            // The wrap-content layout manager lets the nested list size itself inside the outer
            // row.
            layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            // Change animations are turned off so that rebinding the same nested rows does not
            // cross-fade them.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.shared_layout_animation_fall_bottom
            )
        }

        // Add the examplesList to the adapter and notify changes
        if (examplesList.isNotEmpty()) {
            // addData is called only for a non-empty list, and null entries are filtered out
            // first.
            Log.d("TAG", "bindExampleItem:isNotEmpty $examplesList")
            mAdapterExample.addData(examplesList.filterNotNull())

        }
        Log.d("TAG", "bindExampleItem: $examplesList")
    }

    /**
     * Binds a non-example row. The key is set as plain text, and the details become clickable
     * spans through createSpannableString.
     */
    private fun bindOtherItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Retrieve binding and model
        val binding = (holder as ItemViewHolderOthers).binding
        val model = dataList[position]

        // Set the text for the TextView with the keyWord
        binding.tvKeyWordResultWord.text = model.keyWord

        // Check if details is a String or List<String>
        val details = model.details

        // Example: details of ["a", 3, "b"] renders only "a" and "b", on two lines. A list with no
        // String elements clears the details view.
        when (details) {
            is String -> {
                // If details is a String, create a SpannableString for it
                println("Details is a String: $details")
                createSpannableString(binding, details)
            }

            is List<*> -> {
                // If details is a List<String>, handle the list
                val stringList = details.filterIsInstance<String>()
                // Only the string entries are rendered. When there are none, the details view
                // is cleared.
                if (stringList.isNotEmpty()) {
                    println("Details is a List<String>: $stringList")
                    createSpannableString(binding, stringList)
                } else {
                    println("Details is a List, but not List<String>")
                    binding.tvDetailsResultWord.text = ""
                }
            }

            else -> {
                println("model.details is neither a String nor a List")
            }
        }
    }

    /**
     * Builds a span set over details in which each clickable range opens the tooltip for that
     * range. A String is split into space-separated words. A List becomes one HTML-converted line
     * per String element.
     */
    private fun createSpannableString(
        binding: ItemViewResultWordApiOfModuleWordsApiBinding,
        details: Any
    ) {
        val spannableString: SpannableString
        // Running character offset where the next range starts. It must advance by exactly each
        // range's length plus one separator character to stay aligned with the text.
        var index = 0 // Tracks the current position in the string

        when (details) {
            is String -> {
                // If details is a single String
                spannableString = SpannableString(details)

                // Split the string by spaces
                val words = details.split(" ").map { it.trim() } // Trim spaces around words

                // Apply spans for each word
                words.forEach { word ->
                    val start = index
                    // For "big red dog" the ranges are 0–3, 4–7 and 8–11. A double space yields an
                    // empty piece with a zero-length range, which still advances index by one, so
                    // later words stay aligned.
                    val end = start + word.length

                    // Apply foreground color
                    spannableString.setSpan(
                        ForegroundColorSpan(textColor),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Apply background color
                    spannableString.setSpan(
                        BackgroundColorSpan(Color.parseColor("#00000000")), // Transparent background
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Apply clickable span for the word
                    spannableString.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val cleanedWord = word.trim() // Clean word (remove extra spaces)
                            println("Clicked on: $cleanedWord")
                            showToolTip(binding, widget as TextView, cleanedWord, 0, 0)
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // Move the index to the next word, adding 1 for the space separator
                    index += word.length + 1
                }
            }

            is List<*> -> {
                // If details is a List<String>, join it with '\n' separator, converting each item from HTML
                val stringList = details.filterIsInstance<String>()
                // Each element is converted from HTML before joining, so the offsets are computed
                // on the displayed text rather than the raw markup.
                val combinedText = stringList.joinToString("\n") { htmlToCharSequence(it) }

                // Create a SpannableString for the combined text
                spannableString = SpannableString(combinedText)

                // Apply spans for each item of the list
                stringList.forEach { item ->
                    val start = index
                    // For ["<b>run</b>", "walk"] the text is "run\nwalk" and the ranges are 0–3
                    // and 4–8. Each converted length is measured again here with the same
                    // conversion used for the join.
                    val end = start + htmlToCharSequence(item).length

                    // Apply foreground color
                    spannableString.setSpan(
                        ForegroundColorSpan(textColor),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Apply background color
                    spannableString.setSpan(
                        BackgroundColorSpan(Color.parseColor("#00000000")), // Transparent background
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Apply clickable span for the item
                    spannableString.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val cleanedWord = item.trim() // Clean item (remove extra spaces)
                            println("Clicked on: $cleanedWord")
                            showToolTip(binding, widget as TextView, cleanedWord, 0, 0)
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // Move the index to the next item, adding 1 for the line separator
                    index += (end - start) + 1
                }
            }

            else -> {
                // Other types leave the view unchanged and install no tooltip listener.
                println("Unsupported type for createSpannableString: ${details::class.java}")
                return
            }
        }

        // Apply the span to the TextView
        binding.tvDetailsResultWord.text = spannableString
        // LinkMovementMethod is required for taps on ClickableSpan ranges to be delivered.
        binding.tvDetailsResultWord.movementMethod = LinkMovementMethod.getInstance()
        applyItemStyles(binding.tvDetailsResultWord)
        // Initialize the SelectableWordListeners
        binding.tvDetailsResultWord.setToolTipListener(createToolTipListener(binding))
    }

    /**
     * Wraps showToolTip so that word-selection events reported by the details view open the same
     * popup as span clicks.
     */
    private fun createToolTipListener(binding: ItemViewResultWordApiOfModuleWordsApiBinding): SelectableWordListeners {
        return object : SelectableWordListeners {
            override fun onWordSelected(
                anchorView: TextView,
                wordSelected: String,
                lineNumber: Int,
                width: Int
            ) {
                showToolTip(binding, anchorView, wordSelected, lineNumber, width)
            }
        }
    }

    /**
     * Builds a fresh arrow and popup on every call, starts filling its content, then asks the
     * details view to show it anchored at the selected word.
     */
    internal fun showToolTip(
        binding: ItemViewResultWordApiOfModuleWordsApiBinding,
        anchorView: TextView,
        wordSelected: String,
        lineNumber: Int,
        width: Int
    ) {

        val arrowCustomised = ArrowCustomised.Builder(mContext)
            .setArrowColor(
                ContextCompat.getColor(
                    mContext, R.color.shared_material_lightblue400
                )
            )
            .setArrowSize(25)
            .build()

        // The popup uses the helpers module's custom layout and closes on outside touches. It is
        // given 0.8 as its screen-width fraction and 3000 as its auto-dismiss duration.
        val toolTipWindow = ToolPopupWindows.ToolTipBuilder(mContext)
            .setCustomLayout(R.layout.custom_layout_tool_tip_pop_up_word_of_module_helpers)
            .setIsOutsideTouchable(true)
            .setWidthPercentsFromScreen(0.8)
            .setAutoDismissDuration(3000)
            .setArrowCustomizer(arrowCustomised)
            .build()

        // Content loading starts before the window is shown, and the views fill in asynchronously
        // afterwards.
        initCustomView(toolTipWindow, wordSelected)
        binding.tvDetailsResultWord.showToolTipWindow(
            anchorView, wordSelected, lineNumber, width, toolTipWindow
        )

    }

    /**
     * Does nothing if the popup has no inflated custom view. Otherwise work starts on the IO
     * dispatcher: the JSON file name is derived from the word, a cached file is parsed or a
     * download is started, and view updates are moved back to Main.
     */
    private fun initCustomView(toolPopupWindows: ToolPopupWindows, wordSelected: String) {
        toolPopupWindows.getCustomInflatedView()?.let { view ->
            val binding = CustomLayoutToolTipPopUpWordOfModuleHelpersBinding.bind(view)
            lifecycleScope.launch(Dispatchers.IO) {


                // ElementWord pairs the displayed word with its derived file name, which the
                // cache, download and speech paths all use.
                val elementWord = ElementWord(wordSelected, getValidFileName(wordSelected))

                Log.d("elementWord", elementWord.toString())
                val file = File(
                    "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/json_en_en",
                    elementWord.fileName
                )

                // A cached file is parsed right here on the IO thread. Only the view work inside
                // the callbacks is posted to Main.
                if (file.exists()) {
                    parseData(file, object : ParseDataListener {
                        override fun onComplete(objectWordAPI: ObjectWordAPI) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                setupPronunciation(binding, objectWordAPI)
                                setListeners(binding, elementWord, objectWordAPI, toolPopupWindows)

                                playAudio(objectWordAPI)

                            }
                        }

                        override fun onFail(errorInfo: String) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                // A failed parse still wires the buttons, passing a null
                                // ObjectWordAPI, so the speaker buttons fall back to
                                // text-to-speech.
                                setListeners(binding, elementWord, null, toolPopupWindows)
                            }
                        }

                        override fun onLoading() {
                        }

                    })

                } else {
                    // When there is no cached file, the download is started from the Main
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        initiateDownload(binding, elementWord, toolPopupWindows)
                    }
                }

                // The word, translation, language row and styling are set whether or not the JSON
                // was found. The parse callbacks launch separately, so their pronunciation updates
                // can land before or after this block.
                withContext(Dispatchers.Main) {
                    setupVocab(binding, wordSelected)
                    fetchTranslation(binding, wordSelected)
                    setLanguageViewVisibility(binding)
                    applyFontAndSize(binding)
                    applyTypeface(binding)
                    applyTextColor(binding)
                }
            }
        }

    }

    /**
     * Requests a translation from the learning language to the speaking language on IO. The catch
     * covers only exceptions thrown by the call itself, and then writes the fixed error text on
     * Main.
     */
    internal fun fetchTranslation(
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
        wordSelected: String
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                translationHelper.fetchTranslationSmart(
                    context = mContext,
                    text = wordSelected,
                    sourceLang = codeLanguageLearn.toString(),
                    targetLang = codeLanguageSpeak.toString(),
                    apiKey = "YOUR_GOOGLE_API_KEY",
                    onResult = { translatedText ->
                        val translation = translatedText
                        binding.setTranslationText(translation)
                    },
                    onError = {
                        binding.showTranslationError()
                    }
                )
            } catch (e: Exception) {
                Log.e("TranslateError", "Translation failed", e)
                withContext(Dispatchers.Main) {
                    binding.tvVocabTranslate.text = "Translation Error"
                }
            }
        }
    }

    private fun CustomLayoutToolTipPopUpWordOfModuleHelpersBinding.setTranslationText(translation: String) {
        tvVocabTranslate.text = translation
    }

    private fun CustomLayoutToolTipPopUpWordOfModuleHelpersBinding.showTranslationError() {
        Log.d(TAG, "Translation Error")
        tvVocabTranslate.text = "Translation Error"
    }

    /**
     * Example: " Ice Cream! " trims to "Ice Cream!", becomes "Ice_Cream!", drops "!" to give
     * "Ice_Cream", lowercases to "ice_cream", and ends as "ice_cream.json". Locale.US keeps the
     * lowercasing independent of the device locale.
     */
    internal fun getValidFileName(fileName: String): String {
        return fileName
            .trim()
            .replace(" ", "_")
            .replace("[^A-Za-z0-9_.-]".toRegex(), "")
            .lowercase(Locale.US).plus(".json")
    }

    /**
     * Downloads the word's JsonEnEn file and, once it finishes, parses the same path that
     * initCustomView checks. Any download or parse failure wires the buttons without word data.
     */
    internal fun initiateDownload(
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
        elementWord: ElementWord,
        toolPopupWindows: ToolPopupWindows
    ) {
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {
                Log.d(TAG, "Download started: ${elementWord.fileName}")
            }

            override fun onProgress(progress: Int) {
                Log.d(TAG, "Download progress (${progress}%): ${elementWord.fileName}")
            }

            override fun onFail(errorInfo: String) {
                Log.d(TAG, "Download failed: $errorInfo")
                setListeners(binding, elementWord, null, toolPopupWindows)
            }

            override fun onFinishDownload() {
                Log.d(TAG, "Download finished: ${elementWord.fileName}")
                // Must match the directory checked in initCustomView, or a downloaded file would
                // never be found as cached on later lookups.
                val file = File(
                    "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/json_en_en",
                    elementWord.fileName
                )
                // Unlike the cached path, these callbacks run the view updates directly, without
                // switching dispatcher.
                parseData(file, object : ParseDataListener {
                    override fun onComplete(objectWordAPI: ObjectWordAPI) {
                        Log.d(TAG, "Parsing complete: ${elementWord.fileName}")
                        setupPronunciation(binding, objectWordAPI)
                        setListeners(binding, elementWord, objectWordAPI, toolPopupWindows)

                        playAudio(objectWordAPI)

                    }

                    override fun onFail(errorInfo: String) {
                        Log.d(TAG, "Parsing failed: $errorInfo")

                        setListeners(binding, elementWord, null, toolPopupWindows)
                    }

                    override fun onLoading() {
                        Log.d(TAG, "Parsing downloaded file: ${elementWord.fileName}")
                    }
                })
            }
        }).download(
            datatype = DataDownloadType.JsonEnEn, filename = elementWord.fileName
        )
    }

    /**
     * Plays audio automatically when the popup loads, picking the enUS or enGB recording by the
     * accent preference. If the extension word, the audio entry or the file name is missing,
     * nothing plays, and unlike the speaker buttons there is no text-to-speech fallback here.
     */
    internal fun playAudio(item: ObjectWordAPI) {
        val audioFileName = if (AppPreferences.isAmericanAccent) {
            // If American, use the enUS audio
            item.extensionWord?.audios?.enUS?.fileName
        } else {
            // If British, use the enGB audio
            item.extensionWord?.audios?.enGB?.fileName
        }

        audioFileName?.let { fileName ->
            PlayAudio.sharedInstance.playAudio(fileName)
        }
    }

    /**
     * onLoading is always called first. A missing file reports "File not found", and any exception
     * from fromJson is reported with its message or "Unknown error".
     */
    internal fun parseData(file: File, listener: ParseDataListener) {
        listener.onLoading()
        if (file.exists()) {
            try {
                val objectWordAPI = ObjectWordAPI.fromJson(file)
                objectWordAPI?.let {
                    listener.onComplete(it)
                }
            } catch (e: Exception) {
                listener.onFail(e.message ?: "Unknown error")
            }
        } else {
            listener.onFail("File not found")
        }
    }

    /**
     * Callbacks run on whichever thread called parseData.
     */
    interface ParseDataListener {
        fun onLoading()
        fun onComplete(objectWordAPI: ObjectWordAPI)
        fun onFail(errorInfo: String)
    }

    internal fun setLanguageViewVisibility(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        // The EN-VI dictionary row is shown only when the speaking-language code equals "vi".
        binding.llEnVi.visibility = if (codeLanguageSpeak == "vi") View.VISIBLE else View.GONE
    }

    /**
     * Binds all six popup buttons to companion handlers, capturing objectWordAPI as given,
     * including null. Calling this again replaces the earlier listeners.
     */
    internal fun setListeners(
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
        elementWord: ElementWord,
        objectWordAPI: ObjectWordAPI?,
        toolPopupWindows: ToolPopupWindows
    ) {

        binding.btnUSSpeaker.setOnClickListener { onUsSpeakerClick(objectWordAPI, this, elementWord, it) }
        binding.btnUKSpeaker.setOnClickListener { onUkSpeakerClick(objectWordAPI, this, elementWord, it) }
        binding.llEnEn.setOnClickListener { onEnEnDictionaryClick(this, elementWord, toolPopupWindows, it) }
        binding.llEnVi.setOnClickListener { onEnViDictionaryClick(this, elementWord, toolPopupWindows, it) }
        // "Already knew" hands the word to the data model and closes the popup. "Should learn"
        // saves the word and leaves the popup open.
        binding.btnAlreadyKnew.setOnClickListener { onSetSpannableClick(this, elementWord, toolPopupWindows, it) }
        binding.btnShouldLearn.setOnClickListener { onSaveWordClick(this, elementWord, it) }

    }

    internal fun setupPronunciation(
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
        objectWordAPI: ObjectWordAPI
    ) {
        // Without IPA data, both IPA views keep their previous text.
        objectWordAPI.extensionWord?.ipa?.let { ipa ->
            binding.tvIpaUS.setText(ipa.enUS)
            binding.tvIpaUK.setText(ipa.enGB)
        }
    }


    internal fun setupVocab(
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
        vocab: String
    ) {
        binding.tvVocab.setText(vocab)
    }

    /**
     * Speaks the word on IO using a randomly chosen voice config for languageVoice, or for
     * EnglishUS when none is given. Errors are only logged.
     */
    private fun playTextToSpeech(
        elementWord: ElementWord, languageVoice: LanguageVoice? = null
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            val modelTextToSpeechConfig = languageVoice?.let {
                ModelTextToSpeechConfig.getConfigLanguageVoice(languageVoice)
            }?.random() ?: ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishUS)
                .random()

            Log.d("languageVoice", "languageVoice$languageVoice")
            Log.d("modelTextToSpeechConfig", "modelTextToSpeechConfig$modelTextToSpeechConfig")

            // The derived file name is passed along with the text to the speech helper.
            textToSpeechHelper.speakText(text = elementWord.word,
                fileName = elementWord.fileName,
                setSpeed = 1F,
                customVoiceType = modelTextToSpeechConfig,
                listener = object : TextToSpeechHelper.OnTextToSpeechListener {
                    override fun onTextToSpeechError(message: String) {
                        Log.d(TAG, message)
                    }

                    override fun onCompletion() {

                    }

                    override fun onPlaying() {

                    }
                })
        }
    }

    /**
     * The word uses the fontBig multiplier and the translation uses fontMedium. With a fontSize of
     * 100 and a frame size of 1000, that gives 40 sp and 35 sp.
     */
    internal fun applyFontAndSize(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        binding.tvVocab.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, (fontSize * fontBig * closeFrameSizeView)
        )
        binding.tvVocabTranslate.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView
        )
    }

    internal fun applyTypeface(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        binding.tvVocab.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvVocabTranslate.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }

    internal fun applyTextColor(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        binding.tvVocab.setTextColor(textColor)
        binding.tvVocabTranslate.setTextColor(textColor)
    }

    /**
     * Appends the rows and refreshes the whole list. This adapter has no method that removes rows.
     */
    fun addData(resultWordListModel: List<WordResultsListModel>) {
        this.dataList.addAll(resultWordListModel)
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    /**
     * The match is exact and case-sensitive, so a key of "examples:" or "Examples" becomes a
     * normal row.
     */
    override fun getItemViewType(position: Int): Int {
        // Items whose keyWord is "Examples:" are shown as example lists
        val item =
            dataList[position]
        return if (item.keyWord.equals("Examples:")) {
            VIEW_TYPE_ITEM_EXAMPLE
        } else {
            VIEW_TYPE_ITEM_OTHER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the holder's own view type instead of recomputing it, so the cast inside each bind
        // method matches the holder class created in onCreateViewHolder.
        val viewType = holder.itemViewType

        when (viewType) {
            VIEW_TYPE_ITEM_EXAMPLE -> bindExampleItem(holder, position)
            VIEW_TYPE_ITEM_OTHER -> bindOtherItem(holder, position)
        }
    }

    /**
     * Sets mContext and closeFrameSizeView before inflating, because the holder init blocks need
     * them for applyItemStyles. The speech and translation helpers are also reassigned here on
     * every call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        closeFrameSizeView = parent.bestFrameSizeView()
        // Initialize TextToSpeechHelper
        textToSpeechHelper = TextToSpeechHelper(mContext, codeLanguageLearn.toString())
        // Initialize TranslationHelper
        translationHelper = TranslationHelper

        // Any view type other than VIEW_TYPE_ITEM_EXAMPLE gets the general holder.
        return if (viewType == VIEW_TYPE_ITEM_EXAMPLE) {
            val exampleBinding = ItemViewResultExampleOfModuleWordsApiBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ItemViewHolderExamples(exampleBinding)
        } else {
            val otherBinding = ItemViewResultWordApiOfModuleWordsApiBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ItemViewHolderOthers(otherBinding)
        }
    }

    companion object {
        /**
         * Log tag shared by the adapter's download, translation and speech logs.
         */
        var TAG = WordResultsViewAdapter::class.java.simpleName
        const val VIEW_TYPE_ITEM_EXAMPLE = 0
        const val VIEW_TYPE_ITEM_OTHER = 1

        /**
         * Handles the US speaker button click.
         * Plays US audio from extension word if available, otherwise uses TTS.
         *
         * @param api The API object for word definitions
         * @param adapter The adapter instance
         * @param word The word to play
         */
        fun onUsSpeakerClick(
            api: ObjectWordAPI?, adapter: WordResultsViewAdapter, word: ElementWord,
            view: View
        ) {
            // The handlers live in the companion, so the click lambdas in setListeners pass the
            // adapter explicitly.
            playUsAudioOrSpeak(api, adapter, word, view)
        }

        /**
         * Handles the UK speaker button click.
         * Plays UK audio from extension word if available, otherwise uses TTS.
         *
         * @param api The API object for word definitions
         * @param adapter The adapter instance
         * @param word The word to play
         */
        fun onUkSpeakerClick(
            api: ObjectWordAPI?, adapter: WordResultsViewAdapter, word: ElementWord,
            view: View
        ) {
            playUkAudioOrSpeak(api, adapter, word, view)
        }

        /**
         * Handles EN-VI dictionary button click.
         * Shows English-Vietnamese dictionary for the word.
         *
         * @param adapter The adapter instance
         * @param word The word to search in dictionary
         * @param windows The popup window to dismiss
         */
        fun onEnViDictionaryClick(
            adapter: WordResultsViewAdapter,
            word: ElementWord,
            windows: ToolPopupWindows,
            view: View
        ) {
            // The private helper pulses the button before opening the dictionary.
            showEnViDictionary(adapter, word, windows, view)
        }

        /**
         * Handles EN-EN dictionary button click.
         * Shows English-English dictionary for the word.
         *
         * @param adapter The adapter instance
         * @param word The word to search in dictionary
         * @param windows The popup window to dismiss
         */
        fun onEnEnDictionaryClick(
            adapter: WordResultsViewAdapter,
            word: ElementWord,
            windows: ToolPopupWindows,
            view: View
        ) {
            showEnEnDictionary(adapter, word, windows, view)
        }

        /**
         * Handles the should-learn button click.
         * Saves the word through the data model.
         *
         * @param adapter The adapter instance
         * @param word The word to save
         */
        fun onSaveWordClick(adapter: WordResultsViewAdapter, word: ElementWord, view: View) {
            saveElementWord(adapter, word, view)
        }

        /**
         * Handles already knew button click.
         * Passes the word to the data model as the spannable element.
         *
         * @param adapter The adapter instance
         * @param word The word to pass on
         * @param windows The popup window to dismiss
         */
        fun onSetSpannableClick(
            adapter: WordResultsViewAdapter,
            word: ElementWord,
            windows: ToolPopupWindows,
            view: View
        ) {
            setSpannableWord(adapter, word, windows, view)
        }

        /**
         * Converts an HTML string to its plain text.
         *
         * @param item The HTML string to convert
         * @return The plain text
         */
        fun htmlToCharSequence(item: String): CharSequence {
            // createSpannableString uses this both to build the joined text and to measure range
            // lengths, which keeps the two in step.
            return toHtmlText(item)
        }

        // Private helper functions
        /**
         * Plays US audio from extension word or uses TTS as fallback.
         */
        private fun playUsAudioOrSpeak(
            api: ObjectWordAPI?, adapter: WordResultsViewAdapter, word: ElementWord,
            view: View
        ) {
            // The recorded file is preferred. Text-to-speech with the US voice runs when api is
            // null or has no enUS file name.
            view.pulse()
            if (api != null) {
                val fileName = api.extensionWord?.audios?.enUS?.fileName
                if (fileName != null) {
                    PlayAudio.sharedInstance.playAudio(fileName)
                    return
                }
            }
            adapter.playTextToSpeech(word, LanguageVoice.EnglishUS)
        }

        /**
         * Plays UK audio from extension word or uses TTS as fallback.
         */
        private fun playUkAudioOrSpeak(
            api: ObjectWordAPI?, adapter: WordResultsViewAdapter, word: ElementWord,
            view: View
        ) {
            // Same order as the US path, but with the enGB recording and the UK voice.
            view.pulse()
            if (api != null) {
                val fileName = api.extensionWord?.audios?.enGB?.fileName
                if (fileName != null) {
                    PlayAudio.sharedInstance.playAudio(fileName)
                    return
                }
            }
            adapter.playTextToSpeech(word, LanguageVoice.EnglishUK)
        }

        /**
         * Shows EN-VI dictionary popup.
         */
        private fun showEnViDictionary(
            adapter: WordResultsViewAdapter, word: ElementWord, windows: ToolPopupWindows,
            view: View
        ) {
            view.pulse()
            // With no dictionary handler, the popup is still dismissed.
            adapter.dictionaryHandler?.showDictionary(word.word, DataDictionaryType.EN_VI)
            windows.dismissTooltip()
        }

        /**
         * Shows EN-EN dictionary popup.
         */
        private fun showEnEnDictionary(
            adapter: WordResultsViewAdapter, word: ElementWord, windows: ToolPopupWindows,
            view: View
        ) {
            view.pulse()
            adapter.dictionaryHandler?.showDictionary(word.word, DataDictionaryType.EN_EN)
            windows.dismissTooltip()
        }

        /**
         * Sets the word as the spannable element and dismisses the popup.
         */
        private fun setSpannableWord(
            adapter: WordResultsViewAdapter, word: ElementWord, windows: ToolPopupWindows,
            view: View
        ) {
            view.pulse()

            // The word reaches the data model before the popup closes.
            adapter.spannableStringDataModel.setElementSpannableString(word)
            windows.dismissTooltip()
        }

        /**
         * Saves word through the data model.
         */
        private fun saveElementWord(adapter: WordResultsViewAdapter, word: ElementWord, view: View) {
            view.pulse()

            // The popup stays open after saving.
            adapter.spannableStringDataModel.saveElementWord(word)
        }

        /**
         * Converts HTML to plain text using the legacy parsing mode.
         */
        private fun toHtmlText(item: String): CharSequence {
            // toString drops any spans that HtmlCompat produced, leaving plain characters whose
            // length createSpannableString measures.
            return HtmlCompat.fromHtml(item, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        }
    }
}
