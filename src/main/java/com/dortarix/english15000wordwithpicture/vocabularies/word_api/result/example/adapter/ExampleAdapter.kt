/*
 * Shows a paged list of example sentences in a RecyclerView, where a null entry in dataList stands
 * for a loading row. Each sentence row renders HTML, opens a word tooltip on selection, translates
 * the sentence with Google Translate and plays audio. The audio comes either from a downloaded
 * file or from speech made by Google Cloud Text-to-Speech and cached on disk. All playback shares
 * the single mediaPlayer field, which is stopped before a new player starts, and arrayPlayedAudio
 * remembers finished file names so that recycled rows keep their played icon. Callers page by
 * calling addLoadingView, then removeLoadingView and addData, and reset with clearData.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.adapter

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.os.Environment
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.LanguageVoice
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.ItemViewExampleOfModuleWordsApiBinding as ItemExampleBinding
import com.dortarix.english15000wordwithpicture.databinding.ProgressLoadingBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DataDownloadType
import com.dortarix.english15000wordwithpicture.settings.helpers.download.DownloadManagerFirebase
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.listeners.SelectableWordListeners
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.model.SpannableStringDataModel
import com.google.cloud.texttospeech.v1.AudioConfig
import com.google.cloud.texttospeech.v1.AudioEncoding
import com.google.cloud.texttospeech.v1.SsmlVoiceGender
import com.google.cloud.texttospeech.v1.SynthesisInput
import com.google.cloud.texttospeech.v1.TextToSpeechClient
import com.google.cloud.texttospeech.v1.VoiceSelectionParams
import com.google.cloud.translate.Translate
import com.google.cloud.translate.Translation
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * dataList is changed in place by clearData, addData, addLoadingView and removeLoadingView, so
 * whoever passed the list sees the same contents the adapter shows.
 */
class ExampleAdapter(
    private val speechClient: TextToSpeechClient,
    internal val translate: Translate,
    private val spannableStringDataModel: SpannableStringDataModel,
    private val dataList: ArrayList<ExampleModel?>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder; being lateinit, any use before the first holder is created
     * throws.
     */
    internal lateinit var mContext: Context
    /**
     * The one player shared by stored-audio and synthesized playback; each new playback replaces
     * this reference.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Read once at construction; when false, the tooltip shows the selected word without calling
     * Translate.
     */
    internal val checkGoogleTranslateContainLanguageCode =
        AppPreferences.checkGoogleTranslateContainLanguageCode
    private var downloadManagerFireBase: DownloadManagerFirebase = DownloadManagerFirebase.sharedInstance
    /**
     * Holds file names whose playback reached completion; it lives only in memory for the
     * adapter's lifetime, with one entry added per completion, so repeats are possible.
     */
    internal var arrayPlayedAudio: ArrayList<String> = ArrayList()
    /**
     * Target language for translations; codeLanguageLearn below is the source language and also
     * picks the speech voice.
     */
    internal var codeLanguageSpeak: String? = AppPreferences.codeLanguageSpeak
    internal val codeLanguageLearn: String? = AppPreferences.codeLanguageLearn

    /**
     * Font settings are copied once here, so preference changes made later do not reach this
     * adapter instance.
     */
    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    /**
     * Scale factors for the sentence text size; onCreateViewHolder multiplies fontSize by
     * fontSmall and by closeFrameSizeView.
     */
    private var fontBig = 0.0006f
    private val fontMedium = 0.0005f
    private val fontSmall = 0.0004f
    private val fontSmaller = 0.0003f
    /**
     * The notNull delegate throws if this is read before onCreateViewHolder first assigns it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()


    /**
     * Public copies of the view type values; they equal the private companion constants that the
     * adapter itself uses.
     */
    object ConstantExampleModel {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
    }

    companion object {
        private const val TAG = "ExampleAdapter"
        private const val VIEW_TYPE_ITEM: Int = 0
        private const val VIEW_TYPE_LOADING: Int = 1

        /**
         * setMargins takes pixels, so these are raw pixels and do not scale with screen density.
         */
        private const val MARGIN_SIZE_LEFT: Int = 4
        private const val MARGIN_SIZE_RIGHT: Int = 4
        private const val MARGIN_SIZE_TOP: Int = 20
        private const val MARGIN_SIZE_BOTTOM: Int = 20

    }


    /**
     * Creates either a sentence row or a loading row; the sentence row's margins, size, font and
     * color are fixed here, not in onBindViewHolder, so every bound row shares them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        // Recomputed for every new holder from whatever bestFrameSizeView returns for this parent.
        closeFrameSizeView = bestFrameSizeView(parent)
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = ItemExampleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                val params = binding.llOuter.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    MARGIN_SIZE_LEFT,
                    MARGIN_SIZE_TOP,
                    MARGIN_SIZE_RIGHT,
                    MARGIN_SIZE_BOTTOM
                )

                // For example, fontSize 20 and closeFrameSizeView 1000 give 20 * 0.0004 * 1000 = 8
                // sp.
                binding.tvExample.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    fontSize * fontSmall * closeFrameSizeView
                )
                // modelFont is indexed by the saved fontStyle, so a value outside its range
                // throws here.
                binding.tvExample.typeface = ResourcesCompat.getFont(mContext, modelFont[fontStyle].raw)
                binding.tvExample.setTextColor(textColor)

                ItemViewHolder(binding)

            }

            VIEW_TYPE_LOADING -> {
                val binding = ProgressLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // BlendModeColorFilter needs API 29 (Q); older devices tint the spinner with the
                // PorterDuff call instead.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    binding.progressbar.indeterminateDrawable.colorFilter =
                        BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
                } else {
                    binding.progressbar.indeterminateDrawable.setColorFilter(
                        Color.WHITE,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                LoadingViewHolder(binding.root)

            }

            else -> throw IllegalStateException("No item ViewType found for the value of $viewType")
        }
    }


    /**
     * Binds a sentence row: played icon, HTML text, word tooltip, translate button and speaker
     * button; loading rows need no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM -> {
                // getItemViewType already gives the item type only for non-null entries, so this
                // check repeats that rule.
                if (dataList[position] != null) {
                    // Rebinds the holder's view instead of using ItemViewHolder.binding; both
                    // refer to the same inflated views.
                    val binding = ItemExampleBinding.bind(holder.itemView)
                    val model: ExampleModel = dataList[position]!!


                    // Rows are recycled, so the icon is set in both branches; otherwise a row
                    // could keep the state of a sentence shown earlier.
                    if (!arrayPlayedAudio.contains(model.fileName)) {
                        binding.ibSpeaker.setBackgroundResource(R.drawable.ic_play_music)
                    } else {
                        binding.ibSpeaker.setBackgroundResource(R.drawable.ic_played_music)
                        binding.ltAAudioWave.visibility = View.GONE
                    }

                    // Semicolons become commas before parsing, so the text "a;<b>b</b>" shows as
                    // "a,b" with b in bold; a null example gives null text.
                    val htmlText: Spanned? = model.example?.replace(";", ",")?.let {
                        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }

                    binding.tvExample.text = htmlText.toString()

                    binding.tvExample.apply {
                        // Replaces the plain string set just above with the styled Spanned, so the
                        // bold markup is what finally shows.
                        text = htmlText
                        // A word the user selects in the sentence is passed, together with its
                        // popup, to initCustomView.
                        setToolTipListener(object : SelectableWordListeners {
                            override fun onWordSelected(
                                toolPopupWindows: ToolPopupWindows,
                                wordSelected: String
                            ) {
                                initCustomView(toolPopupWindows, wordSelected)
                            }
                        })
                        setBackgroundWordColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.colorPrimaryDark
                            )
                        )
                    }

                    // A recycled row drops the translation of the sentence it showed before.
                    binding.tvTranslate.text = ""
                    // Only <b> and </b> are removed before translating; the request runs on the IO
                    // dispatcher and the result is set on the main thread. Nothing is cached, so
                    // each tap sends a new request.
                    binding.ibTranslate.setOnClickListener {
                        val text =
                            model.example?.replace("<b>", "")?.replace("</b>", "")
                        if (!text.isNullOrEmpty()) {
                            GlobalScope.launch(Dispatchers.IO) {
                                val translation = translateOrNull(text) ?: return@launch
                                this.launch(Dispatchers.Main) {
                                    binding.tvTranslate.text = translation.translatedText
                                }
                            }
                        }
                    }

                    // A sentence with a fileName plays stored audio, downloaded if needed; without
                    // one, its text is synthesized by speakText.
                    binding.ibSpeaker.setOnClickListener {
                        if (model.fileName != null) {
                            playAudioFireBase(model, object : OnPlayAudioFireBaseListener {
                                override fun onCompletion() {
                                    // Recorded only when playback finishes, so a sentence counts
                                    // as played only after it has been heard to the end.
                                    model.fileName?.let { arrayPlayedAudio.add(it) }
                                    binding.ibSpeaker.setBackgroundResource(R.drawable.ic_played_music)
                                    binding.ltAAudioWave.visibility = View.GONE
                                }

                                override fun onPlaying() {
                                    binding.ltAAudioWave.visibility = View.VISIBLE
                                }

                                override fun onLoading() {}

                                override fun onFail() {
                                    binding.ltAAudioWave.visibility = View.GONE
                                }
                            })
                        } else {
                            // The !! throws if the model has no example text; only bold tags are
                            // stripped before speaking.
                            val text = model.example?.replace("<b>", "")
                                ?.replace("</b>", "")!!
                            // The same text is the speech input and the base of the cache file
                            // name, which getValidFileName later reduces.
                            speakText(text, text, object : OnTextToSpeechListener {
                                override fun onCompletion() {
                                    binding.ltAAudioWave.visibility = View.GONE
                                }

                                override fun onPlaying() {
                                    binding.ltAAudioWave.visibility = View.VISIBLE
                                }
                            })

                        }

                    }

                }

            }

            VIEW_TYPE_LOADING -> {}
            else -> {}
        }
    }

    /**
     * A null entry is the loading row added by addLoadingView; any other entry is a sentence.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] != null)
            VIEW_TYPE_ITEM
        else
            VIEW_TYPE_LOADING

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Fills the tooltip for one selected word. The ElementWord gets a name from getValidFileName,
     * so "New York" gives "new_york.json". That value is also the base name speakText uses when
     * caching this word's speech.
     */
    internal fun initCustomView(toolPopupWindows: ToolPopupWindows, wordSelected: String) {
        val customInflatedView = toolPopupWindows.getCustomInflatedView()
        val word: ElementWord = ElementWord(wordSelected, getValidFileName(wordSelected))

        customInflatedView?.apply {
            findViewById<TextView>(R.id.newText).setText(wordSelected)

            // Runs even when translation is off, but then does nothing, and the description keeps
            // its inflated text.
            GlobalScope.launch(Dispatchers.IO) {
                if (checkGoogleTranslateContainLanguageCode) {
                    val translation = translateOrNull(wordSelected) ?: return@launch
                    this.launch(Dispatchers.Main) {
                        this@apply.findViewById<TextView>(R.id.newDescription).text =
                            translation.translatedText

                    }
                }
            }

            // speakText appends "_" plus the voice name to "new_york.json" and cleans the result
            // again, so the cache name keeps ".json" inside it and drops any hyphens in the voice
            // name.
            findViewById<ImageButton>(R.id.btnSpeak).setOnClickListener {
                speakText(word.word, word.fileName, object : OnTextToSpeechListener {
                    override fun onCompletion() {}
                    override fun onPlaying() {}
                })
            }
            // Search hands the word to the shared model and closes the tooltip, while Save stores
            // the word and leaves the tooltip open.
            findViewById<Button>(R.id.ibSearch).setOnClickListener {
                spannableStringDataModel.setElementSpannableString(word)
                toolPopupWindows.dismissTooltip()

            }

            findViewById<Button>(R.id.ibSave).setOnClickListener {
                spannableStringDataModel.savedElementWord(word)
            }
            // Sizes follow fontSize: at 20 sp the word shows at 28 sp and its translation at 12
            // sp.
            findViewById<TextView>(R.id.newText).run {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize + 8)
            }
            findViewById<TextView>(R.id.newDescription).run {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 8)
            }
        }

    }

    /**
     * Holds the binding for sentence rows; LoadingViewHolder below wraps only the spinner's root
     * view.
     */
    inner class ItemViewHolder(val binding: ItemExampleBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * RecyclerView uses these ids only when stable ids are turned on, and position-based ids
     * change when items move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Notifies removal of exactly as many rows as were present; an empty list sends no
     * notification.
     */
    fun clearData() {
        if (dataList.isNotEmpty()) {
            val removedCount = dataList.size
            dataList.clear()
            notifyItemRangeRemoved(0, removedCount)
        }
    }

    /**
     * Appends after the current last item; with 10 rows and 5 new ones, it notifies positions 10
     * to 14.
     */
    fun addData(data: ArrayList<ExampleModel>) {
        val startPosition = dataList.size
        dataList.addAll(data)
        notifyItemRangeInserted(startPosition, data.size)
    }

    /**
     * Returns null at the position of a loading row.
     */
    fun getItemAtPosition(position: Int): Any? {
        return dataList[position]
    }

    /**
     * The null entry becomes a loading row at the new last position.
     */
    fun addLoadingView() {
        dataList.add(null)
        notifyItemInserted(dataList.size - 1)
    }

    /**
     * Removes the last entry whatever it holds. After removal the size equals the old last index,
     * so 11 entries lead to removing index 10 and notifying position 10.
     */
    fun removeLoadingView() {
        if (dataList.size != 0) {
            dataList.removeAt(dataList.size - 1)
            notifyItemRemoved(dataList.size)
        }
    }

    /**
     * Plays the sentence's stored audio from the app data directory under its fileName. An
     * existing file is played right away; otherwise it is downloaded through the shared download
     * manager and played from the same path on success.
     */
    private fun playAudioFireBase(
        model: ExampleModel,
        listener: OnPlayAudioFireBaseListener,
    ) {
        Log.d("playAudioFireBase", "$model")
        model.fileName?.let {
            val file: File = File(Environment.getDataDirectory().toString() +
                  "/data/com.dortarix.english15000wordwithpicture/data_sentences_examples/audio",
                  model.fileName!!)
            // The file is checked again inside the coroutine before the player is built on the
            // main thread; if it is missing by then, playback never starts.
            if (file.exists()) {
                listener.onLoading()
                GlobalScope.launch(Dispatchers.IO) {
                    if (file.exists())
                        this.launch(Dispatchers.Main) {
                            // stop runs on Main right before the new player is created there, so
                            // each playback stops the one before it.
                            playFile(file, listener::onPlaying, listener::onCompletion)
                        }
                }
            } else {
                // On success the player is built right in the download callback, with no
                // dispatcher switch; a failed download only reports onFail, and nothing is
                // retried.
                downloadManagerFireBase.download(
                    DataDownloadType.DataSentencesExamplesAudio,
                    model.fileName!!,
                    object : DownloadManagerFirebase.DownloadListener {
                        override fun onStartDownload() {}
                        override fun onProgress(progress: Int) {}
                        override fun onFinishDownload() {
                            playFile(file, listener::onPlaying, listener::onCompletion)
                        }

                        override fun onFail(errorInfo: String) {
                            listener.onFail()
                        }
                    }
                )
            }

        }

    }

    /**
     * Translates text from codeLanguageLearn into codeLanguageSpeak; a blocking call, made on
     * the IO dispatcher. A failed request, for example offline, is logged and gives null.
     */
    private fun translateOrNull(text: String): Translation? = try {
        translate.translate(
            text,
            Translate.TranslateOption.sourceLanguage(codeLanguageLearn),
            Translate.TranslateOption.targetLanguage(codeLanguageSpeak.toString())
        )
    } catch (e: Exception) {
        Log.d("ExampleAdapter", "Failed to translate: $e")
        null
    }

    /**
     * Trims the name, turns spaces into underscores, drops every character except letters, digits,
     * underscore, dot, semicolon and comma, then lowercases it with the default locale and adds
     * ".json"; " New York! " becomes "new_york.json".
     */
    private fun getValidFileName(fileName: String): String {
        val invalidCharacters = "[^A-Za-z0-9_.;,]"
        val safeFilename = fileName.trim().replace(" ", "_").replace(Regex(invalidCharacters), "")
        return "${safeFilename.lowercase(Locale.ROOT)}.json"

    }

    /**
     * Speaks text in the learned language, reusing a cached MP3 when one exists and otherwise
     * synthesizing it, saving it and then playing it. If no LanguageVoice matches
     * codeLanguageLearn, it returns and calls no listener method.
     */
    internal fun speakText(text: String, fileName: String, listener: OnTextToSpeechListener,) {
        GlobalScope.launch(Dispatchers.IO) {
            val languageVoice: LanguageVoice =
                LanguageVoice.values().lastOrNull { v -> v.code == codeLanguageLearn } ?: return@launch
            // A voice setting is picked at random, so the same text can be cached several times,
            // once for each voice name in the file name.
            val textToSpeechConfig: ModelTextToSpeechConfig =
                ModelTextToSpeechConfig.getConfigLanguageVoice(languageVoice).random()

            // Names up to 100 characters stay whole; a 120-character name is cut to its first 50,
            // which drops its ".json" ending, and ".mp3" is then added.
            val safeFilename =

                if (getValidFileName(fileName + "_" + textToSpeechConfig.setName).length <= 100) {
                    getValidFileName(fileName + "_" + textToSpeechConfig.setName)
                } else {
                    getValidFileName(fileName + "_" + textToSpeechConfig.setName).substring(0, 50)
                }

            val file = File(
                Environment.getDataDirectory()
                    .toString() + "/data/com.dortarix.english15000wordwithpicture/data/audio/$safeFilename.mp3")
            if (file.exists()) {
                this.launch(Dispatchers.Main) {
                    // Stops the current player on Main in both branches, before any new audio
                    // starts.
                    playFile(file, listener::onPlaying, listener::onCompletion)
                }
            } else {
                // Synthesis is a blocking network call on the IO dispatcher; the MP3 bytes are
                // written to the cache file, and the file is then played on the main thread.
                val input = SynthesisInput.newBuilder().setText(text).build()
                val voice = VoiceSelectionParams.newBuilder()
                    .setLanguageCode(textToSpeechConfig.setLanguageCode)
                    .setName(textToSpeechConfig.setName)
                    .setSsmlGender(SsmlVoiceGender.valueOf(textToSpeechConfig.ssmlGender.name))
                    .build()
                val audioConfig =
                    AudioConfig.newBuilder().setAudioEncoding(AudioEncoding.MP3).build()

                // A failed request or write, for example offline or without the cache folder, is
                // logged and ends the playback at once.
                try {
                    val response = speechClient.synthesizeSpeech(input, voice, audioConfig)
                    val audioContent = response.audioContent
                    // Write the response to the output file.
                    FileOutputStream(file).use { out ->
                        out.write(audioContent.toByteArray())
                        println("Audio content written to file \"output.mp3\"")
                        this.launch(Dispatchers.Main) {
                            playFile(file, listener::onPlaying, listener::onCompletion)
                        }
                    }
                } catch (e: Exception) {
                    Log.d("ExampleAdapter", "Failed to synthesize speech: $e")
                    this.launch(Dispatchers.Main) { listener.onCompletion() }
                }
            }

        }

    }

    /**
     * Stops the current player, then plays the file in a new one; called on the main thread, so
     * each playback stops the one before it.
     */
    private fun playFile(file: File, onPlaying: () -> Unit, onCompletion: () -> Unit) {
        stop(mediaPlayer)
        mediaPlayer = MediaPlayer().apply {
            setDataSource(file.absolutePath)
            prepare()
            start()
            setOnCompletionListener { onCompletion() }
        }
        onPlaying()
    }

    /**
     * A playing player is paused and stopped, and any player is released; errors are logged and
     * not thrown. The field still points at a released player until the next playback replaces it.
     */
    private fun stop(mediaPlayer: MediaPlayer?) {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                    mediaPlayer.stop()
                }
                mediaPlayer.release()

            }
        } catch (e: Exception) {
            Log.d("MediaPlayerUtil", "Failed to stop media player: $e".format())
        }
    }

    /**
     * Callbacks for synthesized speech: onPlaying after start, onCompletion when the player
     * finishes.
     */
    interface OnTextToSpeechListener {
        fun onCompletion()
        fun onPlaying()
    }

    /**
     * Callbacks for stored audio; onLoading fires only when a local file exists, and onFail only
     * when a download fails.
     */
    interface OnPlayAudioFireBaseListener {
        fun onCompletion()
        fun onPlaying()
        fun onLoading()
        fun onFail()
    }
}
