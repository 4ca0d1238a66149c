/*
 * Shows a book's example sentences as RecyclerView rows and lets the reader translate a sentence,
 * hear it, and tap single words for a popup. A null entry in dataList is a loading row, and every
 * other entry is bound as a sentence row. The speaker button plays a stored audio file,
 * downloading it first when missing, and falls back to text-to-speech when the entry has no file
 * name or playback fails. Word taps open one of two popups, chosen by bookLanguage; the English
 * popup also downloads and parses a word file for IPA and recorded audio. Font, color, dark mode,
 * speech rate and voice live in adapter fields, and their setters call notifyDataSetChanged so
 * rows rebind with the new values. onCreateViewHolder initializes the frame size and the speech
 * and translation helpers, so no binding, click or popup code can run before the first view holder
 * exists.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Build
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.e_books.common.project_gutenberg.helpers.book.BookLanguage
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.LanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.e_books.reading_books.R
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.ItemViewBookDetailOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.databinding.ItemViewProgressLoadingOfModuleReadingBooksBinding
import com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel.BookDetailIndexDataModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.R as HelpersR
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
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
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.model.SpannableStringDataModel

import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip

import java.io.File
import java.util.Locale

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * dataList is shared with the caller and changed in place by addData, addLoadingView and
 * removeLoadingView. lifecycleScope runs every coroutine the adapter starts, including
 * translations, audio checks and popup setup. bookLanguage picks the speech locale, the
 * translation source, the voice and the popup layout; null is treated like English for popups.
 */
class BookDetailAdapter(
    private val mContext: Context, private val spannableStringDataModel: SpannableStringDataModel, private val bookDetailIndexDataModel: BookDetailIndexDataModel, private val itemBookIdentification: String, private val dataList: MutableList<ExampleModel?>, private val dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null, private var bookLanguage: BookLanguage? = null, private val lifecycleScope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When non-null, this typeface replaces the font that fontStyle selects from modelFont, in
     * rows and in both popups.
     */
    private var typeface: Typeface? = null
    /**
     * Holds at most one player. startAudioPlayback stops and releases the previous one before
     * creating a new one, and the player is cleared when it completes or when the adapter is
     * detached.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Assigned in onCreateViewHolder through initTextToSpeechHelperAndTranslationHelper, so any
     * use before the first view holder is created throws UninitializedPropertyAccessException.
     */
    private lateinit var textToSpeechHelper: TextToSpeechHelper
    private lateinit var translationHelper: TranslationHelper
    /**
     * Source language code passed to translatorWithLanguage, derived from bookLanguage or, when
     * that is null, from codeLanguageLearn.
     */
    private lateinit var sourceLangTranslationHelper: String
    /**
     * Filled lazily in onCreateViewHolder only while still null, so a voice passed to setVoiceType
     * is kept across later holder creations. It can stay null for languages without a voice entry.
     */
    private var voiceType: ModelTextToSpeechConfig? = null
    /**
     * Speech rate passed to each speakText call in this adapter; 1f is the starting rate.
     */
    private var setSpeed: Float = 1f
    /**
     * Read once when the adapter is built. It is the translation target and is force-unwrapped in
     * each translation call, so it must be non-null whenever a translation runs.
     */
    private val codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    /**
     * Indexed by fontStyle, so fontStyle must be a valid index into this list whenever no typeface
     * override is set.
     */
    private val modelFont: List<ModelFont> = ModelFont.modes
    /**
     * In-memory copies of the stored preferences; the setters below change only these fields.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * Scale factors for text size: size in sp = fontSize × factor × closeFrameSizeView. With
     * fontSize 10 and a frame size of 1000, big gives 4 sp, medium 3 sp and small 2 sp.
     */
    private val fontBig = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f
    /**
     * Recomputed from the parent on each onCreateViewHolder; the notNull delegate throws
     * IllegalStateException if a size is computed before that.
     */
    private var closeFrameSizeView: Int by Delegates.notNull()

    /**
     * When true, applyDarkMode sets a fixed light text color, and when false a fixed dark one.
     */
    private var isDarkMode = false // Default mode

    /**
     * File names whose sentence audio has finished. handleAudioStatus checks it on each bind, so
     * recycled rows show the played icon again. Repeated plays add duplicates, which does not
     * change the contains check.
     */
    private val listPlayedAudio = mutableListOf<String>()

    companion object {
        // Margins are raw pixel values given to setMargins, not dp.
        private const val MARGIN_SIZE_BOTTOM = 20
        private const val MARGIN_SIZE_LEFT = 4
        private const val MARGIN_SIZE_RIGHT = 4
        private const val MARGIN_SIZE_TOP = 20
        // Item rows and loading rows are told apart by whether the dataList entry is null.
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
        private var TAG = "BookDetailAdapter"
    }

    /**
     * The count includes null loading placeholders.
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * Stops and releases any playing sentence audio once the adapter leaves its RecyclerView, so
     * nothing keeps playing without a visible list.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        stopMediaPlayer(mediaPlayer)
        mediaPlayer = null
    }

    /**
     * The id is the position itself, so an item's id changes when items before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Null entries come from addLoadingView and are shown as the progress row.
     */
    override fun getItemViewType(position: Int): Int =
        if (dataList[position] != null) VIEW_TYPE_ITEM else VIEW_TYPE_LOADING

    /**
     * Setup runs on every holder creation, not once. The frame size is recomputed, new helpers are
     * built, and a voice is picked only if none is set yet. This must happen before any bind,
     * because binding reads closeFrameSizeView and the helpers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        closeFrameSizeView = parent.bestFrameSizeView()
        translationHelper = TranslationHelper
        initTextToSpeechHelperAndTranslationHelper()
        if (voiceType == null) initModelTextToSpeechConfig()
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = ItemViewBookDetailOfModuleReadingBooksBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Margins and the initial size are applied once at creation. Size is applied again
                // on each bind so that font changes reach reused holders.
                applyLayoutMargins(binding)
                applyFontAndSize(binding)
                ItemViewHolder(binding)
            }

            VIEW_TYPE_LOADING -> {
                val binding =
                    ItemViewProgressLoadingOfModuleReadingBooksBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                // Loading rows get only the tint; onBindViewHolder leaves them untouched.
                styleLoadingProgressBar(binding)
                LoadingViewHolder(binding.root)
            }

            else -> throw IllegalStateException("Unknown view type")
        }
    }

    /**
     * Example: fontSize 12 with closeFrameSizeView 1000 gives 12 × 0.0003 × 1000 = 3.6 sp for the
     * sentence text.
     */
    private fun applyFontAndSize(binding: ItemViewBookDetailOfModuleReadingBooksBinding) {
        val desiredFontSize = fontSize * fontMedium * closeFrameSizeView
        binding.tvExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, desiredFontSize)
    }

    private fun applyTypeface(binding: ItemViewBookDetailOfModuleReadingBooksBinding) {
        // The resource font is loaded on each bind whenever no override typeface is set.
        val typefaceToSet = typeface ?: ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvExample.typeface = typefaceToSet
    }

    private fun applyTextColor(binding: ItemViewBookDetailOfModuleReadingBooksBinding) {
        binding.tvExample.setTextColor(textColor)
    }

    /**
     * Changes the inflated root's existing layout params in place before the holder is returned.
     */
    private fun applyLayoutMargins(binding: ItemViewBookDetailOfModuleReadingBooksBinding) {
        val layoutParams = binding.llOuter.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            MARGIN_SIZE_LEFT, MARGIN_SIZE_TOP, MARGIN_SIZE_RIGHT, MARGIN_SIZE_BOTTOM
        ) // Set margins (left, top, right, bottom) in pixels
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // LoadingViewHolder needs no binding, so only sentence rows are handled.
        when (holder) {
            is ItemViewHolder -> {
                bindItemView(holder.binding, position)
            }
        }
    }

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ItemViewHolder(val binding: ItemViewBookDetailOfModuleReadingBooksBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Progress callbacks for sentence audio. onLoading comes before playback or download,
     * onPlaying after start, onCompletion at the end or when a finished download left no file, and
     * onFail on a download or player error.
     */
    interface OnPlayAudioFireBaseListener {
        fun onCompletion()

        fun onFail()

        fun onLoading()

        fun onPlaying()
    }

    /**
     * parseData calls onLoading first, then onComplete with the parsed word or onFail with a
     * reason.
     */
    interface ParseDataListener {
        fun onComplete(objectWordAPI: ObjectWordAPI)

        fun onFail(errorInfo: String)

        fun onLoading()
    }

    /**
     * The force-unwrap holds because only VIEW_TYPE_ITEM holders, whose entries are non-null,
     * reach here. Click listeners are reassigned on every bind, so a recycled holder's buttons act
     * on the model now shown.
     */
    private fun bindItemView(binding: ItemViewBookDetailOfModuleReadingBooksBinding, position: Int) {
        val model = dataList[position]!!
        bookDetailIndexDataModel.setBookDetailIndexDataModel(position)   // add model to book detail index data model

        // Handle audio playback status
        handleAudioStatus(binding, model)
        // Set text and tooltip
        setTextWithToolTip(binding, model)

        binding.ibTranslate.setOnClickListener {
            it.pulse()
            onTranslateClick(binding, model)
        }
        // A single tap handles the whole flow: play the file, download it first, or speak the
        // text.
        binding.ibSpeaker.setOnClickListener {
            it.pulse()
            onSpeakerClick(binding, model)
        }

        // Apply the text formatting
        applyFontAndSize(binding)
        applyTypeface(binding)
        applyTextColor(binding)
        applyDarkMode(binding)
    }

    /**
     * fontSize has no limit here. Each step redraws all rows, because text size is computed during
     * bind.
     */
    fun increaseFont() {
        fontSize++
        notifyDataSetChanged()
    }

    fun decreaseFont() {
        fontSize--
        notifyDataSetChanged()
    }

    /**
     * The new typeface takes priority over fontStyle everywhere until it is replaced.
     */
    fun setFontStyle(newTypeface: Typeface) {
        typeface = newTypeface
        notifyDataSetChanged() // Cập nhật lại RecyclerView
    }

    /**
     * The rate takes effect on the next speakText call.
     */
    fun setSpeechRate(rate: Float) {
        this.setSpeed = rate
        notifyDataSetChanged()
    }

    /**
     * A null voice is accepted and passed to speakText as is.
     */
    fun setVoiceType(voiceType: ModelTextToSpeechConfig?) {
        this.voiceType = voiceType
        notifyDataSetChanged()
    }

    fun setTextColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as a
        // missing '#'.
        textColor = Color.parseColor(color)
        notifyDataSetChanged()
    }

    private fun applyDarkMode(binding: ItemViewBookDetailOfModuleReadingBooksBinding) {
        if (isDarkMode) {
            // Both branches set a fixed color, replacing textColor for the sentence text.
            binding.tvExample.setTextColor("#fffafafa".toColorInt()) // Light text color for dark mode
        } else {
            binding.tvExample.setTextColor("#ff212121".toColorInt()) // Dark text color for light mode
        }
    }

    fun setDarkMode(enabled: Boolean) {
        isDarkMode = enabled
        notifyDataSetChanged()
    }

    /**
     * Builds the path under Environment.getDataDirectory() and the app's package folder. For
     * fileName "x", the result is <data
     * dir>/data/com.dortarix.english15000wordwithpicture/data_sentences_examples/audio/x. The
     * force-unwrap relies on onSpeakerClick checking fileName first.
     */
    private fun getAudioFile(model: ExampleModel): File {
        val audioDir = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_sentences_examples/audio"
        return File(audioDir, model.fileName!!)
    }

    /**
     * The file check runs on IO, and all player work runs on Main. If the file does not exist at
     * that point, no listener callback is made. Errors from setDataSource, prepare or start go to
     * onFail, which makes onSpeakerClick fall back to text-to-speech.
     */
    private fun startAudioPlayback(fileAudio: File, listener: OnPlayAudioFireBaseListener) {
        lifecycleScope.launch(Dispatchers.IO) {
            if (fileAudio.exists()) {
                withContext(Dispatchers.Main) {
                    // Ends any earlier sentence so that only one plays at a time.
                    stopMediaPlayer(mediaPlayer)
                    try {
                        mediaPlayer = MediaPlayer().apply {
                            setDataSource(fileAudio.absolutePath)
                            setOnCompletionListener { mp ->
                                listener.onCompletion()
                                stopMediaPlayer(mp)
                                // The identity check keeps a newer player, started while this one
                                // was finishing, from being cleared.
                                if (mediaPlayer === mp) mediaPlayer = null
                            }
                            // prepare is synchronous, so the local file is loaded on the main
                            // thread before start.
                            prepare()
                            start()
                        }
                        listener.onPlaying()
                    } catch (e: Exception) {
                        listener.onFail()
                    }
                }
            }
        }
    }

    /**
     * Downloads the file under DataSentencesExamplesAudio. When the download finishes, existence
     * is checked again, and a still-missing file ends with onCompletion rather than onFail.
     */
    private fun downloadAudioFile(
        model: ExampleModel,
        listener: OnPlayAudioFireBaseListener,
        fileAudio: File
    ) {
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {}
            override fun onProgress(progress: Int) {}
            override fun onFinishDownload() {
                if (fileAudio.exists()) {
                    startAudioPlayback(fileAudio, listener)
                } else {
                    // In onSpeakerClick this path still marks the row as played and resets its
                    // icon and wave.
                    listener.onCompletion()
                }
            }
            override fun onFail(errorInfo: String) {
                listener.onFail()
            }
        }).download(DataDownloadType.DataSentencesExamplesAudio, model.fileName!!)
    }

    /**
     * Both branches report onLoading first, so the row switches to its busy look before any file
     * or network work.
     */
    private fun playAudioFromFirebase(model: ExampleModel, listener: OnPlayAudioFireBaseListener) {
        val audioFile = getAudioFile(model)

        if (audioFile.exists()) {
            listener.onLoading()
            startAudioPlayback(audioFile, listener)
        } else {
            listener.onLoading()
            downloadAudioFile(model, listener, audioFile)
        }
    }

    /**
     * Without a file name the sentence goes straight to text-to-speech. With one, file playback is
     * tried, and a failure hands over to handleAudioFail, which speaks the text instead. The UI
     * changes on onLoading and onCompletion; onPlaying does nothing here.
     */
    private fun onSpeakerClick(binding: ItemViewBookDetailOfModuleReadingBooksBinding, model: ExampleModel) {
        val fileName = model.fileName
        if (fileName != null) {
            playAudioFromFirebase(model, object : OnPlayAudioFireBaseListener {
                override fun onLoading() {
                    updateSpeakerButtonState(binding, true)
                    startAudioWaveAnimation(binding)
                }

                override fun onPlaying() {}

                override fun onCompletion() {
                    updateSpeakerButtonState(binding, false, true)
                    stopAudioWaveAnimation(binding)
                    // Add audio to the list of played audio filenames
                    listPlayedAudio.add(fileName)
                    // Clears the word highlight color set in setTextWithToolTip once the sentence
                    // has been heard.
                    binding.tvExample.setBackgroundWordColor(ContextCompat.getColor(mContext, R.color.shared_white))
                }

                override fun onFail() {
                    handleAudioFail(binding, model)
                }
            })
        } else {
            handleTextToSpeech(binding, model)
        }
    }

    /**
     * Translation runs on IO, and only the tooltip is shown on Main. A null example or a null
     * translation shows nothing. This needs sourceLangTranslationHelper, so it relies on a holder
     * having been created.
     */
    private fun onTranslateClick(binding: ItemViewBookDetailOfModuleReadingBooksBinding, model: ExampleModel) {
        lifecycleScope.launch(Dispatchers.IO) {
            val translatedText = model.example?.let { translationHelper.translatorWithLanguage(it, sourceLangTranslationHelper, codeLanguageSpeak!!) }
            translatedText?.let {
                withContext(Dispatchers.Main) {
                    showTranslatedTooltip(binding, it)
                }
            }
        }
    }

    /**
     * The tooltip is at most 80% of the screen width, lasts 24000 ms unless touched, and closes on
     * any touch without consuming it, so the tap still reaches the view below.
     */
    private fun showTranslatedTooltip(binding: ItemViewBookDetailOfModuleReadingBooksBinding, translatedText: String) {
        val displayMetrics = mContext.resources.displayMetrics
        val tooltip = Tooltip.Builder(mContext)
            .anchor(binding.tvExample, 0, 0, false)
            .text(translatedText)
            .styleId(R.style.shared_ToolTipAltStyle)
            .maxWidth((displayMetrics.widthPixels * 0.8).toInt())
            .arrow(true)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME)
            .showDuration(24000)
            .overlay(true)
            .create()
        // Only a failure to show is logged; hide and show callbacks are empty.
        tooltip.doOnHidden { }
            .doOnFailure { Log.e(TAG, "Tooltip failed to show.") }
            .doOnShown { }
        tooltip.show(binding.tvExample, Tooltip.Gravity.TOP, true)
    }

    private fun handleAudioStatus(binding: ItemViewBookDetailOfModuleReadingBooksBinding, model: ExampleModel) {
        // A null fileName is never in the list, so such rows always show the unplayed state.
        val hasBeenPlayed = listPlayedAudio.contains(model.fileName)
        Log.d("audioPlayed",hasBeenPlayed.toString() )
        Log.d("audioPlayed",model.example.toString() )
        // Update play button based on whether audio has been played
        binding.ibSpeaker.setBackgroundResource(
            if (hasBeenPlayed) R.drawable.ic_played_music else R.drawable.ic_play_music
        )
        // Hide or show waveform based on play status
        binding.ltAAudioWave.visibility = if (hasBeenPlayed) View.VISIBLE else View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(data: List<ExampleModel>) {
        dataList.addAll(data)
        notifyItemRangeInserted(dataList.size - data.size, data.size)
    }

    fun addLoadingView() {
        // The null entry is what getItemViewType shows as the loading row.
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Removes the last entry whether or not it is the placeholder, so callers use it only after
     * addLoadingView. After removal, dataList.size equals the old last index: 11 items means index
     * 10 is removed and position 10 is notified.
     */
    fun removeLoadingView() {
        if (dataList.isNotEmpty()) {
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }

    /**
     * Each call picks a random voice from those for languageVoice and speaks the word on IO. The
     * same word is passed as both text arguments of speakText, and errors are only logged.
     */
    private fun playTextToSpeech(elementWord: ElementWord, languageVoice: LanguageVoice) {
        lifecycleScope.launch(Dispatchers.IO) {
            val config = ModelTextToSpeechConfig.getConfigLanguageVoice(languageVoice).random()
            val word = elementWord.word
            textToSpeechHelper.speakText(
                word, word, setSpeed, config, object : TextToSpeechHelper.OnTextToSpeechListener {
                    override fun onPlaying() {}

                    override fun onCompletion() {}

                    override fun onTextToSpeechError(message: String) {
                        Log.d(TAG, message)
                    }
                })
        }
    }

    private fun playAudio(item: ObjectWordAPI) {
        // The accent preference is read at call time and picks the US or UK recording; no
        // recording means no sound.
        val fileName = if (AppPreferences.isAmericanAccent) {
            item.extensionWord?.audios?.enUS?.fileName
        } else {
            item.extensionWord?.audios?.enGB?.fileName
        }
        if (fileName != null) {
            PlayAudio.sharedInstance.playAudio(fileName)
        }
    }

    private fun getValidFileName(fileName: String): String {
        // Example: " Don't stop " becomes "Don't_stop" after trimming and replacing spaces, then
        // "Dont_stop" after removing characters outside A–Z, a–z, 0–9, '_', '.' and '-', and
        // finally "dont_stop.json". Letters outside ASCII are dropped, so "café" gives "caf.json".
        val validName = fileName.trim().replace(" ", "_").replace(Regex("[^A-Za-z0-9_.-]"), "").lowercase(Locale.US)
        return "$validName.json"
    }

    /**
     * Runs on the calling thread. Because the whole branch is inside the try, an exception thrown
     * by onComplete also reaches onFail.
     */
    private fun parseData(file: File, listener: ParseDataListener) {
        listener.onLoading()
        // The parse listener reports onFail for a missing file, a parse exception or a null
        // parse result.
        if (file.exists()) {
            try {
                ObjectWordAPI.fromJson(file)?.let {
                    listener.onComplete(it)
                } ?: listener.onFail("Unable to parse file")
            } catch (e: Exception) {
                listener.onFail(e.message ?: "Unknown error")
            }
        } else {
            listener.onFail("File not found")
        }
    }

    /**
     * Speech uses the locale from the table. Translation uses the same code, except English books,
     * whose source is "en-GB" while speech stays "en-US". Book languages missing from the table,
     * and a null bookLanguage, fall back to codeLanguageLearn. Each call builds a new
     * TextToSpeechHelper, replacing the previous one.
     */
    private fun initTextToSpeechHelperAndTranslationHelper() {
        var sourceLang = ""
        if (bookLanguage != null) {
            val languageCode = when (bookLanguage) {
                BookLanguage.English -> "en-US"
                BookLanguage.Chinese -> "cmn-CN"
                BookLanguage.Danish -> "da-DK"
                BookLanguage.Dutch -> "nl-BE"
                BookLanguage.Esperanto -> "eo"
                BookLanguage.Finnish -> "fi"
                BookLanguage.French -> "fr-CA"
                BookLanguage.German -> "de-DE"
                BookLanguage.Greek -> "el"
                BookLanguage.Hungarian -> "hu"
                BookLanguage.Italian -> "it-IT"
                BookLanguage.Latin -> "la"
                BookLanguage.Portuguese -> "pt-BR"
                BookLanguage.Russian -> "ru-RU"
                BookLanguage.Spanish -> "es-ES"
                BookLanguage.Swedish -> "sv-SE"
                BookLanguage.Tagalog -> "tl"
                else -> codeLanguageLearn
            }
            when (bookLanguage) {
                BookLanguage.English -> {
                    sourceLang = "en-GB"
                }
                else -> {
                    sourceLang = languageCode.toString()
                }
            }
            // With a bookLanguage, textToSpeechHelper uses the speech locale of that language.
            textToSpeechHelper = TextToSpeechHelper(mContext, languageCode.toString())
            sourceLangTranslationHelper = sourceLang
        } else {
            textToSpeechHelper = TextToSpeechHelper(mContext, codeLanguageLearn.toString())
            sourceLangTranslationHelper = codeLanguageLearn.toString()
        }
    }

    /**
     * Picks a random voice for the book's language. Esperanto, Latin, Tagalog and any other
     * language without a branch get null, though they do have a speech locale above. A null
     * bookLanguage leaves voiceType as it was.
     */
    private fun initModelTextToSpeechConfig() {
        if (bookLanguage != null) {
            voiceType = when (bookLanguage) {
                BookLanguage.English -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.EnglishUS)
                    .random()

                BookLanguage.Chinese -> ModelTextToSpeechConfig.getConfigLanguageVoice(
                    LanguageVoice.MandarinChineseSimplified
                ).random()

                BookLanguage.Danish -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Danish)
                    .random()

                BookLanguage.Dutch -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Dutch)
                    .random()

                BookLanguage.Finnish -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Finnish)
                    .random()

                BookLanguage.French -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.French)
                    .random()

                BookLanguage.German -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.German)
                    .random()

                BookLanguage.Greek -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Greek)
                    .random()

                BookLanguage.Hungarian -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Hungarian)
                    .random()

                BookLanguage.Italian -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Italian)
                    .random()

                BookLanguage.Portuguese -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Portuguese)
                    .random()

                BookLanguage.Russian -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Russian)
                    .random()

                BookLanguage.Spanish -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Spanish)
                    .random()

                BookLanguage.Swedish -> ModelTextToSpeechConfig.getConfigLanguageVoice(LanguageVoice.Swedish)
                    .random()

                else -> null
            }
        }
    }

    /**
     * The listener is tied to this row's binding, so the popup opens from the tapped sentence. A
     * null or English bookLanguage gets the English popup with dictionary and IPA, and any other
     * language gets the shorter popup.
     */
    private fun createToolTipListener(binding: ItemViewBookDetailOfModuleReadingBooksBinding) = object : SelectableWordListeners {
        override fun onWordSelected(
            anchorView: TextView,
            wordSelected: String,
            lineNumber: Int,
            width: Int
        ) {
            if (bookLanguage == null) {
                showToolTipEnglish(binding, anchorView, wordSelected, lineNumber, width)
            } else {
                if (bookLanguage == BookLanguage.English) {
                    showToolTipEnglish(binding, anchorView, wordSelected, lineNumber, width)
                } else {
                    showToolTipAnotherLanguages(binding, anchorView, wordSelected, lineNumber, width)
                }
            }
            Log.d("bookLanguage",bookLanguage.toString())
        }
    }

    private fun showToolTipEnglish(
        binding: ItemViewBookDetailOfModuleReadingBooksBinding,
        anchorView: TextView,
        wordSelected: String,
        lineNumber: Int,
        width: Int
    ) {
        // The popup is 80% of the screen wide, closes on outside touch or after 3000 ms, and has a
        // light-blue arrow of size 25.
        val windows = ToolPopupWindows.ToolTipBuilder(mContext).setCustomLayout(R.layout.custom_layout_tool_tip_pop_up_word_of_module_helpers).setIsOutsideTouchable(true).setWidthPercentsFromScreen(0.8).setAutoDismissDuration(3000).setArrowCustomizer(
            ArrowCustomised.Builder(mContext).setArrowColor(ContextCompat.getColor(mContext, R.color.shared_material_lightblue400)).setArrowSize(25).build()
        ).build()
        // The content is filled before the window is shown; slower parts arrive later from
        // coroutines.
        initCustomView(windows, wordSelected)
        binding.tvExample.showToolTipWindow(
            anchorView, wordSelected, lineNumber, width, windows
        )
    }

    /**
     * Nothing is filled if the builder inflated no custom view. Text and formatting are set on
     * Main. After that, the translation and the word-file download start from the IO coroutine.
     * The buttons get listeners only when initiateDownload reports back, so until then they do
     * nothing.
     */
    private fun initCustomView(toolPopupWindows: ToolPopupWindows, wordSelected: String) {
        toolPopupWindows.customInflatedView?.let {
            val binding = CustomLayoutToolTipPopUpWordOfModuleHelpersBinding.bind(it)
            lifecycleScope.launch(Dispatchers.IO) {
                val elementWord = ElementWord(word = wordSelected, fileName = getValidFileName(wordSelected))
                withContext(Dispatchers.Main) {
                    setupVocab(binding, wordSelected)
                    setLanguageViewVisibility(binding)
                    applyFontAndSize(binding)
                    applyTypeface(binding)
                    applyTextColor(binding)
                }
                fetchTranslation(binding, wordSelected)
                initiateDownload(binding, elementWord, toolPopupWindows)
            }
        }
    }

    /**
     * Downloads the word file named by elementWord.fileName, then parses it from the json_en_en
     * folder. On success, IPA and listeners with the parsed word are set on Main. A parse failure
     * or a download failure still installs listeners with null, so the speaker buttons fall back
     * to text-to-speech.
     */
    private fun initiateDownload(
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
        elementWord: ElementWord,
        toolPopupWindows: ToolPopupWindows
    ) {
        MyDownloadManager(object : MyDownloadListener {
            override fun onStartDownload() {}
            override fun onProgress(progress: Int) {}
            override fun onFinishDownload() {
                val file = File(
                    "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/json_en_en",
                    elementWord.fileName
                )
                parseData(file, object : ParseDataListener {
                    override fun onLoading() {}

                    override fun onComplete(objectWordAPI: ObjectWordAPI) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            setupPronunciation(binding, objectWordAPI)
                            setListeners(binding, elementWord, objectWordAPI, toolPopupWindows)
                        }
                    }

                    override fun onFail(errorInfo: String) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            setListeners(binding, elementWord, null, toolPopupWindows)
                        }
                    }
                })
            }
            override fun onFail(errorInfo: String) {
                lifecycleScope.launch(Dispatchers.Main) {
                    setListeners(binding, elementWord, null, toolPopupWindows)
                }
            }
        }).download(DataDownloadType.JsonEnEn, elementWord.fileName)
    }

    private fun setupVocab(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding, vocab: String) {
        binding.tvVocab.text = vocab
    }

    /**
     * IPA is set only when the parsed word has an ipa block; otherwise the fields keep their
     * layout text.
     */
    private fun setupPronunciation(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding, objectWordAPI: ObjectWordAPI) {
        objectWordAPI.extensionWord?.ipa?.let {
            binding.tvIpaUS.text = it.enUS
            binding.tvIpaUK.text = it.enGB
        }
    }

    private fun setLanguageViewVisibility(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        // The English–Vietnamese dictionary entry is shown only when the spoken language code is
        // "vi".
        if (codeLanguageSpeak == "vi") {
            binding.llEnVi.visibility = View.VISIBLE
        } else {
            binding.llEnVi.visibility = View.GONE
        }
    }

    /**
     * Runs in its own coroutine, so the translation can arrive before or after the download
     * result. It needs codeLanguageSpeak to be non-null.
     */
    private fun fetchTranslation(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding, wordSelected: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val translatedText = translationHelper.translatorWithLanguage(wordSelected, sourceLangTranslationHelper, codeLanguageSpeak!!)
            withContext(Dispatchers.Main) {
                binding.tvVocabTranslate.text = translatedText
            }
        }
    }

    /**
     * The word is scaled with fontBig and its translation with fontMedium. With fontSize 10 and a
     * frame size of 1000, that gives 4 sp and 3 sp.
     */
    private fun applyFontAndSize(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        binding.tvVocab.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.tvVocabTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
    }

    private fun applyTypeface(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        // The fallback font is loaded separately for each of the two fields.
        binding.tvVocab.typeface = typeface ?: ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvVocabTranslate.typeface = typeface ?: ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }

    private fun applyTextColor(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        binding.tvVocab.setTextColor(textColor)
        binding.tvVocabTranslate.setTextColor(textColor)
    }

    /**
     * Each speaker button prefers the recorded file for its accent and otherwise speaks the word
     * with an English US or UK voice. Dictionary entries call dictionaryHandler, which may be
     * null, and dismiss the popup. "Already knew" records the word and dismisses. "Should learn"
     * saves the word and leaves the popup open.
     */
    private fun setListeners(
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
        elementWord: ElementWord,
        objectWordAPI: ObjectWordAPI?,
        toolPopupWindows: ToolPopupWindows
    ) {
        binding.btnUSSpeaker.setOnClickListener {
            it.pulse()
            Log.d("btnUSSpeaker", "btnUSSpeaker book detail")
            if (objectWordAPI != null) {
                val fileName = objectWordAPI.extensionWord?.audios?.enUS?.fileName
                if (fileName != null) {
                    PlayAudio.sharedInstance.playAudio(fileName)
                    return@setOnClickListener
                }
            }
            playTextToSpeech(elementWord, LanguageVoice.EnglishUS)
        }
        binding.btnUKSpeaker.setOnClickListener {
            it.pulse()
            if (objectWordAPI != null) {
                val fileName = objectWordAPI.extensionWord?.audios?.enGB?.fileName
                if (fileName != null) {
                    PlayAudio.sharedInstance.playAudio(fileName)
                    return@setOnClickListener
                }
            }
            playTextToSpeech(elementWord, LanguageVoice.EnglishUK)
        }
        binding.llEnEn.setOnClickListener {
            it.pulse()
            dictionaryHandler?.showDictionary(elementWord.word, DataDictionaryType.EN_EN)
            toolPopupWindows.dismissTooltip()
        }
        binding.llEnVi.setOnClickListener {
            it.pulse()
            dictionaryHandler?.showDictionary(elementWord.word, DataDictionaryType.EN_VI)
            toolPopupWindows.dismissTooltip()
        }
        binding.btnAlreadyKnew.setOnClickListener {
            it.pulse()
            spannableStringDataModel.setElementSpannableString(elementWord)
            toolPopupWindows.dismissTooltip()
        }
        binding.btnShouldLearn.setOnClickListener {
            it.pulse()
            spannableStringDataModel.saveElementWord(elementWord)
        }
    }

    /**
     * Uses the same window settings as the English popup, with the layout for other languages,
     * which has no IPA or dictionary part.
     */
    private fun showToolTipAnotherLanguages(
        binding: ItemViewBookDetailOfModuleReadingBooksBinding, anchorView: TextView, wordSelected: String, lineNumber: Int, width: Int
    ) {
        val windows = ToolPopupWindows.ToolTipBuilder(mContext)
            .setCustomLayout(R.layout.custom_layout_tool_tip_pop_up_word_another_languages_of_module_helpers)
            .setIsOutsideTouchable(true)
            .setWidthPercentsFromScreen(0.8)
            .setAutoDismissDuration(3000)
            .setArrowCustomizer(
                ArrowCustomised.Builder(mContext)
                    .setArrowColor(ContextCompat.getColor(mContext, R.color.shared_material_lightblue400))
                    .setArrowSize(25).build()
            )
            .build()
        initCustomViewAnotherLanguages(windows, wordSelected)
        binding.tvExample.showToolTipWindow(
            anchorView, wordSelected, lineNumber, width, windows
        )
    }

    /**
     * Unlike the English popup, nothing is downloaded here, so the listeners are set on Main right
     * away and only the translation arrives later.
     */
    private fun initCustomViewAnotherLanguages(toolPopupWindows: ToolPopupWindows, wordSelected: String) {
        toolPopupWindows.customInflatedView?.let {
            val binding = CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding.bind(it)
            lifecycleScope.launch(Dispatchers.IO) {
                val elementWord = ElementWord(word = wordSelected, fileName = getValidFileName(wordSelected))
                withContext(Dispatchers.Main) {
                    setupVocab(binding, wordSelected)
                    applyFontAndSize(binding)
                    applyTypeface(binding)
                    applyTextColor(binding)
                    setListeners(binding, elementWord, toolPopupWindows)
                }
                fetchTranslation(binding, wordSelected)
            }
        }
    }

    /**
     * Overloads for the other-language layout: same rules as the English versions, without the
     * dictionary visibility.
     */
    private fun setupVocab(binding: CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding, vocab: String) {
        binding.tvVocab.text = vocab
    }

    private fun fetchTranslation(binding: CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding, wordSelected: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val translatedText = translationHelper.translatorWithLanguage(wordSelected, sourceLangTranslationHelper, codeLanguageSpeak!!)
            withContext(Dispatchers.Main) {
                binding.tvVocabTranslate.text = translatedText
            }
        }
    }

    private fun applyFontAndSize(binding: CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding) {
        binding.tvVocab.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.tvVocabTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
    }

    private fun applyTypeface(binding: CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding) {
        binding.tvVocab.typeface = typeface ?: ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvVocabTranslate.typeface = typeface ?: ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }

    private fun applyTextColor(binding: CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding) {
        binding.tvVocab.setTextColor(textColor)
        binding.tvVocabTranslate.setTextColor(textColor)
    }

    /**
     * The speaker uses textToSpeechHelper's book locale and voiceType, which can be null, and
     * ignores speech errors. The two word buttons behave as in the English popup.
     */
    private fun setListeners(
        binding: CustomLayoutToolTipPopUpWordAnotherLanguagesOfModuleHelpersBinding,
        elementWord: ElementWord,
        toolPopupWindows: ToolPopupWindows
    ) {
        binding.btnSpeaker.setOnClickListener {
            it.pulse()
            val wordWithOutSymbol = elementWord.word
            textToSpeechHelper.speakText(
                wordWithOutSymbol, wordWithOutSymbol, setSpeed, voiceType, object : TextToSpeechHelper.OnTextToSpeechListener {
                    override fun onPlaying() {}

                    override fun onCompletion() {}

                    override fun onTextToSpeechError(message: String) {}
                })
        }
        binding.btnAlreadyKnew.setOnClickListener {
            it.pulse()
            spannableStringDataModel.setElementSpannableString(elementWord)
            toolPopupWindows.dismissTooltip()
        }
        binding.btnShouldLearn.setOnClickListener {
            it.pulse()
            spannableStringDataModel.saveElementWord(elementWord)
        }
    }

    private fun setTextWithToolTip(binding: ItemViewBookDetailOfModuleReadingBooksBinding, model: ExampleModel) {
        binding.tvExample.apply {
            // Semicolons become commas before HTML parsing in legacy mode, so tags such as <b> are
            // shown as formatting. A null example leaves the text null.
            text = model.example?.replace(";", ",")?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            setBackgroundWordColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark))
            setUnderline(true)
            // A new listener is installed on each bind, tying word taps to the current binding.
            setToolTipListener(createToolTipListener(binding))
        }
    }

    /**
     * Runs only after file playback fails. The fileName force-unwrap holds because onSpeakerClick
     * takes this path only when fileName is non-null. Bold tags are removed before speaking, and
     * when speech finishes the row is marked played like a finished file.
     */
    private fun handleAudioFail(binding: ItemViewBookDetailOfModuleReadingBooksBinding, model: ExampleModel){
        model.example?.replace("<b>", "")?.replace("</b>", "")?.let {
            Log.d("handleTextToSpeech", "handleTextToSpeech handleTextToSpeech: ${voiceType}")
            textToSpeechHelper.speakText(
                it, it, setSpeed, voiceType, object : TextToSpeechHelper.OnTextToSpeechListener {
                    override fun onPlaying() {
                        updateSpeakerButtonState(binding, true)
                        startAudioWaveAnimation(binding)
                    }

                    override fun onCompletion() {
                        updateSpeakerButtonState(binding, false, true)
                        stopAudioWaveAnimation(binding)
                        // add audio to list audioPlayed
                        listPlayedAudio.add(model.fileName!!)
                        binding.tvExample.setBackgroundWordColor(
                            ContextCompat.getColor(mContext, R.color.shared_white)
                        )
                    }

                    override fun onTextToSpeechError(message: String) {
                        Log.d(TAG, message)
                    }
                })
        }
    }

    /**
     * Used when the entry has no audio file. The played icon is set for the current bind, but
     * nothing is added to listPlayedAudio, so a later rebind shows the unplayed state again.
     */
    private fun handleTextToSpeech(binding: ItemViewBookDetailOfModuleReadingBooksBinding, model: ExampleModel) {
        model.example?.replace("<b>", "")?.replace("</b>", "")?.let {
            Log.d("handleTextToSpeech", "handleTextToSpeech handleTextToSpeech: ${voiceType}")
            textToSpeechHelper.speakText(
                it, it, setSpeed, voiceType, object : TextToSpeechHelper.OnTextToSpeechListener {
                    override fun onPlaying() {
                        updateSpeakerButtonState(binding, true)
                        startAudioWaveAnimation(binding)
                    }

                    override fun onCompletion() {
                        updateSpeakerButtonState(binding, false, true)
                        stopAudioWaveAnimation(binding)
                    }

                    override fun onTextToSpeechError(message: String) {
                        Log.d(TAG, message)
                    }
                })
        }
    }

    /**
     * While loading, the button is hidden, and the wave animation takes its place. A completed
     * play switches it to the played icon.
     */
    private fun updateSpeakerButtonState(binding: ItemViewBookDetailOfModuleReadingBooksBinding, isLoading: Boolean, isCompleted: Boolean = false) {
        binding.ibSpeaker.visibility = if (isLoading) View.GONE else View.VISIBLE
        if (isCompleted) {
            binding.ibSpeaker.setBackgroundResource(R.drawable.ic_played_music)
        }
    }
    private fun startAudioWaveAnimation(binding: ItemViewBookDetailOfModuleReadingBooksBinding) {
        binding.ltAAudioWave.apply {
            visibility = View.VISIBLE
            playAnimation()
            loop(true)
            speed = 1.0f
            // KeyPath("**") matches every layer, so the whole animation is tinted with one color
            // on each start.
            addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER
            ) { PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.shared_AliceBlue), PorterDuff.Mode.SRC_ATOP) }
        }
    }

    private fun stopAudioWaveAnimation(binding: ItemViewBookDetailOfModuleReadingBooksBinding) {
        binding.ltAAudioWave.apply {
            // INVISIBLE keeps the wave's space in the layout until the next bind resets it.
            visibility = View.INVISIBLE
            pauseAnimation()
        }
    }

    private fun styleLoadingProgressBar(binding: ItemViewProgressLoadingOfModuleReadingBooksBinding) {
        // BlendModeColorFilter requires API 29 (Q). Older devices use the PorterDuff filter with
        // the same white SRC_ATOP tint.
        binding.progressbar.indeterminateDrawable.colorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION") PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * A null player is ignored. Pause and stop run only while playing, and release always follows.
     * Exceptions are logged and not rethrown, so a player in a bad state does not stop the caller.
     */
    private fun stopMediaPlayer(mp: MediaPlayer?) {
        mp?.let {
            try {
                if (it.isPlaying) {
                    it.pause()
                    it.stop()
                }
                it.release()
            } catch (e: Exception) {
                Log.e("MediaPlayerUtil", "Failed to stop and release media player: ${e.message}")
            }
        }
    }
}
