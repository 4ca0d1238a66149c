/*
 * Shows a word lookup result as a RecyclerView list in which each row is a keyword heading with
 * its details, and a row whose keyword is "Examples:" holds a nested list of example sentences.
 * Rows are appended through addData. onCreateViewHolder captures the context and frame size that
 * holder init blocks and later text sizing read, so it must run before any row is bound. Plain
 * detail rows are split into ';' segments and made word-selectable; selecting a word opens a
 * tooltip that translates it in the background, can speak it from a cached or freshly synthesized
 * MP3, and hands it to the shared SpannableStringDataModel for search or saving.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewResultExampleOfModuleWordsApiBinding as ItemResultExampleBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewResultWordApiOfModuleWordsApiBinding as ItemResultWordApiBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.listeners.SelectableWordListeners
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ArrowCustomised
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.adapter.ExampleAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.word.model.ResultWordListModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.model.SpannableStringDataModel
import com.google.cloud.texttospeech.v1.AudioConfig
import com.google.cloud.texttospeech.v1.AudioEncoding
import com.google.cloud.texttospeech.v1.SsmlVoiceGender
import com.google.cloud.texttospeech.v1.SynthesisInput
import com.google.cloud.texttospeech.v1.TextToSpeechClient
import com.google.cloud.texttospeech.v1.VoiceSelectionParams
import com.google.cloud.translate.Translate
import com.google.protobuf.ByteString
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ResultWordListViewAdapter(
    private val speechClient: TextToSpeechClient,
    private val translateClient: Translate,
    private val spannableStringDataModel: SpannableStringDataModel,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows accumulate here in the order addData receives them; nothing in this adapter removes
     * them.
     */
    private val dataList = ArrayList<ResultWordListModel>()
    /**
     * Assigned in onCreateViewHolder; as a lateinit property, reading it before the first holder
     * is created throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Read once when the adapter is created, so a preference change made later is not seen by an
     * existing adapter; it is used as the target language for tooltip translations.
     */
    private var codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = "en"
    /**
     * When false, the tooltip shows the selected word without any translation request.
     */
    private val checkGoogleTranslateContainLanguageCode =
        AppPreferences.checkGoogleTranslateContainLanguageCode
    /**
     * Indexed by fontStyle to pick the typeface resource, so fontStyle must be a valid index into
     * this list.
     */
    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * Scale factors multiplied by fontSize and closeFrameSizeView to get sizes in sp; for example
     * fontSize 20 and a frame size of 1500 give 20 × 0.0007 × 1500 = 21 sp for headings and 18 sp
     * with fontMedium.
     */
    private var fontBig = 0.0007F
    private val fontMedium = 0.0006F
    private val fontSmall = 0.0005F
    private val fontSmaller = 0.0004F
    /**
     * Public and reassigned by each speakText playback, so it refers to the most recently started
     * player.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Delegates.notNull throws IllegalStateException if read before onCreateViewHolder assigns it,
     * which matters because holder init blocks and the tooltip sizing read it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Only an exact match of "Examples:" selects the nested-list layout; any other
            // keyword, including a different case or spacing, uses the plain layout.
            dataList[position].keyWord == "Examples:" -> ConstantKeyWord.VIEW_TYPE_ITEM_EXAMPLE
            else -> ConstantKeyWord.VIEW_TYPE_ITEM_OTHER
        }
    }

    /**
     * Appends to the existing rows instead of replacing them, then redraws the whole list.
     */
    fun addData(resultWordListModel: ArrayList<ResultWordListModel>) {
        dataList.addAll(resultWordListModel)
        notifyDataSetChanged()
    }

    @SuppressLint("RtlHardcoded")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both fields must be set before the holder is constructed below, because the holder init
        // blocks read mContext and closeFrameSizeView.
        mContext = parent.context
        closeFrameSizeView = bestFrameSizeView(parent)
        return when {
            viewType == ConstantKeyWord.VIEW_TYPE_ITEM_EXAMPLE -> {
                val binding = ItemResultExampleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemViewHolderExamples(binding)
            }

            else -> {
                val binding = ItemResultWordApiBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemViewHolderOthers(binding)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Xử lý ItemExamples
            ConstantKeyWord.VIEW_TYPE_ITEM_EXAMPLE -> {
                // Rebinds to the existing item view, so the binding stored in the holder is not
                // used here.
                val binding = ItemResultExampleBinding.bind(holder.itemView)
                val data = dataList[position]
                val keyWord = data.keyWord
                val details = data.details
                binding.tvKeyWordResultWord.text = keyWord

                // Convert 'tvDetailsResultWord' to 'rvExamples'
                val examplesList = arrayListOf<ExampleModel>()
                // Each non-empty line of details becomes one example; for "A cat.\n\nA dog." this
                // gives two entries, and null details give an empty nested list.
                details?.let { detailsText ->
                    detailsText.split("\n").forEach { line ->
                        if (line.isNotEmpty()) examplesList.add(ExampleModel(line, null))
                    }
                }

                // Init setUp recyclerView for examples
                val examplesListInitial = arrayListOf<ExampleModel?>()
                // A new ExampleAdapter is created on every bind, so a recycled row never keeps
                // examples from its previous position.
                val exampleAdapter =
                    ExampleAdapter(speechClient, translateClient, spannableStringDataModel, examplesListInitial)
                val examplesLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                binding.rVExamples.layoutManager = examplesLayoutManager
                binding.rVExamples.adapter = exampleAdapter
                // The adapter starts with an empty list and receives the examples through addData
                // after it is attached to the RecyclerView.
                exampleAdapter.addData(examplesList)
            }

            // Xử lý ItemResultWord
            ConstantKeyWord.VIEW_TYPE_ITEM_OTHER -> {
                val binding = ItemResultWordApiBinding.bind(holder.itemView)
                val data = dataList[position]
                val keyWord = data.keyWord
                val details = data.details
                binding.tvKeyWordResultWord.text = keyWord
                // With null details the plain text stays null and no colouring or word-selection
                // listener is attached.
                binding.tvDetailsResultWord.text = details
                details?.let {
                    // The trailing " ;" makes the last segment end with a separator like the
                    // others before createSpannableString colours the segments.
                    binding.tvDetailsResultWord.text = "$details ;"
                    // Replaces the plain text just set with the coloured spannable version and
                    // also resets text sizes and typefaces.
                    createSpannableString("$details ;", binding)
                    binding.tvDetailsResultWord.setToolTipListener(object : SelectableWordListeners {
                        @SuppressLint("SetTextI18n")
                        override fun onWordSelected(
                            anchorView: TextView,
                            wordSelected: String,
                            lineNumber: Int,
                            width: Int,
                        ) {
                            // A fresh tooltip is built for every selection; initCustomView fills
                            // its content before showToolTipWindow places it at the selected word
                            // using the line number and width the listener received.
                            val toolPopupWindows = ToolPopupWindows.ToolTipBuilder(binding.tvDetailsResultWord.context)
                                // Set the custom layout for the content of the tooltip
                                .setCustomLayout(R.layout.custom_layout_tool_tip_pop_up_word)
                                // Set whether the tooltip should be dismissed when touched outside
                                .setIsOutsideTouchable(true)
                                // Set the width of the tooltip as a percentage of the screen width
                                .setWidthPercentsFromScreen(0.8)
                                // Set the duration after which the tooltip should automatically be dismissed (in milliseconds)
                                .setAutoDismissDuration(3000)
                                // Customize the arrow of the tooltip
                                .setArrowCustomizer(
                                    ArrowCustomised.Builder(binding.tvDetailsResultWord.context) // context must not be null
                                        // Set color for the cloud of the tooltip
                                        .setArrowColor(
                                            ContextCompat.getColor(
                                                binding.tvDetailsResultWord.context,
                                                R.color.material_lightblue400
                                            )
                                        )
                                        // Set size for the cloud of the tooltip
                                        .setArrowSize(25)
                                        .build()
                                )
                                .build()

                            // Must run before the window is shown so the word, buttons and sizes
                            // are already in place.
                            initCustomView(toolPopupWindows, wordSelected)

                            binding.tvDetailsResultWord
                                .showToolTipWindow(anchorView, wordSelected, lineNumber, width, toolPopupWindows)
                        }
                    })
                }
            }
        }
    }

    /**
     * Spaces become underscores, characters outside letters, digits, '_', '.', ';' and ',' are
     * removed, the result is lowercased and ".json" is appended; "Big Cat!" becomes
     * "big_cat.json".
     */
    private fun getValidFileName(fileName: String): String {
        val silentFileName = fileName.trim().replace(" ", "_")
        val validFileName = silentFileName.replace("[^A-Za-z0-9_.;,]".toRegex(), "")
            .lowercase(Locale.ROOT)
        return "$validFileName.json"
    }

    /**
     * Does nothing when the tooltip has no inflated custom view.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun initCustomView(toolPopupWindows: ToolPopupWindows, wordSelected: String) {
        val customInflatedView = toolPopupWindows.getCustomInflatedView()
        if (customInflatedView != null) {
            // The ElementWord pairs the selected word with a file name derived from it, and both
            // the speak button and the search and save buttons use this same object.
            val word = ElementWord(word = wordSelected,
                fileName = wordSelected.let { getValidFileName(it) })

            customInflatedView.findViewById<TextView>(R.id.newText)
                .apply { text = wordSelected }
            // The translation request runs on the IO dispatcher and only the result is posted to
            // the main thread, because views can only be touched there. A failed request, for
            // example offline, is logged and leaves the description as it is.
            GlobalScope.launch(Dispatchers.IO) {
                if (checkGoogleTranslateContainLanguageCode) {
                    val translation = try {
                        translateClient.translate(
                            wordSelected,
                            Translate.TranslateOption.sourceLanguage(codeLanguageLearn),
                            Translate.TranslateOption.targetLanguage(codeLanguageSpeak.toString())
                        )
                    } catch (e: Exception) {
                        Log.d("ResultWordListViewAdapter", "Failed to translate: $e")
                        return@launch
                    }
                    launch(Dispatchers.Main) {
                        customInflatedView.findViewById<TextView>(R.id.newDescription)
                            .apply { text = translation.translatedText }
                    }
                }
            }

            // Listener callbacks are left empty, so playback state is not reflected in the
            // tooltip.
            customInflatedView.findViewById<ImageButton>(R.id.btnSpeak).setOnClickListener {
                speakText(word.word, word.fileName, object : ExampleAdapter.OnTextToSpeechListener {
                    override fun onPlaying() {
                    }

                    override fun onCompletion() {
                    }
                })
            }
            customInflatedView.findViewById<Button>(R.id.ibSearch).setOnClickListener {
                // Hands the word to the shared data model and closes the tooltip; what the search
                // does happens wherever that model is observed.
                spannableStringDataModel.setElementSpannableString(word)
                toolPopupWindows.dismissTooltip()
            }
            customInflatedView.findViewById<Button>(R.id.ibSave).setOnClickListener {
                spannableStringDataModel.savedElementWord(word)
                toolPopupWindows.dismissTooltip()
            }
            // The word uses the heading scale and its translation the medium scale, matching the
            // row text sizes.
            customInflatedView.findViewById<TextView>(R.id.newText)
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
            customInflatedView.findViewById<TextView>(R.id.newDescription)
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        }
    }

    /**
     * Plays the text from a cached MP3 when one exists; otherwise it requests MP3 audio from the
     * speech client, writes it to that cache path, and then plays it.
     */
    @SuppressLint("CheckResult")
    @OptIn(DelicateCoroutinesApi::class)
    private fun speakText(
        text: String,
        fileName: String,
        listener: ExampleAdapter.OnTextToSpeechListener,
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val ssmlVoiceGender = SsmlVoiceGender.MALE
            val userVoiceSetting = "en-US-Standard-B"
            // The name goes through getValidFileName a second time; for fileName "run.json" this
            // gives "run.json_enusstandardb.json", since '-' is stripped and ".json" is added
            // again, and the path below adds ".mp3".
            val audioFileName = getValidFileName(fileName + "_" + userVoiceSetting)
            val pathDevelop =
                Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data/audio/${audioFileName}.mp3"
            val file = File(pathDevelop)

            if (file.exists()) {
                // The player is created and started on the main dispatcher while the file check
                // and synthesis stay on IO.
                launch(Dispatchers.Main) { playFile(file.toString(), listener) }
            } else {
                // set the text input to be synthesized
                val input = SynthesisInput.newBuilder()
                    .setText(text)
                    .build()
                // build the voice request, select ssml gender
                val voice = VoiceSelectionParams.newBuilder()
                    .setLanguageCode("en-US")
                    .setName(userVoiceSetting)
                    .setSsmlGender(ssmlVoiceGender)
                    .build()

                // select the type of audio file you want returned
                val audioConfig = AudioConfig.newBuilder()
                    .setAudioEncoding(AudioEncoding.MP3)
                    .build()

                // perform the text to speech request on the text input
                // with the selected voice parameters and audio file type; a failed request or
                // write, for example offline or without the audio folder, is logged
                try {
                    val response = speechClient.synthesizeSpeech(
                        input, voice, audioConfig
                    )

                    // get the audio contents from the response
                    val audioContents: ByteString = response.audioContent

                    // write the response to the output file.
                    FileOutputStream(file).use { out ->
                        out.write(audioContents.toByteArray())
                        System.out.println("Audio content written to file \"output.mp3\"")
                        // Playback is launched while still inside use, after the bytes have been
                        // written to the file.
                        launch(Dispatchers.Main) { playFile(file.toString(), listener) }
                    }
                } catch (e: Exception) {
                    Log.d("ResultWordListViewAdapter", "Failed to synthesize speech: $e")
                }
            }
        }
    }

    /**
     * Runs on the main thread: the current player is stopped before a new one replaces the field.
     * prepare() is synchronous, so the file is fully loaded before the speed and listeners are
     * set and start() is called.
     */
    private fun playFile(filePath: String, listener: ExampleAdapter.OnTextToSpeechListener) {
        stop(mediaPlayer)
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setDataSource(filePath)
        mediaPlayer?.prepare()

        // Change speed of player
        mediaPlayer?.playbackParams?.setSpeed(1.0f).let {
            mediaPlayer?.playbackParams = it!!
        }
        mediaPlayer?.setOnPreparedListener {
            listener.onPlaying()
        }
        mediaPlayer?.setOnCompletionListener {
            listener.onCompletion()
        }
        mediaPlayer?.start()
    }

    /**
     * A playing player is paused and stopped, and any player is released; a null player is left
     * as is, and any exception from the player is logged instead of thrown.
     */
    private fun stop(mediaPlayer: MediaPlayer?) {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                    mediaPlayer.stop()
                }
                // After release the instance cannot be reused, so speakText always creates a new
                // MediaPlayer afterwards.
                mediaPlayer.release()
            }
        } catch (e: Exception) {
            Log.d("MediaPlayerUtil", String.format("Failed to stop media player: $e"))
        }
    }

    /**
     * Each ';'-separated segment gets the text colour and a transparent background over its own
     * character range, skipping the separators themselves.
     */
    private fun createSpannableString(details: String, binding: ItemResultWordApiBinding) {
        val listElements: ArrayList<String> = ArrayList()
        // For "cat; dog ;" this yields "cat", " dog " and an empty final segment.
        details.split(';').forEach { listElements.add(it) }
        val spannableString = SpannableString(details)
        var indexIncrement = 0
        listElements.forEach { word ->
            // Giới hạn bắt đầu, kết thúc
            val startIndex = indexIncrement
            val endIndex = startIndex + word.length
            // Empty segments give startIndex equal to endIndex and are skipped; in the example the
            // spans cover 0–3 and 4–9 and the final empty segment at 10 adds nothing.
            if (startIndex < endIndex) {
                spannableString.setSpan(
                    ForegroundColorSpan(textColor),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    BackgroundColorSpan(Color.parseColor("#00000000")),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Tăng index
            indexIncrement += word.length + 1
        }
        // Sizes and typeface are applied again on every bind, so preference values read at
        // construction always override whatever a recycled view had.
        binding.tvKeyWordResultWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        binding.tvDetailsResultWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        val typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvKeyWordResultWord.typeface = typeface
        binding.tvDetailsResultWord.typeface = typeface
        binding.tvDetailsResultWord.text = spannableString
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    object ConstantKeyWord {
        const val VIEW_TYPE_ITEM_EXAMPLE = 0
        const val VIEW_TYPE_ITEM_OTHER = 1
    }

    /**
     * Styling is set once when the holder is created; as an inner class it reads the adapter's
     * font settings, mContext and closeFrameSizeView.
     */
    inner class ItemViewHolderExamples(val binding: ItemResultExampleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvKeyWordResultWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
            val typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
            binding.tvKeyWordResultWord.typeface = typeface
        }
    }

    /**
     * Sets the same sizes that createSpannableString applies on bind, except that the keyword
     * starts at the larger heading scale here and is reset to the medium scale when details are
     * present.
     */
    inner class ItemViewHolderOthers(val binding: ItemResultWordApiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvKeyWordResultWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
            binding.tvDetailsResultWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
            // Throws IndexOutOfBoundsException if fontStyle is outside the range of modelFont.
            val typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
            binding.tvKeyWordResultWord.typeface = typeface
            binding.tvDetailsResultWord.typeface = typeface
        }
    }
}
