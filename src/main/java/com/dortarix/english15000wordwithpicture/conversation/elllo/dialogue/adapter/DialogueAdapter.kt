/*
 * Shows a dialogue as RecyclerView rows, each with the speaker, the line, a button to hear it and
 * a button to see its translation. Tapping a word opens a popup with that word, its translation
 * and its audio, and a link to the dictionary. speakText synthesizes MP3 audio through the Cloud
 * Text-to-Speech client only once, keeps it in app storage under a name built from an id and the
 * voice name, and plays it through one shared MediaPlayer field. Network calls run in IO
 * coroutines and update views through the main dispatcher. onCreateViewHolder must set
 * closeFrameSizeView before a holder's init reads it.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.dialogue.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Environment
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
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass.Script
import com.dortarix.english15000wordwithpicture.databinding.ItemDialogueBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.listeners.SelectableWordListeners
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ArrowCustomised
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.ui.HolderDictionaryFragment
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.google.cloud.texttospeech.v1.AudioConfig
import com.google.cloud.texttospeech.v1.AudioEncoding
import com.google.cloud.texttospeech.v1.SsmlVoiceGender
import com.google.cloud.texttospeech.v1.SynthesisInput
import com.google.cloud.texttospeech.v1.TextToSpeechClient
import com.google.cloud.texttospeech.v1.VoiceSelectionParams
import com.google.cloud.translate.Translate
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import it.sephiroth.android.library.xtooltip.Typefaces
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * itemDialogueIdentification starts every line's audio file name, so the same position in
 * different dialogues gets a different file. For example, "lesson3" at position 2 gives
 * "lesson3_2". speakText then appends the default voice name, giving "lesson3_2_en-US-Standard-B".
 * getValidFileName drops the hyphens and lowercases it, so the file is
 * "lesson3_2_enusstandardb.mp3".
 */
class DialogueAdapter(
    val mContext: Context,
    speechClient: Lazy<TextToSpeechClient>,
    translateClient: Lazy<Translate>,
    private val itemDialogueIdentification: String

) : RecyclerView.Adapter<DialogueAdapter.ViewHolder>() {
    // The Cloud clients are built from the downloaded credential file on a line's first speak or
    // translate; without it (or without network) that call fails and is only logged.
    private val speechClient by speechClient
    private val translateClient by translateClient
    private val cloudErrorHandler = CoroutineExceptionHandler { _, e -> Log.d("DialogueAdapter", "Cloud call failed: $e") }
    /**
     * All rows and the word popup share this one player. Each speakText call passes it to stop()
     * and then replaces it with a new instance.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var dataList = ArrayList<Script>()
    /**
     * This is read once, at construction. When it is false, bind hides the speak and translate
     * controls, and word popups are shown without their content filled in.
     */
    private val checkGoogleTranslateContainLanguageCode =
        AppPreferences.checkGoogleTranslateContainLanguageCode
    private var codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn
    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is assigned.
     * onCreateViewHolder assigns it just before creating the holder whose init reads it.
     */
    private var closeFrameSizeView: Int by Delegates.notNull()
    private var isDarkMode = false
    /**
     * This holds the adapter positions whose audio has played to the end. A position is added on
     * every completion, so it can repeat, but only membership is ever checked.
     */
    private var arrayPlayedAudio = ArrayList<Int>()

    inner class ViewHolder(val binding: ItemDialogueBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // This runs once per created holder, not on every bind. Recycled rows therefore keep the
        // size and font set when they were created. For example, fontSize 20 with a frame size of
        // 3000 gives 20 × 0.0003 × 3000 = 18 sp.
        init {
            binding.tvDetail.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize * fontMedium * closeFrameSizeView
            )
            // fontStyle is used as an index into ModelFont.modes, so a stored value outside that
            // list throws.
            val fontResId = modelFont[fontStyle].raw
            val font = ResourcesCompat.getFont(mContext, fontResId)
            binding.tvDetail.setTypeface(font)
            binding.tvDetail.setTextColor(textColor)
        }

        // position serves two purposes: it is looked up in arrayPlayedAudio and it forms the audio
        // file id, so it must be the adapter position at bind time.
        fun bind(model: Script, position: Int) {
            binding.tvCharacter.text = "${model.character}: "
            binding.tvDetail.text = model.text
            // Rows that have played show the played icon, and their wave animation is hidden.
            binding.btnSpeak.visibility = View.VISIBLE
            binding.ltAAudioWave.visibility = View.GONE
            if (!arrayPlayedAudio.contains(position)) {
                binding.btnSpeak.setBackgroundResource(R.drawable.ic_play_music)
            } else {
                binding.btnSpeak.setBackgroundResource(R.drawable.ic_played_music)
                binding.ltAAudioWave.visibility = View.GONE
            }

            // The flag never changes while the adapter exists, so no branch needs to make these
            // views visible again.
            if (!checkGoogleTranslateContainLanguageCode) {
                binding.btnSpeak.visibility = View.GONE
                binding.ltAAudioWave.visibility = View.GONE
                binding.btnTranslate.visibility = View.GONE
            }

            // Each bind installs a new listener, which replaces the one left by the row's previous
            // item.
            binding.tvDetail.setToolTipListener(object : SelectableWordListeners {
                override fun onWordSelected(
                    anchorView: TextView,
                    wordSelected: String,
                    lineNumber: Int,
                    width: Int,
                ) {
                    // The popup takes 80% of the screen width, can be closed by touching outside
                    // it, and closes by itself after 3000 ms.
                    val tooltipToolPopupWindow =
                        ToolPopupWindows.ToolTipBuilder(binding.tvDetail.context)
                            .setCustomLayout(R.layout.custom_layout_tool_tip_pop_up_word)
                            .setIsOutsideTouchable(true).setWidthPercentsFromScreen(0.8)
                            .setAutoDismissDuration(3000L)
                            .setArrowCustomizer(
                                ArrowCustomised.Builder(binding.tvDetail.context)
                                .setArrowColor(
                                    ContextCompat.getColor(
                                        binding.tvDetail.context,
                                        R.color.material_lightblue400
                                    )
                                )
                                .setArrowSize(25)
                                .build())
                            .build()

                    // Without translation support the popup is shown with its layout left
                    // unfilled.
                    if (checkGoogleTranslateContainLanguageCode) {
                        initCustomView(
                            tooltipToolPopupWindow,
                            wordSelected
                        )
                    }

                    binding.tvDetail.showToolTipWindow(
                        anchorView,
                        wordSelected,
                        lineNumber,
                        width,
                        tooltipToolPopupWindow
                    )
                }

            })

            // The audio id is the dialogue id plus the row position. Replaying a line that is
            // already cached therefore skips the network.
            binding.btnSpeak.setOnClickListener {
                pulse(it)
                speakText(
                    model.text, "${itemDialogueIdentification}_${position}",
                    object : OnTextToSpeechListener {
                        // This swaps the button for a looping wave animation. KeyPath("**")
                        // matches every layer, so the whole animation is tinted with one color
                        // filter.
                        override fun onPlaying() {
                            binding.btnSpeak.visibility = View.GONE
                            binding.ltAAudioWave.visibility = View.VISIBLE
                            binding.ltAAudioWave.playAnimation()
                            binding.ltAAudioWave.loop(true)
                            binding.ltAAudioWave.speed = 1f
                            binding.ltAAudioWave.addValueCallback(
                                KeyPath("**"),
                                LottieProperty.COLOR_FILTER
                            ) { _: LottieFrameInfo<ColorFilter?>? ->
                                PorterDuffColorFilter(
                                    ContextCompat.getColor(mContext, R.color.AliceBlue),
                                    PorterDuff.Mode.SRC_ATOP
                                )
                            }
                        }

                        // position is the one captured at bind time. It is recorded so the played
                        // icon survives when the row is rebound, and the word highlight is reset
                        // to white.
                        override fun onCompletion() {
                            arrayPlayedAudio.add(position)
                            if (adapterPosition == position) {
                                binding.btnSpeak.visibility = View.VISIBLE
                                binding.ltAAudioWave.visibility = View.GONE
                                binding.btnSpeak.setBackgroundResource(R.drawable.ic_played_music)
                                binding.tvDetail.setBackgroundWordColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.white
                                    )
                                )
                            }
                        }
                    })
            }

            binding.btnTranslate.setOnClickListener {
                // The whole line is translated on the IO dispatcher. The tooltip must be built on
                // the main dispatcher because it touches views.
                GlobalScope.launch(Dispatchers.IO + cloudErrorHandler) {
                    if (checkGoogleTranslateContainLanguageCode) {
                        val translation = translateClient.translate(
                            model.text,
                            Translate.TranslateOption.sourceLanguage(codeLanguageLearn),
                            Translate.TranslateOption.targetLanguage(codeLanguageSpeak.toString())
                        )
                        launch(Dispatchers.Main) {
                            // The tooltip is anchored above the text, is at most 80% of the screen
                            // wide, stays for 24000 ms unless touched, and passes the closing
                            // touch through to the views below.
                            Tooltip.Builder(mContext)
                                .anchor(binding.tvDetail, 0, 0, false)
                                .text(translation.translatedText)
                                .styleId(R.style.ToolTipAltStyle)
                                .typeface(
                                    Typefaces.get(
                                        mContext, "fonts/GillSans.ttc"
                                    )
                                )
                                .maxWidth(
                                    (mContext.resources.displayMetrics.widthPixels * 0.8).toInt()
                                )
                                .arrow(true)
                                .closePolicy(ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME)
                                .showDuration(24000L).overlay(true)
                                .create().doOnFailure {
                                }
                                .doOnHidden {

                                }
                                .doOnShown {

                                }.show(binding.tvDetail, Tooltip.Gravity.TOP, true)

                        }
                    }
                }
            }

            // The typeface field is applied only when it is non-null. Otherwise the font set in
            // init stays.
            typeface?.let { binding.tvDetail.typeface = it }

            // The textColor preference is applied last, so it is the color the text keeps after
            // bind.
            if (isDarkMode) {
                binding.tvDetail.setTextColor(Color.parseColor("#fffafafa"))
            } else {
                binding.tvDetail.setTextColor(Color.parseColor("#ff212121"))
            }

            binding.tvDetail.setTextColor(textColor)
        }
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // This is computed again from the parent for every new holder, before the holder's init
        // reads it.
        closeFrameSizeView = bestFrameSizeView(parent)
        val binding = ItemDialogueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item, position)
    }

    /**
     * These properties are set when the adapter is constructed. No holder exists before then, so
     * holder init can read them even though they are declared below the holder class.
     */
    private val modelFont = ModelFont.modes
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor

    /**
     * Rows are appended rather than replaced, and every row is rebound. Passing the same list
     * twice shows its lines twice.
     */
    fun addData(data: ArrayList<Script>) {
        dataList.addAll(data)
        notifyDataSetChanged()
    }


    /**
     * These are text-size scale factors that are multiplied by fontSize and the frame size. Only
     * fontMedium is used by the holder.
     */
    private var fontBig: Float = 0.0004f
    private val fontMedium = 0.0003f
    private val fontSmall = 0.0002f

    /**
     * setSpeed becomes the MediaPlayer playback speed, where 1f is normal. When voiceType is null,
     * speakText uses a male en-US default voice.
     */
    private var setSpeed = 1f
    private var voiceType: ModelTextToSpeechConfig? = null
    private var typeface: Typeface? = null

    /**
     * Both callbacks come from a MediaPlayer created on the main dispatcher, so they run on the
     * main thread and can touch views.
     */
    interface OnTextToSpeechListener {
        fun onPlaying()
        fun onCompletion()
    }

    /**
     * This fills a word popup. It shows the word, fetches its translation in the background, plays
     * its audio at once, and wires the speak, dictionary and save buttons. If the popup has no
     * inflated view, nothing happens.
     */
    private fun initCustomView(toolPopupWindow: ToolPopupWindows, wordSelect: String) {
        val copiedView = toolPopupWindow.customInflatedView
        copiedView?.let {
            // The cache name comes from the word. For example, "Hello World" gives "hello_world",
            // and speakText then appends the voice name.
            val elementWord = ElementWord(
                wordSelect,
                getValidFileName(wordSelect)
            )
            val description = it.findViewById<TextView>(R.id.newText)
            description.text = wordSelect

            GlobalScope.launch(Dispatchers.IO + cloudErrorHandler) {
                val translation = translateClient.translate(
                    wordSelect,
                    Translate.TranslateOption.sourceLanguage(codeLanguageLearn),
                    Translate.TranslateOption.targetLanguage(codeLanguageSpeak.toString())
                )
                launch(Dispatchers.Main) {
                    val wordTV = it.findViewById<TextView>(R.id.newDescription)
                    wordTV.text = translation.translatedText
                }
            }

            // The word is spoken as soon as the popup is filled. No playback feedback is needed
            // here, so the listener is empty.
            speakText(elementWord.word, elementWord.fileName, object : OnTextToSpeechListener {
                override fun onPlaying() {
                }

                override fun onCompletion() {

                }
            })

            // Tapping speak again finds the cached file, so it plays without another synthesis
            // call.
            it.findViewById<ImageButton>(R.id.btnSpeak).setOnClickListener { view ->
                pulse(view)
                speakText(elementWord.word, elementWord.fileName,
                    object : OnTextToSpeechListener {
                        override fun onPlaying() {

                        }

                        override fun onCompletion() {
                        }
                    })
            }

            // This requires mContext to be a FragmentActivity, otherwise the cast throws. The
            // dictionary fragment is added on top inside container_conversation, and then the
            // popup is closed.
            it.findViewById<Button>(R.id.ibSearch).setOnClickListener {
                (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                    .apply {
                        setCustomAnimations(R.anim.slide_in, R.anim.fade_in)
                        add(
                            R.id.container_conversation,
                            HolderDictionaryFragment.newInstance(elementWord.word),
                            "SettingsFragment"
                        )
                        commit()
                    }
                toolPopupWindow.dismissTooltip()
            }
            // The save button only runs the pulse animation.
            it.findViewById<Button>(R.id.ibSave).setOnClickListener { view ->
                pulse(view)
            }
            val newText = it.findViewById<TextView>(R.id.newText)
            // Both sizes follow the fontSize preference. For example, 20 gives a 28 sp word and a
            // 12 sp translation.
            newText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize + 8)
            val newDescription = it.findViewById<TextView>(R.id.newDescription)
            newDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize - 8)
        }

    }

    /**
     * Spaces become underscores, and everything except letters, digits and _ . ; , is dropped
     * before lowercasing. For example, " Don't stop " becomes "Don't_stop", then "Dont_stop", then
     * "dont_stop".
     */
    private fun getValidFileName(fileName: String): String {
        val replace = fileName.trim().replace(" ", "_")
        return replace.replace("[^A-Za-z0-9_.;,]".toRegex(), "").lowercase(Locale.ROOT)
    }

    /**
     * This looks for a cached MP3 for the text and voice, synthesizes and writes one if it is
     * missing, and plays it on the main thread. Any earlier playback is stopped first.
     */
    private fun speakText(text: String, fileName: String, listener: OnTextToSpeechListener) {
        GlobalScope.launch(Dispatchers.IO + cloudErrorHandler) {
            val ssmlGender: SsmlVoiceGender
            var languageCode = "en-US"
            var voiceName = "en-US-Standard-B"
            // A configured voice supplies gender, language and name. Otherwise the male en-US
            // default is used.
            if (voiceType != null) {
                ssmlGender = SsmlVoiceGender.valueOf(voiceType!!.ssmlGender.name)
                languageCode = voiceType!!.setLanguageCode
                voiceName = voiceType!!.setName
            } else {
                ssmlGender = SsmlVoiceGender.MALE
            }
            // The voice name is part of the cache key, so changing the voice creates a new file
            // instead of reusing audio from another voice.
            val filePath2 = "${fileName}_${voiceName}"
            val outPut = getValidFileName(filePath2)
            // The file is under the app's data directory. FileOutputStream throws if the
            // data_conversation/audio folder does not exist.
            val filePath =
                "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_conversation/audio/" + outPut + ".mp3"
            val file = File(filePath)
            // Synthesize and cache the audio only when it is not stored yet
            if (!file.exists()) {
                val synthesisInput = SynthesisInput.newBuilder().setText(text).build()
                val voiceSelectionParams = VoiceSelectionParams.newBuilder()
                    .setLanguageCode(languageCode)
                    .setName(voiceName)
                    .setSsmlGender(ssmlGender)
                    .build()
                val audioConfig =
                    AudioConfig.newBuilder().setAudioEncoding(AudioEncoding.MP3).build()
                // This is a blocking network call, which is why the whole method runs on the IO
                // dispatcher.
                val response = speechClient.synthesizeSpeech(
                    synthesisInput,
                    voiceSelectionParams,
                    audioConfig
                )
                val audioContents = response.audioContent
                // The bytes are written before the main-thread coroutine is queued, so playback
                // reads a complete file.
                FileOutputStream(file).use { outputStream ->
                    outputStream.write(audioContents.toByteArray())
                    launch(Dispatchers.Main) {
                        // The player currently in the field is stopped on the main thread, so the
                        // previous playback ends before a new player replaces it.
                        stop(mediaPlayer)
                        // prepare() is synchronous, and the playback speed is set once the player
                        // is prepared and before start.
                        mediaPlayer = MediaPlayer().apply {
                            setDataSource(file.toString())
                            prepare()
                            playbackParams = playbackParams.setSpeed(setSpeed)
                            setOnPreparedListener {
                                listener.onPlaying()
                            }
                            setOnCompletionListener {
                                listener.onCompletion()
                            }
                            start()
                        }
                    }
                }
            } else {
                // A cached file is played directly, with no synthesis call.
                launch(Dispatchers.Main) {
                    stop(mediaPlayer)
                    mediaPlayer = MediaPlayer().apply {
                        setDataSource(file.toString())
                        prepare()
                        playbackParams = playbackParams.setSpeed(setSpeed)
                        setOnPreparedListener {
                            listener.onPlaying()
                        }
                        setOnCompletionListener {
                            listener.onCompletion()
                        }
                        start()
                    }
                }
            }
        }
    }

    /**
     * A player that is playing is paused and stopped, and any player is then released. Any
     * exception from these calls is logged instead of passed on.
     */
    private fun stop(mediaPlayer: MediaPlayer?) {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer.pause()
                mediaPlayer.stop()
            }
            mediaPlayer?.release()
        } catch (e: Exception) {
            Log.d(
                "MediaPlayerUtil", String.format(
                    "Failed to stop media player: " + "$e"
                )
            )
        }
    }

    /**
     * This pauses the player only while it is playing. A failure is logged under the same tag.
     */
    private fun pause(mediaPlayer: MediaPlayer?) {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer.pause()
            }
        } catch (e: Exception) {
            Log.d(
                "MediaPlayerUtil", String.format(
                    "Failed to stop media player: " + "$e"
                )
            )
        }
    }

    /**
     * A null player is skipped by the safe call, and an exception from start, such as an invalid
     * state, is logged.
     */
    private fun resume(mediaPlayer: MediaPlayer?) {
        try {
            mediaPlayer?.start()
        } catch (e: Exception) {
            Log.d(
                "MediaPlayerUtil", String.format(
                    "Failed to stop media player: " + "$e"
                )
            )
        }
    }
}
