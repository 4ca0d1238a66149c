/*
 * Shows a list of example sentences in a RecyclerView, where each non-null entry becomes a row
 * with its translation and speaker and translate buttons, and each null entry becomes a white
 * loading spinner. Tapping a word in a sentence opens a popup that shows the word, a translation,
 * and IPA from a per-word JSON file, which is downloaded first when it is not yet on disk; its
 * buttons speak the word, open dictionaries or save the word. The speaker button plays the
 * sentence's audio file through one shared MediaPlayer, downloading the file when needed, and uses
 * text to speech when there is no file name or the download fails. Slow calls are launched on
 * lifecycleScope with Dispatchers.IO and view updates on Dispatchers.Main. onCreateViewHolder sets
 * mContext, closeFrameSizeView and textToSpeechHelper, so binding and every click path depend on
 * at least one view holder having been created.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.adapter

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.MediaPlayer
import android.os.Build
import android.os.Environment
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.LanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadListener
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.download.MyDownloadManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper.TextToSpeechHelper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.helper.TranslationHelper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.listeners.SelectableWordListeners
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ArrowCustomised
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.word_text_view.SelectableWordTextView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.R
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewExampleOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewProgressLoadingOfModuleWordsApiBinding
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
 * dataList is the caller's list and is changed in place by addData, addLoadingView,
 * removeLoadingView and clearData, so the caller and the adapter see the same entries; a null
 * entry marks the loading row.
 */
class ExampleAdapter(
    private val spannableStringDataModel: SpannableStringDataModel,
    private val dataList: MutableList<ExampleModel?>,
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null,
    internal val lifecycleScope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in every onCreateViewHolder call; being lateinit, any read before the
     * first view holder exists throws UninitializedPropertyAccessException.
     */
    internal lateinit var mContext: Context

    /**
     * Rebuilt on every onCreateViewHolder call, so every row's click handlers read the newest
     * instance at click time; codeLanguageLearn.toString() turns a null code into the text "null".
     */
    private lateinit var textToSpeechHelper: TextToSpeechHelper

    /**
     * Assigned the TranslationHelper object itself in onCreateViewHolder and used for both
     * sentence and single-word translations.
     */
    internal lateinit var translationHelper: TranslationHelper

    /**
     * Holds the single current player; startAudioPlayback stops and releases the old one before
     * startAudioPlaybackMain replaces it, so only one sentence file plays at a time.
     */
    internal var mediaPlayer: MediaPlayer? = null

    /**
     * Read once when the adapter is built, so a later change in preferences is not seen by this
     * instance; passed as the last argument to translatorWithLanguage and also decides whether the
     * EN-VI row shows.
     */
    internal val codeLanguageSpeak: String? = AppPreferences.codeLanguageSpeak

    /**
     * Read once at construction; it is the first language argument of every translation call and
     * the language of the speech helper.
     */
    internal val codeLanguageLearn: String? = AppPreferences.codeLanguageLearn

    /**
     * Indexed by fontStyle in both applyTypeface overloads, so fontStyle must be a valid index
     * into this list or binding throws.
     */
    private val modelFont: List<ModelFont> = ModelFont.modes

    /**
     * Multiplied by a scale factor and closeFrameSizeView to get each text size in sp.
     */
    private var fontSize: Float = AppPreferences.fontSize

    /**
     * Scale for the sentence and the popup word: with fontSize 16 and a frame size of 1080 the
     * text is 16 × 0.00045 × 1080 = 7.776 sp.
     */
    private var fontBig: Float = 0.00045F

    /**
     * Scale for the translation lines: with fontSize 16 and a frame size of 1080 they get 16 ×
     * 0.00035 × 1080 = 6.048 sp.
     */
    private var fontMedium: Float = 0.00035F

    private var fontSmall: Float = 0.00030F

    /**
     * Index into modelFont for the typeface of row and popup texts.
     */
    private var fontStyle: Int = AppPreferences.fontStyle

    /**
     * One color applied to the sentence, its translation and both popup texts.
     */
    private var textColor: Int = AppPreferences.textColor

    /**
     * Delegates.notNull throws IllegalStateException if this is read before onCreateViewHolder
     * first assigns it; every text size depends on it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    /**
     * Holds the example texts whose playback finished; rows are matched by text, so two rows with
     * the same sentence share played state, and nothing in this class removes entries, so addData
     * and clearData keep it.
     */
    internal val listPlayedAudio = mutableListOf<String>()

    companion object {
        private const val TAG = "ExampleAdapter"
        // setMargins takes raw pixels, so these margins do not scale with screen density.
        private const val MARGIN_SIZE_LEFT: Int = 4
        private const val MARGIN_SIZE_TOP: Int = 20
        private const val MARGIN_SIZE_RIGHT: Int = 4
        private const val MARGIN_SIZE_BOTTOM: Int = 20
        // getItemViewType maps non-null entries to VIEW_TYPE_ITEM and null entries to
        // VIEW_TYPE_LOADING.
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_LOADING = 1
    }

    /**
     * parseData calls onLoading first, then onComplete or onFail; when ObjectWordAPI.fromJson
     * returns null without throwing, neither of them is called.
     */
    interface ParseDataListener {
        fun onLoading()
        fun onComplete(objectWordAPI: ObjectWordAPI)
        fun onFail(errorInfo: String)
    }

    /**
     * playAudioFireBase calls onLoading only when the file is already on disk, onPlaying once the
     * player is prepared, onCompletion when playback ends, and onFail only when the download
     * fails.
     */
    interface OnPlayAudioFireBaseListener {
        fun onLoading()
        fun onCompletion()
        fun onPlaying()
        fun onFail()
    }

    /**
     * Keeps the binding so bindItemView can reach the row's views on every rebind.
     */
    inner class ItemViewHolder(val binding: ItemViewExampleOfModuleWordsApiBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    /**
     * Loading rows keep no binding because onBindViewHolder binds nothing to them.
     */
    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null) VIEW_TYPE_LOADING else VIEW_TYPE_ITEM
    }

    /**
     * The id equals the position, so a row's id changes whenever entries are inserted or removed
     * before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * Each call refreshes mContext, the frame size and the speech helper before inflating; any
     * view type other than the two constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context

        // Measured once per created holder from the parent and used by every size calculation
        // afterward.
        closeFrameSizeView = bestFrameSizeView(parent)

        textToSpeechHelper = TextToSpeechHelper(mContext, codeLanguageLearn.toString())

        translationHelper = TranslationHelper

        return when (viewType) {

            VIEW_TYPE_ITEM -> {
                val binding = ItemViewExampleOfModuleWordsApiBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Margins are set only at creation, while font size is set again in bindItemView
                // so values from updateFont reach rows that are rebound.
                applyLayoutMargins(binding)
                applyFontAndSize(binding)
                ItemViewHolder(binding)
            }

            VIEW_TYPE_LOADING -> {
                val binding = ItemViewProgressLoadingOfModuleWordsApiBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // The loading row's spinner is tinted white here, once per created holder.
                styleLoadingProgressBar(binding)
                LoadingViewHolder(binding.root)
            }

            else -> throw IllegalStateException("Unknown view type")
        }
    }


    /**
     * Row sizes use fontBig for the sentence and fontMedium for the translation, with the fields
     * read at call time.
     */
    private fun applyFontAndSize(binding: ItemViewExampleOfModuleWordsApiBinding) {
        binding.tvExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.tvTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
    }

    private fun applyTextColor(binding: ItemViewExampleOfModuleWordsApiBinding) {
        binding.tvExample.setTextColor(textColor)
        binding.tvTranslate.setTextColor(textColor)
    }

    /**
     * Popup counterpart of the row color step, applied once the word's translation arrives.
     */
    private fun applyTextColor(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        binding.tvVocab.setTextColor(textColor)
        binding.tvVocabTranslate.setTextColor(textColor)
    }

    /**
     * Same size formula as the row, with the word using fontBig and its translation fontMedium.
     */
    private fun applyFontAndSize(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        binding.tvVocab.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        binding.tvVocabTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
    }

    private fun applyTypeface(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        // raw is the font resource loaded for the chosen style; both popup texts get the same
        // typeface.
        binding.tvVocab.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvVocabTranslate.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }


    /**
     * BlendModeColorFilter exists only from API 29 (Q), so older devices get the equivalent
     * PorterDuff SRC_ATOP white tint.
     */
    private fun styleLoadingProgressBar(binding: ItemViewProgressLoadingOfModuleWordsApiBinding) {
        val colorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
        } else {
            PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }
        binding.progressbar.indeterminateDrawable.colorFilter = colorFilter
    }

    private fun applyLayoutMargins(binding: ItemViewExampleOfModuleWordsApiBinding) {
        // The cast throws ClassCastException if llOuter's layout params do not support margins;
        // the params object is edited in place.
        val params = binding.llOuter.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(MARGIN_SIZE_LEFT, MARGIN_SIZE_TOP, MARGIN_SIZE_RIGHT, MARGIN_SIZE_BOTTOM)
    }


    /**
     * Only sentence rows are bound; loading rows stay as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> bindItemView(holder.binding, position)
            is LoadingViewHolder -> {
            }
        }
    }

    private fun bindItemView(binding: ItemViewExampleOfModuleWordsApiBinding, position: Int) {
        // The !! holds because getItemViewType sends only non-null entries to ItemViewHolder; the
        // click handlers below capture this model and binding, and a rebind replaces them.
        val model = dataList[position]!!
        handleAudioStatus(binding, model)
        setTextWithToolTip(binding, model)
        binding.ibTranslate.setOnClickListener { v -> onTranslateButtonClick(binding, model, v) }
        binding.ibSpeaker.setOnClickListener { v -> onSpeakerButtonClick(binding, model, v) }
        applyTextColor(binding)
        applyFontAndSize(binding)
        applyTypeface(binding)
    }

    private fun handleAudioStatus(
        binding: ItemViewExampleOfModuleWordsApiBinding, model: ExampleModel
    ) {
        // Recycled rows are reset here: played text shows the played icon and a still wave view,
        // anything else shows the play icon with the wave removed from layout.
        val audioPlayed = listPlayedAudio.contains(model.example)
        Log.d("audioPlayed", audioPlayed.toString())
        Log.d("audioPlayed", model.example.toString())
        if (audioPlayed) {
            binding.ibSpeaker.setBackgroundResource(R.drawable.ic_played_music)
            binding.ltAAudioWave.visibility = View.VISIBLE
        } else {
            binding.ibSpeaker.setBackgroundResource(R.drawable.ic_play_music)
            binding.ltAAudioWave.visibility = View.GONE
        }
    }

    private fun setTextWithToolTip(binding: ItemViewExampleOfModuleWordsApiBinding, model: ExampleModel) {
        val tvExample: SelectableWordTextView = binding.tvExample
        // Semicolons become commas before HTML parsing, so "run; <b>go</b>" shows as "run, go"
        // with "go" in bold; a null example leaves the text empty.
        val spanned: Spanned? = model.example?.replace(";", ",")?.let {
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        tvExample.text = spanned
        // Background color used by the text view for the tapped word.
        tvExample.setBackgroundWordColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark))
        tvExample.setUnderline(true)
        // The listener is built for this row's binding, so the popup and its speech act on the row
        // that was tapped.
        tvExample.setToolTipListener(createToolTipListener(binding))
        binding.tvTranslate.text = model.translate
    }


    private fun applyTypeface(binding: ItemViewExampleOfModuleWordsApiBinding) {
        binding.tvExample.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
        binding.tvTranslate.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
    }

    private fun onTranslateButtonClick(
        binding: ItemViewExampleOfModuleWordsApiBinding, model: ExampleModel, view: View
    ) {
        // Every button click pulses its view before doing its work.
        pulse(view)
        onTranslateClick(binding, model)
    }


    private fun onSpeakerButtonClick(
        binding: ItemViewExampleOfModuleWordsApiBinding, model: ExampleModel, view: View
    ) {
        pulse(view)
        onSpeakerClick(binding, model)
    }

    private fun onSpeakerClick(
        binding: ItemViewExampleOfModuleWordsApiBinding, model: ExampleModel
    ) {
        // A non-null file name selects the downloaded-audio path; without one the sentence is
        // spoken by text to speech.
        val fileName = model.fileName
        if (fileName != null) {
            playAudioFireBase(model, object : OnPlayAudioFireBaseListener {
                override fun onLoading() {
                    Log.d(TAG, "playAudioFireBase onLoading")
                    // While loading, the speaker button is hidden and the wave animation runs in
                    // its place.
                    updateSpeakerButtonState(binding, isLoading = true)
                    startAudioWaveAnimation(binding)
                }

                override fun onCompletion() {
                    Log.d(TAG, "playAudioFireBase onCompletion")
                    // On completion the button comes back with the played icon, the wave stops and
                    // the word highlight turns white.
                    updateSpeakerButtonState(binding, isLoading = false, isCompleted = true)
                    stopAudioWaveAnimation(binding)
                    // The example text is stored, which matches the key that handleAudioStatus looks up.
                    model.example?.let { listPlayedAudio.add(it) }
                    binding.tvExample.setBackgroundWordColor(
                        ContextCompat.getColor(mContext, R.color.shared_white)
                    )
                }

                override fun onPlaying() {
                    Log.d(TAG, "playAudioFireBase onPlaying")
                }

                override fun onFail() {
                    Log.d(TAG, "playAudioFireBase onFail")
                    // When the audio download fails, the sentence is spoken by text to speech
                    // instead.
                    handleAudioFail(binding, model)
                }
            })
        } else {
            handleTextToSpeech(binding, model)
        }
    }

    /**
     * isLoading only toggles the button's visibility; the icon changes only when isCompleted is
     * true, so isLoading = false alone keeps the current icon.
     */
    internal fun updateSpeakerButtonState(
        binding: ItemViewExampleOfModuleWordsApiBinding, isLoading: Boolean, isCompleted: Boolean = false
    ) {
        binding.ibSpeaker.visibility = if (isLoading) View.GONE else View.VISIBLE
        if (isCompleted) {
            binding.ibSpeaker.setBackgroundResource(R.drawable.ic_played_music)
        }
    }

    private fun handleAudioFail(
        binding: ItemViewExampleOfModuleWordsApiBinding, model: ExampleModel
    ) {
        val text = model.example ?: return
        val cleanedText = text.replace("<b>", "").replace("</b>", "")
        // speakText runs on IO, and handleAudioFailCallback runs once speech ends or reports an
        // error.
        lifecycleScope.launch(Dispatchers.IO) {
            textToSpeechHelper.speakText(
                cleanedText,
                cleanedText,
                1.0F,
                listener = speechEnds { handleAudioFailCallback(binding, model) })
        }
    }

    /**
     * Runs on Main after the speech fallback ends and applies the loading steps and the completion
     * steps in one pass, so the row ends with the played icon, an invisible wave and a white
     * highlight.
     */
    private fun handleAudioFailCallback(binding: ItemViewExampleOfModuleWordsApiBinding, model: ExampleModel) {
        lifecycleScope.launch(Dispatchers.Main) {
            updateSpeakerButtonState(binding, isLoading = true)
            startAudioWaveAnimation(binding)
            binding.tvExample.setBackgroundWordColor(
                mContext.resources.getColor(
                    R.color.shared_AliceBlue, mContext.theme
                )
            )

            // This fallback path marks the sentence as played, so a rebind shows the played icon.
            model.example?.let { listPlayedAudio.add(it) }
            updateSpeakerButtonState(binding, isLoading = false, isCompleted = true)
            stopAudioWaveAnimation(binding)
            // The white reset uses the getColor overload without a theme, with its deprecation
            // warning suppressed.
            @Suppress("DEPRECATION")
            binding.tvExample.setBackgroundWordColor(mContext.resources.getColor(R.color.shared_white))
        }
    }


    private fun handleTextToSpeech(binding: ItemViewExampleOfModuleWordsApiBinding, model: ExampleModel) {
        val text = model.example ?: return
        // Same tag stripping as the failure fallback; here null is passed in the fourth argument,
        // where playTextToSpeechTask passes a voice config.
        val cleanedText = text.replace("<b>", "").replace("</b>", "")

        lifecycleScope.launch(Dispatchers.IO) {
            textToSpeechHelper.speakText(
                cleanedText,
                cleanedText,
                1.0F,
                null,
                listener = speechEnds { handleTextToSpeechCallback(binding) })
        }
    }

    /**
     * Same reset sequence as handleAudioFailCallback, but it does not add the text to
     * listPlayedAudio, so a rebind shows the unplayed icon again.
     */
    private fun handleTextToSpeechCallback(binding: ItemViewExampleOfModuleWordsApiBinding) {
        lifecycleScope.launch(Dispatchers.Main) {
            updateSpeakerButtonState(binding, isLoading = true)
            startAudioWaveAnimation(binding)
            binding.tvExample.setBackgroundWordColor(
                mContext.resources.getColor(
                    R.color.shared_AliceBlue, mContext.theme
                )
            )
            updateSpeakerButtonState(binding, isLoading = false, isCompleted = true)
            stopAudioWaveAnimation(binding)
            @Suppress("DEPRECATION") binding.tvExample.setBackgroundWordColor(
                mContext.resources.getColor(
                    R.color.shared_white
                )
            )
        }
    }

    /**
     * A file already on disk plays at once after onLoading; otherwise it is downloaded and then
     * played, and a failed download calls onFail.
     */
    private fun playAudioFireBase(model: ExampleModel, listener: OnPlayAudioFireBaseListener) {
        if (model.fileName != null) {
            val fileAudio = getAudioFile(model)

            if (fileAudio.exists()) {
                listener.onLoading()
                startAudioPlayback(fileAudio, listener)
            } else {
                downloadAudioFile(model, listener, fileAudio)
            }
        } else {
            // Callers check fileName first, so this branch only logs.
            Log.e(TAG, "Audio fileName is null for model: $model")
        }
    }

    private fun getAudioFile(model: ExampleModel): File {
        // Environment.getDataDirectory() is /data and the child path is appended to it; playback
        // and the check after download both use the file built here.
        val folder = File(
            Environment.getDataDirectory(),
            "/data/com.dortarix.english15000wordwithpicture/data_sentences_examples/audio"
        )
        // The !! requires a non-null fileName, which every caller checks before calling.
        return File(folder, model.fileName!!)
    }

    /**
     * A tapped word's JSON file, in the folder where the JsonEnEn download saves it.
     */
    private fun getWordJsonFile(elementWord: ElementWord): File {
        // elementWord.fileName comes from getValidFileName, so the word "Ice cream" looks for
        // ice_cream.json in this folder.
        return File("${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data/json_en_en", elementWord.fileName)
    }

    private fun downloadAudioFile(model: ExampleModel, listener: OnPlayAudioFireBaseListener, fileAudio: File) {
        // The download manager receives the callback below wrapped as a MyDownloadListener.
        MyDownloadManager(downloadAudioFileCallback(listener, fileAudio).asDownloadListener()).download(DataDownloadType.DataSentencesExamplesAudio, model.fileName!!)
    }

    private fun downloadAudioFileCallback(listener: OnPlayAudioFireBaseListener, fileAudio: File): (Boolean) -> Unit {
        // Success hands the file to startAudioPlayback, which switches to Main itself; failure
        // calls onFail and so leads to the speech fallback.
        return { isSuccess ->
            if (isSuccess) startAudioPlayback(fileAudio, listener)
            else listener.onFail()
        }
    }

    internal fun startAudioPlayback(fileAudio: File, listener: OnPlayAudioFireBaseListener) {
        // Any earlier player is stopped on the main thread first, where the field is replaced. The
        // file is checked again because it may have gone missing since the first check.
        lifecycleScope.launch(Dispatchers.Main) {
            stopMediaPlayer(mediaPlayer)
            // When the file is missing at this point, nothing plays and the listener gets no
            // further call.
            if (fileAudio.exists()) {
                withContext(Dispatchers.Main) {
                    startAudioPlaybackMain(fileAudio, listener)
                }
            }
        }
    }


    /**
     * prepareAsync keeps preparation off the calling thread; playback starts from the prepared
     * callback, and reaching the end reports onCompletion.
     */
    private fun startAudioPlaybackMain(fileAudio: File, listener: OnPlayAudioFireBaseListener) {
        mediaPlayer = MediaPlayer().apply {
            setDataSource(fileAudio.absolutePath)
            setOnPreparedListener(startAudioPlaybackMainCallback(listener))
            setOnCompletionListener { listener.onCompletion() }
            prepareAsync()
        }
    }

    private fun startAudioPlaybackMainCallback(listener: OnPlayAudioFireBaseListener): (MediaPlayer) -> Unit {
        // onPlaying is reported before start() is called on the prepared player.
        return {
            listener.onPlaying()
            it.start()
        }
    }

    internal fun startAudioWaveAnimation(binding: ItemViewExampleOfModuleWordsApiBinding) {
        // KeyPath("**") matches every layer, so the whole wave is tinted AliceBlue; a new value
        // callback is added on each call and the animation loops until stopAudioWaveAnimation.
        binding.ltAAudioWave.apply {
            visibility = View.VISIBLE
            playAnimation()
            loop(true)
            speed = 1.0f
            addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) { _: LottieFrameInfo<ColorFilter> ->
                PorterDuffColorFilter(
                    ContextCompat.getColor(mContext, R.color.shared_AliceBlue), PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    internal fun stopAudioWaveAnimation(binding: ItemViewExampleOfModuleWordsApiBinding) {
        // INVISIBLE keeps the wave's space in the layout, unlike the GONE that handleAudioStatus
        // sets for unplayed rows, and pauseAnimation leaves the current frame showing.
        binding.ltAAudioWave.apply {
            visibility = View.INVISIBLE
            pauseAnimation()
        }
    }

    private fun onTranslateClick(binding: ItemViewExampleOfModuleWordsApiBinding, model: ExampleModel) {
        // The translation runs on IO and only its result is shown on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            onTranslateClickTask(model, binding)
        }
    }

    private suspend fun onTranslateClickTask(model: ExampleModel, binding: ItemViewExampleOfModuleWordsApiBinding) {
        // A null example is translated as an empty string; a null translation shows no tooltip;
        // the language arguments are codeLanguageLearn then codeLanguageSpeak.
        translationHelper.translatorWithLanguage(model.example ?: "", "$codeLanguageLearn", "$codeLanguageSpeak")?.let { translatedText ->
            withContext(Dispatchers.Main) {
                showTranslatedTooltip(binding, translatedText)
            }
        }
    }


    private fun createToolTipListener(binding: ItemViewExampleOfModuleWordsApiBinding): SelectableWordListeners {
        // Connects the text view's word-tap callback to showToolTip with the tapped row's binding.
        return object : SelectableWordListeners {
            override fun onWordSelected(
                anchorView: TextView, wordSelected: String, lineNumber: Int, width: Int
            ) {
                showToolTip(binding, anchorView, wordSelected, lineNumber, width)
            }
        }
    }

    private fun showToolTip(
        binding: ItemViewExampleOfModuleWordsApiBinding,
        anchorView: TextView,
        wordSelected: String,
        lineNumber: Int,
        width: Int
    ) {
        // The popup takes 80% of the screen width, closes on an outside touch or after 3000 ms,
        // and has a light blue arrow of size 25.
        val customTooltipWindow = ToolPopupWindows.ToolTipBuilder(mContext)
            .setCustomLayout(R.layout.custom_layout_tool_tip_pop_up_word_of_module_helpers)
            .setIsOutsideTouchable(true)
            .setWidthPercentsFromScreen(0.8)
            .setAutoDismissDuration(3000)
            .setArrowCustomizer(
                ArrowCustomised.Builder(mContext).setArrowColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.shared_material_lightblue400
                    )
                ).setArrowSize(25).build()
            ).build()

        // Filling is started before the popup is shown, but its content loads in coroutines, so
        // the popup can appear before the word data arrives.
        initCustomView(customTooltipWindow, wordSelected)

        binding.tvExample.showToolTipWindow(anchorView, wordSelected, lineNumber, width, customTooltipWindow)
    }

    private fun initCustomView(toolPopupWindows: ToolPopupWindows, wordSelected: String) {
        // When the popup has no inflated custom view, nothing is filled and the popup shows its
        // layout unchanged.
        val customView = toolPopupWindows.customInflatedView
        customView?.let {
            val customLayoutBinding = CustomLayoutToolTipPopUpWordOfModuleHelpersBinding.bind(it)
            lifecycleScope.launch(Dispatchers.IO) {
                initCustomViewTask(wordSelected, toolPopupWindows, customLayoutBinding)
            }
        }
    }

    private suspend fun initCustomViewTask(
        wordSelected: String,
        toolPopupWindows: ToolPopupWindows,
        customLayoutBinding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
    ) {
        // The file name comes from getValidFileName, so "Ice-cream!" becomes ice-cream.json.
        val elementWord = ElementWord(word = wordSelected, fileName = getValidFileName(wordSelected))
        withContext(Dispatchers.Main) {
            // The view steps and the JSON lookup run on Main, while the translation is started in
            // its own IO coroutine.
            setLanguageViewVisibility(customLayoutBinding)
            setupVocab(customLayoutBinding, wordSelected)
            fetchTranslation(customLayoutBinding, wordSelected)
            // The word's JSON is used if it is already on disk, in the folder the download saves
            // it to. Otherwise it is downloaded, and the button listeners are set only after
            // either outcome.
            parseData(getWordJsonFile(elementWord), object : ParseDataListener {
                override fun onLoading() {
                }

                override fun onComplete(objectWordAPI: ObjectWordAPI) {
                    setupPronunciation(customLayoutBinding, objectWordAPI)
                    setListeners(customLayoutBinding, elementWord, objectWordAPI, toolPopupWindows)
                }

                override fun onFail(errorInfo: String) {
                    initiateDownload(customLayoutBinding, elementWord, toolPopupWindows)
                }
            })
        }
    }

    private fun setLanguageViewVisibility(customLayoutBinding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding) {
        // The EN-VI dictionary row is shown only when the speak language code is exactly "vi".
        customLayoutBinding.llEnVi.visibility = if (codeLanguageSpeak == "vi") View.VISIBLE else View.GONE
    }

    private fun setupVocab(
        customLayoutBinding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
        vocab: String
    ) {
        customLayoutBinding.tvVocab.text = vocab
    }

    private fun fetchTranslation(
        customLayoutBinding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
        wordSelected: String
    ) {
        // Started separately so the popup can fill its other parts before the translation is back.
        lifecycleScope.launch(Dispatchers.IO) {
            fetchTranslationTask(wordSelected, customLayoutBinding)
        }
    }

    private suspend fun fetchTranslationTask(
        wordSelected: String,
        customLayoutBinding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding
    ) {
        // A null translation leaves the translation text unset and also skips the color, size and
        // typeface steps for both popup texts.
        translationHelper.translatorWithLanguage(wordSelected, "$codeLanguageLearn", "$codeLanguageSpeak")?.let { translatedText ->
            lifecycleScope.launch(Dispatchers.Main) {
                customLayoutBinding.tvVocabTranslate.text = translatedText
                applyTextColor(customLayoutBinding)
                applyFontAndSize(customLayoutBinding)
                applyTypeface(customLayoutBinding)
            }
        }
    }

    internal fun initiateDownload(
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
        elementWord: ElementWord,
        toolPopupWindows: ToolPopupWindows
    ) {
        // Downloads the word's JSON by its sanitized file name into the folder getWordJsonFile
        // reads.
        MyDownloadManager(initiateDownloadCallback(elementWord, binding, toolPopupWindows).asDownloadListener())
            .download(DataDownloadType.JsonEnEn, elementWord.fileName)
    }

    private fun initiateDownloadCallback(
        elementWord: ElementWord,
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
        toolPopupWindows: ToolPopupWindows
    ): (Boolean) -> Unit {
        // Always switches to Main; a failed download or a failed parse still sets the listeners,
        // with a null ObjectWordAPI, so the speaker buttons fall back to text to speech.
        return { isSuccess ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (isSuccess) {
                    parseData(getWordJsonFile(elementWord), object : ParseDataListener {
                        override fun onLoading() {
                        }

                        override fun onComplete(objectWordAPI: ObjectWordAPI) {
                            setupPronunciation(binding, objectWordAPI)
                            setListeners(binding, elementWord, objectWordAPI, toolPopupWindows)
                        }

                        override fun onFail(errorInfo: String) {
                            setListeners(binding, elementWord, null, toolPopupWindows)
                        }
                    })
                } else {
                    setListeners(binding, elementWord, null, toolPopupWindows)
                }
            }
        }
    }

    // Turns a word into the name of its JSON data file
    private fun getValidFileName(fileName: String): String {
        // Trims, turns each space into an underscore, drops every character outside letters,
        // digits, underscore, dot and hyphen, then lowercases: " Hello World! " gives
        // hello_world.json, and a word with no Latin letters or digits gives just .json.
        val sanitized = fileName.trim().replace(" ", "_").replace("[^A-Za-z0-9_.-]".toRegex(), "")
        return "${sanitized.lowercase(Locale.US)}.json"
    }

    /**
     * Runs synchronously on the caller's thread; a missing file or an exception from fromJson
     * becomes onFail with a message.
     */
    private fun parseData(file: File, listener: ParseDataListener) {
        listener.onLoading()
        if (file.exists()) {
            try {
                val objectWordAPI = ObjectWordAPI.fromJson(file)
                objectWordAPI?.let { listener.onComplete(it) }
            } catch (ex: Exception) {
                listener.onFail(ex.message ?: "Unknown error")
            }
        } else {
            listener.onFail("File not found")
        }
    }

    internal fun setupPronunciation(binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding, objectWordAPI: ObjectWordAPI) {
        // The IPA texts change only when the word data has IPA; otherwise they keep what the
        // layout shows.
        objectWordAPI.extensionWord?.ipa?.let { ipa ->
            binding.tvIpaUS.text = ipa.enUS
            binding.tvIpaUK.text = ipa.enGB
        }
    }

    /**
     * objectWordAPI is null after a failed download or parse; the dictionary and already-knew
     * buttons then close the popup, while should-learn leaves it open.
     */
    internal fun setListeners(
        binding: CustomLayoutToolTipPopUpWordOfModuleHelpersBinding,
        elementWord: ElementWord,
        objectWordAPI: ObjectWordAPI?,
        toolPopupWindows: ToolPopupWindows
    ) {
        binding.btnUSSpeaker.setOnClickListener { v -> onUsSpeakerClick(objectWordAPI, elementWord, v) }
        binding.btnUKSpeaker.setOnClickListener { v -> onUkSpeakerClick(objectWordAPI, elementWord, v) }
        binding.llEnEn.setOnClickListener { v -> onEnEnDictionaryClick(elementWord, toolPopupWindows, v) }
        binding.llEnVi.setOnClickListener { v -> onEnViDictionaryClick(elementWord, toolPopupWindows, v) }
        binding.btnAlreadyKnew.setOnClickListener { v -> onAlreadyKnewClick(elementWord, toolPopupWindows, v) }
        binding.btnShouldLearn.setOnClickListener { v -> onShouldLearnClick(elementWord, v) }
    }

    private fun onUsSpeakerClick(objectWordAPI: ObjectWordAPI?, elementWord: ElementWord, v: View) {
        pulse(v)
        Log.d("btnUSSpeaker", "btnUSSpeaker example adapter")
        // A US audio file name in the word data plays that file; without one the word is spoken
        // with a US voice.
        val usAudioFileName = objectWordAPI?.extensionWord?.audios?.enUS?.fileName
        if (usAudioFileName != null) {
            PlayAudio.sharedInstance.playAudio(usAudioFileName)
        } else {
            playTextToSpeech(elementWord, LanguageVoice.EnglishUS)
        }
    }

    internal fun playAudio(item: ObjectWordAPI) {
        // The accent preference picks the US or GB file; when that file name is null nothing plays
        // and there is no speech fallback.
        val fileName = if (AppPreferences.isAmericanAccent) {
            item.extensionWord?.audios?.enUS?.fileName
        } else {
            item.extensionWord?.audios?.enGB?.fileName
        }
        if (fileName != null) {
            PlayAudio.sharedInstance.playAudio(fileName)
        }
    }

    private fun playTextToSpeech(elementWord: ElementWord, languageVoice: LanguageVoice) {
        lifecycleScope.launch(Dispatchers.IO) {
            playTextToSpeechTask(languageVoice, elementWord)
        }
    }

    /**
     * The first voice config for the language is used, or null when there is none; the end of
     * speech needs no row reset here.
     */
    private suspend fun playTextToSpeechTask(languageVoice: LanguageVoice, elementWord: ElementWord) {
        textToSpeechHelper.speakText(
            elementWord.word,
            elementWord.word,
            1.0F,
            ModelTextToSpeechConfig.getConfigLanguageVoice(languageVoice).firstOrNull(),
            listener = speechEnds {})
    }


    private fun onUkSpeakerClick(objectWordAPI: ObjectWordAPI?, elementWord: ElementWord, v: View) {
        pulse(v)
        // The GB audio file plays when present, otherwise the word is spoken with a UK voice.
        val ukAudioFileName = objectWordAPI?.extensionWord?.audios?.enGB?.fileName
        if (ukAudioFileName != null) {
            PlayAudio.sharedInstance.playAudio(ukAudioFileName)
        } else {
            playTextToSpeech(elementWord, LanguageVoice.EnglishUK)
        }
    }

    private fun onEnEnDictionaryClick(elementWord: ElementWord, toolPopupWindows: ToolPopupWindows, v: View) {
        pulse(v)
        // With no dictionaryHandler the click only closes the popup.
        dictionaryHandler?.showDictionary(elementWord.word, DataDictionaryType.EN_EN)
        toolPopupWindows.dismissTooltip()
    }

    private fun onEnViDictionaryClick(elementWord: ElementWord, toolPopupWindows: ToolPopupWindows, v: View) {
        pulse(v)
        dictionaryHandler?.showDictionary(elementWord.word, DataDictionaryType.EN_VI)
        toolPopupWindows.dismissTooltip()
    }

    private fun onAlreadyKnewClick(elementWord: ElementWord, toolPopupWindows: ToolPopupWindows, v: View) {
        pulse(v)
        // The word is passed to setElementSpannableString and the popup is closed.
        spannableStringDataModel.setElementSpannableString(elementWord)
        toolPopupWindows.dismissTooltip()
    }

    private fun onShouldLearnClick(elementWord: ElementWord, v: View) {
        pulse(v)
        // The word is passed to saveElementWord and the popup stays open.
        spannableStringDataModel.saveElementWord(elementWord)
    }

    private fun showTranslatedTooltip(binding: ItemViewExampleOfModuleWordsApiBinding, translatedText: String) {
        val displayMetrics = mContext.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // On a 1080 px wide screen the tooltip can be at most 864 px wide.
        val tooltipMaxWidth = (screenWidth * 0.8).toInt()
        val styleId = R.style.shared_ToolTipAltStyle
        val tooltip = Tooltip.Builder(mContext)
        // Anchored on the sentence, it closes on any touch without consuming it, lasts at most 24
        // s and draws an overlay.
        val anchoredOnTextView = tooltip
            .anchor(binding.tvExample, 0, 0, false)
            .text(translatedText)
            .styleId(styleId)
            .maxWidth(tooltipMaxWidth)
            .arrow(true)
            .closePolicy(ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME)
            .showDuration(24_000)
            .overlay(true)
            .create()
        anchoredOnTextView
            .doOnHidden { }
            .doOnFailure { Log.e(TAG, "Tooltip failed to show.") }
            .doOnShown { }

        // Shown above the sentence text view.
        anchoredOnTextView.show(binding.tvExample, Tooltip.Gravity.TOP, true)
    }

    private fun stopMediaPlayer(mediaPlayer: MediaPlayer?) {
        // A playing player is paused and stopped before release, while an idle one is only
        // released; any exception is logged instead of thrown, and the field itself is left for
        // the caller to replace.
        try {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.pause()
                    it.stop()
                }
                it.release()
            }
        } catch (e: Exception) {
            Log.e("MediaPlayerUtil", "Failed to stop and release media player: ${e.message}")
        }
    }


    fun addData(newData: List<ExampleModel>) {
        // Replaces every entry, including a loading null, and redraws the whole list.
        dataList.clear()
        dataList.addAll(newData)
        notifyDataSetChanged()
    }

    fun addLoadingView() {
        // Appends the loading entry: with 10 entries it becomes index 10 and that insertion is
        // reported.
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    fun removeLoadingView() {
        if (dataList.isNotEmpty()) {
            // Removes the last entry whether or not it is the loading null, so call it only while
            // the loading row is last; with 11 entries index 10 is removed and position 10 is
            // reported.
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }

    fun clearData() {
        // Clears the shared list and redraws; listPlayedAudio is kept.
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Only stores the scales and notifies nothing; rows pick up the new sizes when they are next
     * bound, and popups when they are next filled.
     */
    fun updateFont(
        fontBig: Float, fontMedium: Float, fontSmall: Float
    ) {
        this.fontBig = fontBig
        this.fontMedium = fontMedium
        this.fontSmall = fontSmall
    }

    /**
     * Items are matched by fileName, so two items whose fileName is null count as the same item.
     */
    class ExampleDiffCallback(
        private val oldList: MutableList<ExampleModel>, private val newList: MutableList<ExampleModel>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items are identified by their file name
            return oldList[oldItemPosition].fileName == newList[newItemPosition].fileName
        }

        /**
         * Uses ExampleModel's equals, so only the fields it compares decide whether a row is
         * redrawn.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Compare the content of the items to check if they are the same
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }


    // The speech helper reports through a listener: the row is reset when speech ends or fails.
    private fun speechEnds(onEnd: () -> Unit) = object : TextToSpeechHelper.OnTextToSpeechListener {
        override fun onPlaying() {}
        override fun onCompletion() = onEnd()
        override fun onTextToSpeechError(message: String) = onEnd()
    }

    // The download manager reports through a listener: true once the file is saved, false on failure.
    private fun ((Boolean) -> Unit).asDownloadListener() = object : MyDownloadListener {
        // Start and progress reports are ignored; only the final result reaches the callback.
        override fun onStartDownload() {}
        override fun onProgress(progress: Int) {}
        override fun onFail(errorInfo: String) = this@asDownloadListener(false)
        override fun onFinishDownload() = this@asDownloadListener(true)
    }
}
