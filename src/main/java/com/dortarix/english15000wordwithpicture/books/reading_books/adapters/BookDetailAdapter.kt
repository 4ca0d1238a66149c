/*
 * Shows a book as a scrolling list of paragraph strings, each row with its text, a speak button
 * and a translate button. The appearance setters store a value in adapter fields and call
 * notifyDataSetChanged, so bind reapplies typeface, colors and size to every row. Speaking goes
 * through speakText, which caches Google Cloud Text-to-Speech audio as MP3 files per book and
 * voice and plays them through one shared MediaPlayer, reporting start and end through
 * OnTextToSpeechListener. Tapping a word opens a popup that initCustomView fills with a Google
 * Cloud Translation result, pronunciation, dictionary lookup and save actions. Network and file
 * work runs on Dispatchers.IO, and view updates are posted back to Dispatchers.Main.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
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
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelTextToSpeechConfig
import com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel.BookDetailIndexDataModel
import com.dortarix.english15000wordwithpicture.databinding.ItemBookDetailBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.listeners.SelectableWordListeners
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ArrowCustomised
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows.ToolPopupWindows
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeView
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.ui.HolderDictionaryFragment
import com.dortarix.english15000wordwithpicture.vocabularies.topics.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.topics.dataclass.SpannableStringDataModel
import com.google.cloud.texttospeech.v1.AudioConfig
import com.google.cloud.texttospeech.v1.AudioEncoding
import com.google.cloud.texttospeech.v1.SsmlVoiceGender
import com.google.cloud.texttospeech.v1.SynthesisInput
import com.google.cloud.texttospeech.v1.TextToSpeechClient
import com.google.cloud.texttospeech.v1.VoiceSelectionParams
import com.google.cloud.translate.Translate
import com.google.cloud.translate.Translation
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import it.sephiroth.android.library.xtooltip.Typefaces
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BookDetailAdapter(
    private val mContext: Context,
    private val spannableStringDataModel: SpannableStringDataModel,
    private val bookDetailIndexDataModel: BookDetailIndexDataModel,
    private val speechClient: TextToSpeechClient,
    private val translate: Translate,
    private val itemBookIdentification: String
) : RecyclerView.Adapter<BookDetailAdapter.ViewHolder>() {
    /**
     * One player is shared by every row and word popup. speakText replaces it with a new instance
     * for each clip, after stop has halted the previous one if it was playing.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the paragraph strings, one per row. addData only appends, so earlier items and
     * duplicates are kept.
     */
    private var dataList: ArrayList<String> = arrayListOf()
    /**
     * Read once when the adapter is built. When false, bind hides the speak, wave and translate
     * views, and word popups are shown without being filled by initCustomView.
     */
    private val checkGoogleTranslateContainLanguageCode =
        AppPreferences.checkGoogleTranslateContainLanguageCode
    /**
     * Target language of every translation call, while codeLanguageLearn below is the source
     * language; both are taken from AppPreferences once at construction.
     */
    private var codeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val codeLanguageLearn = AppPreferences.codeLanguageLearn

    /**
     * Scale basis from bestFrameSizeView, set in onCreateViewHolder. With notNull, a read before
     * the first view holder is created throws IllegalStateException, and RecyclerView's
     * create-then-bind order avoids that.
     */
    private var closeFrameSizeView: Int by Delegates.notNull()

    /**
     * Optional override applied in bind; null keeps the layout's typeface.
     */
    private var typeface: Typeface? = null
    /**
     * Optional color applied after the dark or light default in bind; null keeps that default.
     */
    private var textColor: Int? = null
    private var isDarkMode: Boolean = false
    /**
     * When null, speakText falls back to the en-US language, the en-US-Standard-B name and a MALE
     * gender.
     */
    private var voiceType: ModelTextToSpeechConfig? = null

    private var fontBig: Float = 0.0004f
    /**
     * Factor used in bind, where size in sp is fontSize * fontMedium * closeFrameSizeView;
     * fontSize 20 with a frame value of 1000 gives 20 * 0.0003 * 1000 = 6 sp.
     */
    private val fontMedium: Float = 0.0003f

    private val fontSmall: Float = 0.0002f
    /**
     * Positions whose playback has finished. bind uses it to keep the played icon and hide the
     * wave animation when rows are recycled or rebound.
     */
    private var arrayPlayedAudio: ArrayList<Int> = arrayListOf()
    /**
     * Adapter-local copy of the preference. increaseFont and decreaseFont change only this field,
     * in steps of 1.
     */
    private var fontSize = AppPreferences.fontSize
    /**
     * Playback rate applied to each new MediaPlayer in speakText; a clip that is already playing
     * keeps its rate.
     */
    private var setSpeed: Float = 1.0f

    /**
     * This interface represents an OnTextToSpeechListener that can be used to listen to events related to text-to-speech functionality.
     */
    interface OnTextToSpeechListener {
        /**
         * Called when the text-to-speech is playing.
         */
        fun onPlaying()

        /**
         * Called when the text-to-speech playback is completed.
         */
        fun onCompletion()
    }


    /**
     * Adds new data to the existing dataList and notifies the adapter of the change.
     *
     * @param bookModels The data to be added to the dataList.
     */
    fun addData(bookModels: ArrayList<String>) {
        dataList.addAll(bookModels)
        // Refreshes the whole list, so existing rows are rebound along with the new ones.
        notifyDataSetChanged()
    }

    /**
     * Increases the font size.
     */
    fun increaseFont() {
        // Rows are rebound so bind recomputes paragraph size from the new value. Popups created
        // afterwards use it directly as fontSize + 8 and fontSize - 8.
        fontSize += 1f
        notifyDataSetChanged()
    }

    /**
     * Decreases the font size.
     */
    fun decreaseFont() {
        fontSize -= 1f
        notifyDataSetChanged()
    }

    /**
     * Sets the font style of the text.
     *
     * @param typeface The font style to be applied.
     */
    fun setFontStyle(typeface: Typeface) {
        this.typeface = typeface
        notifyDataSetChanged()
    }

    /**
     * Sets the color of the text.
     *
     * @param color The color code in hexadecimal format.
     */
    fun setTextColor(color: String) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything else, before the field is changed.
        textColor = Color.parseColor(color)
        notifyDataSetChanged()
    }

    /**
     * Sets the mode of the screen to dark mode or light mode.
     *
     * @param isDarkMode A boolean value representing whether the screen is in dark mode or not.
     */
    fun setDarkMode(isDarkMode: Boolean) {
        // bind picks a light or dark default text color from this flag, and textColor still
        // overrides it.
        this.isDarkMode = isDarkMode
        notifyDataSetChanged()
    }

    /**
     * Sets the voice type for text-to-speech.
     *
     * @param type The ModelTextToSpeechConfig object representing the voice type.
     */
    fun setVoiceType(type: ModelTextToSpeechConfig) {
        // The voice name is part of the cached audio file name, so switching voices makes
        // speakText synthesize new files instead of reusing old ones.
        voiceType = type
        notifyDataSetChanged()
    }

    /**
     * Sets the speech speed for text-to-speech.
     *
     * @param rate The speech speed rate.
     */
    fun setSpeech(rate: Float) {
        setSpeed = rate
        notifyDataSetChanged()
    }

    /**
     * Returns the number of items in the data list.
     *
     * @return The number of items in the data list.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     *               an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Recomputed from the parent every time a view holder is created, and shared by all rows
        // through the adapter field.
        this.closeFrameSizeView = bestFrameSizeView(parent)
        val binding =
            ItemBookDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    /**
     * Called by RecyclerView to display the data at the specified position.
     * This method should update the contents of the {@link ViewHolder#itemView}
     * to reflect the item at the given position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the item at the given position in the dataset.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = dataList[position]
        holder.bind(item, position)
    }

    /**
     * ViewHolder class for book details.
     *
     * @property binding The view binding instance for the item book detail layout.
     */
    inner class ViewHolder(val binding: ItemBookDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds the data to the views of the ViewHolder.
         *
         * @param bookContents The content of the book to be displayed.
         * @param position The position of the item in the RecyclerView.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun bind(bookContents: String, position: Int) {
            // Reports the bound position to the shared view model on every bind, including rebinds
            // caused by the setters.
            bookDetailIndexDataModel.setBookDetailIndexDataModel(position)

            // Show the played or unplayed state of the speak button for this position
            binding.btnSpeak.visibility = View.VISIBLE
            binding.ltAAudioWave.cancelAnimation()
            binding.ltAAudioWave.visibility = View.GONE
            if (!arrayPlayedAudio.contains(position)) {
                binding.btnSpeak.setBackgroundResource(R.drawable.ic_play_music)
            } else {
                binding.btnSpeak.setBackgroundResource(R.drawable.ic_played_music)
                binding.ltAAudioWave.visibility = View.GONE
            }

            // Takes precedence over the icon state above: without translation support, no audio or
            // translate controls are shown.
            if (!checkGoogleTranslateContainLanguageCode) {
                binding.btnSpeak.visibility = View.GONE
                binding.ltAAudioWave.visibility = View.GONE
                binding.btnTranslate.visibility = View.GONE
            }

            // Semicolons become commas before parsing. The string template then turns the Spanned
            // into plain text, so tags are dropped and entities decoded but no styling survives,
            // and a trailing space is appended.
            val htmlSpanned =
                HtmlCompat.fromHtml(bookContents.replace(";", ","), 0)
            binding.tvBookDetail.text = "$htmlSpanned "

            // Set the tool tip listener for the detail text view
            binding.tvBookDetail.setToolTipListener(object : SelectableWordListeners {
                override fun onWordSelected(
                    anchorView: TextView, wordSelected: String, lineNumber: Int, width: Int
                ) {
                    // A new popup is built for each selection. It takes 80% of screen width,
                    // closes on an outside touch or after 3000 ms, and has a light-blue arrow of
                    // size 25.
                    val toolPopupWindow = ToolPopupWindows.ToolTipBuilder(binding.tvBookDetail.context)
                        .setCustomLayout(R.layout.custom_layout_tool_tip_pop_up_word)
                        .setIsOutsideTouchable(true)
                        .setWidthPercentsFromScreen(0.8)
                        .setAutoDismissDuration(3000L)
                        .setArrowCustomizer(
                            ArrowCustomised.Builder(binding.tvBookDetail.context)
                                .setArrowColor(
                                    ContextCompat.getColor(
                                        binding.tvBookDetail.context, R.color.material_lightblue400
                                    )
                                )
                                .setArrowSize(25)
                                .build()
                        ).build()

                    // The popup's custom view is filled only when translation is supported;
                    // otherwise it is shown as its layout was inflated.
                    if (checkGoogleTranslateContainLanguageCode) {
                        initCustomView(toolPopupWindow, wordSelected)
                    }

                    binding.tvBookDetail.showToolTipWindow(
                        anchorView, wordSelected, lineNumber, width, toolPopupWindow
                    )
                }
            })

            // Set OnClickListener for the speak button
            binding.btnSpeak.setOnClickListener {
                it.pulse()
                // The row's position, not its text, names the cached file. For example, position 3
                // with the default voice is found again as 3_enusstandardb.mp3 under this book's
                // folder.
                speakText(bookContents,
                    position.toString(),
                    object : OnTextToSpeechListener {
                        override fun onPlaying() {
                            // While audio plays, the button is replaced by the looping wave
                            // animation. Every layer, matched by KeyPath "**", is tinted through a
                            // color filter.
                            binding.btnSpeak.visibility = View.GONE

                            binding.ltAAudioWave.apply {
                                visibility = View.VISIBLE
                                playAnimation()
                                loop(true)
                                speed = 1.0f
                                addValueCallback(
                                    KeyPath("**"),
                                    LottieProperty.COLOR_FILTER
                                ) {
                                    PorterDuffColorFilter(
                                        ContextCompat.getColor(mContext, R.color.AliceBlue),
                                        PorterDuff.Mode.SRC_ATOP
                                    )
                                }
                            }
                        }

                        override fun onCompletion() {
                            // Restores the button and records the position as played, so later
                            // binds keep the played icon. Then passes white to
                            // setBackgroundWordColor.
                            binding.btnSpeak.visibility = View.VISIBLE
                            binding.ltAAudioWave.visibility = View.GONE
                            binding.btnSpeak.setBackgroundResource(R.drawable.ic_played_music)
                            arrayPlayedAudio.add(position)
                            binding.tvBookDetail.setBackgroundWordColor(
                                ContextCompat.getColor(mContext, R.color.white)
                            )
                        }

                    })
            }

            // Set OnClickListener for the translate button
            binding.btnTranslate.setOnClickListener {
                // The Translate call blocks, so it runs on IO; the tooltip is then created on Main
                // because it touches views.
                GlobalScope.launch(Dispatchers.IO) {
                    if (checkGoogleTranslateContainLanguageCode) {
                        // Translates the whole paragraph from codeLanguageLearn into
                        // codeLanguageSpeak.
                        val translatedText = translateOrNull(bookContents) ?: return@launch

                        launch(Dispatchers.Main) {
                            val displayMetrics = mContext.resources.displayMetrics

                            // Anchored above the paragraph and at most 80% of screen width, so
                            // 1080 px gives 864 px. Any touch closes it without consuming the
                            // touch, and so does the end of 24000 ms.
                            Tooltip.Builder(mContext)
                                .anchor(binding.tvBookDetail, 0, 0, false)
                                .text(translatedText.translatedText)
                                .styleId(R.style.ToolTipAltStyle)
                                .typeface(Typefaces.get(mContext, "fonts/GillSans.ttc"))
                                .maxWidth((displayMetrics.widthPixels * 0.8).toInt())
                                .arrow(true)
                                .closePolicy(ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME)
                                .showDuration(24000)
                                .overlay(true)
                                .create()
                                .doOnHidden {
                                }
                                .doOnFailure {
                                }
                                .doOnShown {
                                }
                                .show(binding.tvBookDetail, Tooltip.Gravity.TOP, true)

                        }
                    }
                }
            }

            typeface?.let {
                binding.tvBookDetail.typeface = it
            }

            // The default color is set first and textColor after it, so a chosen color wins over
            // both dark and light mode.
            if (isDarkMode) {
                binding.tvBookDetail.setTextColor(Color.parseColor("#fffafafa"))
            } else {
                binding.tvBookDetail.setTextColor(Color.parseColor("#ff212121"))
            }

            textColor?.let {
                binding.tvBookDetail.setTextColor(it)
            }

            // Applied on every bind, so a rebound row goes back to colorPrimaryDark even after
            // onCompletion passed white.
            binding.tvBookDetail.setBackgroundWordColor(
                ContextCompat.getColor(mContext, R.color.colorPrimaryDark)
            )

            // Scales with the frame size, as traced at fontMedium, so the same fontSize gives
            // proportionally larger text on larger frames.
            binding.tvBookDetail.setTextSize(
                TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView
            )
        }


    }

    /**
     * Initializes the custom view for the given ToolPopupWindows and wordSelected.
     *
     * @param toolPopupWindows The reference to the ToolPopupWindows object.
     * @param wordSelected     The selected word.
     */
    private fun initCustomView(
        toolPopupWindows: ToolPopupWindows, wordSelected: String
    ) {
        // Without an inflated custom layout, nothing is wired and the popup keeps its default
        // content.
        val views = toolPopupWindows.customInflatedView ?: return
        // Pairs the word with a normalized key, for example Good Day with good_day. speakText
        // extends that key with the voice name to form the cached file name.
        val originWord = ElementWord(wordSelected, getValidFileName(wordSelected))

        views.findViewById<TextView>(R.id.newText).text = wordSelected

        // The translation fills the description asynchronously, so the popup shows the word alone
        // until the result arrives.
        GlobalScope.launch(Dispatchers.IO) {
            val translatedText = translateOrNull(wordSelected) ?: return@launch
            launch(Dispatchers.Main) {
                views.findViewById<TextView>(R.id.newDescription).text =
                    translatedText.translatedText
            }
        }

        // Pronounces the word as soon as the popup is built; the listener ignores both events.
        speakText(originWord.word,
            originWord.fileName,
            object : OnTextToSpeechListener {
                override fun onPlaying() {

                }

                override fun onCompletion() {

                }
            })

        // Replays the same word. Once the first call has written the file, speakText finds it as a
        // cache hit.
        views.findViewById<ImageButton>(R.id.btnSpeak).setOnClickListener {
            it.pulse()
            speakText(originWord.word,
                originWord.fileName,
                object : OnTextToSpeechListener {
                    override fun onPlaying() {

                    }

                    override fun onCompletion() {

                    }
                })
        }

        views.findViewById<Button>(R.id.ibSearch).setOnClickListener {
            // mContext must be a FragmentActivity, or the cast throws ClassCastException. The
            // dictionary fragment is added over container_book_detail rather than replacing its
            // content, and the popup is then dismissed.
            val transaction = (mContext as FragmentActivity).supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_in)
            transaction.add(R.id.container_book_detail, HolderDictionaryFragment.newInstance(
                    originWord.word),
                    "SettingsFragment"
                ).commit()
            toolPopupWindows.dismissTooltip()
        }
        views.findViewById<Button>(R.id.ibSave).setOnClickListener {
            it.pulse()
            // Hands the word and its file key to the shared model for saving.
            spannableStringDataModel.savedElementWord(originWord)
        }

        // Unlike paragraphs, popup sizes use fontSize unscaled: 20 gives 28 sp for the word and 12
        // sp for the description.
        views.findViewById<TextView>(R.id.newText).setTextSize(
            TypedValue.COMPLEX_UNIT_SP, fontSize + 8
        )

        views.findViewById<TextView>(R.id.newDescription).setTextSize(
            TypedValue.COMPLEX_UNIT_SP, fontSize - 8
        )


    }


    /**
     * Translates text from codeLanguageLearn into codeLanguageSpeak; a blocking call, made on
     * the IO dispatcher. A failed request, for example offline, is logged and gives null.
     */
    private fun translateOrNull(text: String): Translation? = try {
        translate.translate(
            text,
            Translate.TranslateOption.sourceLanguage(codeLanguageLearn),
            Translate.TranslateOption.targetLanguage("$codeLanguageSpeak")
        )
    } catch (e: Exception) {
        Log.d("BookDetailAdapter", "Failed to translate: $e")
        null
    }

    /**
     * Returns a valid file name by converting the given string into a standardized format.
     *
     * @param fileName The string to be converted into a valid file name.
     * @return The valid file name in lowercase letters, with spaces converted to underscores and any characters other than letters, digits, '_', '.', ';' and ',' removed.
     */
    private fun getValidFileName(fileName: String): String {
        // For example, " Hello World! " trims to Hello World!, becomes Hello_World!, loses the !
        // and lowercases to hello_world. Hyphens are removed too, so en-US becomes enus.
        return fileName.trim().replace(" ", "_").replace("[^A-Za-z0-9_.;,]".toRegex(), "")
            .lowercase(Locale.ROOT)
    }

    /**
     * Converts the given text to speech using the TTS (Text-to-Speech) API and saves the resulting audio as a file.
     * If an audio file with the same name and voice type already exists, it plays the existing file instead of generating a new one.
     * The method also sets the necessary callbacks for different stages of the TTS playback.
     *
     * @param text The text to be converted to speech
     * @param fileName The name of the audio file to be saved (without extension)
     * @param onTextToSpeechListener The callback interface for receiving TTS playback events
     */
    private fun speakText(
        text: String, fileName: String, onTextToSpeechListener: OnTextToSpeechListener
    ) {
        // All work, including network synthesis and the file write, runs on IO; only MediaPlayer
        // creation and start are posted to Main.
        GlobalScope.launch(Dispatchers.IO) {
            // Defaults used when no voiceType has been set.
            var languageCode = "en-US"
            var name = "en-US-Standard-B"
            val ssmlVoiceGender = if (voiceType != null) {
                languageCode = voiceType!!.setLanguageCode
                name = voiceType!!.setName
                SsmlVoiceGender.valueOf(voiceType!!.ssmlGender.name)
            } else {
                SsmlVoiceGender.MALE
            }

            // For example, fileName 3 with the default voice gives 3_en-US-Standard-B, which
            // normalizes to 3_enusstandardb.
            val firstName = getValidFileName(fileName + "_" + name)
            // The cache path is keyed by the book identifier and that name, so each book, position
            // or word, and voice gets its own file.
            val audioFilePath =
                Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/book_data/audio/" + itemBookIdentification + "/" + firstName + ".mp3"
            val audioFile = File(audioFilePath)

            // Halts and releases the current player on the main thread before another begins.
            launch(Dispatchers.Main) {
                stop(mediaPlayer)
                mediaPlayer = null
            }

            // A cache hit depends only on whether the file exists; the text itself is not
            // compared.
            if (audioFile.exists()) {
                launch(Dispatchers.Main) {
                    // prepare runs synchronously, and the stored rate is applied through
                    // playbackParams before start.
                    stop(mediaPlayer)
                    mediaPlayer = MediaPlayer().apply {
                        setDataSource(audioFile.toString())
                        prepare()
                        playbackParams = playbackParams.setSpeed(setSpeed)
                        setOnPreparedListener { onTextToSpeechListener.onPlaying() }
                        setOnCompletionListener { onTextToSpeechListener.onCompletion() }
                        start()
                    }
                }
            } else {
                // Builds a plain-text request for the chosen language, name and gender, with MP3
                // output to match the .mp3 cache file.
                val input = SynthesisInput.newBuilder().setText(text).build()
                val voice = VoiceSelectionParams.newBuilder().setLanguageCode(languageCode)
                    .setName(name)
                    .setSsmlGender(ssmlVoiceGender).build()
                val audioConfig =
                    AudioConfig.newBuilder().setAudioEncoding(AudioEncoding.MP3).build()
                // Blocking network call, which is why the whole method body runs on IO.
                val response = try {
                    speechClient.synthesizeSpeech(input, voice, audioConfig)
                } catch (e: Exception) {
                    Log.d("BookDetailAdapter", "Failed to synthesize speech: $e")
                    return@launch
                }
                val audioContents = response.audioContent
                // The file is written completely before playback is posted, so later calls for the
                // same name find it as a cache hit.
                FileOutputStream(audioFile).use {
                    it.write(audioContents.toByteArray())
                    println("Audio content written to file \"output.mp3\"")

                    launch(Dispatchers.Main) {
                        // Same playback setup as the cache-hit branch, but reading the file just
                        // written.
                        stop(mediaPlayer)
                        mediaPlayer = MediaPlayer().apply {
                            setDataSource(audioFile.toString())
                            prepare()
                            playbackParams = playbackParams.setSpeed(setSpeed)
                            setOnPreparedListener { onTextToSpeechListener.onPlaying() }
                            setOnCompletionListener { onTextToSpeechListener.onCompletion() }
                            start()
                        }
                    }

                }

            }
        }
    }

    /**
     * Stops the given [MediaPlayer] instance.
     *
     * If the [MediaPlayer] instance is currently playing, this method will pause it and then stop it.
     * After stopping the [MediaPlayer], this method will call [MediaPlayer.release] to release any resources
     * associated with the instance.
     *
     * @param mediaPlayer The [MediaPlayer] instance to stop and release.
     */
    private fun stop(mediaPlayer: MediaPlayer?) {
        try {
            // A playing player is paused and stopped, and any player is released. Any exception,
            // such as one from an illegal state, is logged rather than thrown.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                    mediaPlayer.stop()
                }
                mediaPlayer.release()
            }
        } catch (e: Exception) {
            Log.d("MediaPlayerUtil", String.format("Failed to stop media player: $e"))
        }
    }

    /**
     * Pauses the given [mediaPlayer] if it is currently playing.
     *
     * @param mediaPlayer the [MediaPlayer] instance to be paused.
     */
    private fun pause(mediaPlayer: MediaPlayer?) {
        try {
            // Uses the same guard as stop but keeps the player, so resume can continue it.
            if (mediaPlayer != null && mediaPlayer.isPlaying) {
                mediaPlayer.pause()
            }
        } catch (e: Exception) {
            Log.d("MediaPlayerUtil", String.format("Failed to stop media player: $e"))
        }
    }

    /**
     * Resumes playback of the given [MediaPlayer] instance.
     *
     * @param mediaPlayer The MediaPlayer instance to resume playback on.
     */
    private fun resume(mediaPlayer: MediaPlayer?) {
        try {
            // Calls start whenever a player exists, even if it is not paused; exceptions from an
            // invalid state are caught and logged.
            if (mediaPlayer != null) {
                mediaPlayer.start()
            }
        } catch (e: Exception) {
            Log.d("MediaPlayerUtil", String.format("Failed to stop media player: $e"))
        }
    }


}
