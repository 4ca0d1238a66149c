/*
 * Runs a caption-based word puzzle over a YouTube video. onCreate reads the mode flags, the video
 * id and the caption-file name from the intent, using built-in defaults when an extra is missing
 * or blank. It then sets up the player, attaches listener objects built from this activity and an
 * index to the buttons, and shows a banner ad only for users without ad removal or pro status.
 * Startup continues in a runnable posted to the decor view, and readyToStart reports whether the
 * lateinit view models and player have all been assigned. Word details arrive from a JSON file
 * through ParseDataListener, and the dictionary and result screens open as fragments over the
 * game.
 */
package com.google.android.material.card.pzle.psenion.ui.ats

import adlisteners.InitializationListener as AdsInitListener
import adcallbacks.BannerAdListener

import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider

import audio.AudioPlayer as WordAudioPlayer

import userstatus.UserStatus as PurchaseStatus

import captionsviewmodel.YouTubeCaptionsViewModel as CaptionsViewModel

import clicks.PairClickListener

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdUnitIds
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsState
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.RequestConfiguration.PublisherPrivacyPersonalizationState
import com.google.android.gms.internal.mlkit_common.TranslatedText
import com.google.android.gms.internal.mlkit_common.FrameSize
import com.google.android.youtube.common.captions.model.Caption
import com.google.android.youtube.common.captions.viewmodel.ReadProgressType
import com.google.android.youtube.common.contracts.YouTubeContracts.DictionaryHandler
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.material.search.cps.psaion.ui.ats.YouTubePlayerViewHelper
import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import commonui.SharedClickListener

import config.AppConfig

import dialogs.WordDialog

import dictionary.DictionaryHelper

import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments.HolderDictionaryFragment as DictionaryFragment

import errors.CaptionErrorHandler

import gamebinding.ActivityGameBinding

import java.io.File

import kotlin.math.min
import kotlin.properties.Delegates

import layout.LayoutMode

import com.dortarix.english15000wordwithpicture.books.reading_books.fragments.FunctionObserver

import puzzle.CaptionsObserver
import puzzle.PlayerReadyAction
import puzzle.PuzzleClickListener
import puzzle.PuzzleStartRunnable
import puzzle.ResultDialogListener
import puzzle.SoundCompletionListener
import puzzle.WordAudioClickListener
import puzzle.WordOptionClickListener

import puzzlemodel.PuzzleViewModel

import refresh.RefreshListener

import captionhelpers.AppSettingsHelper

import shared.DialogCloseListener
import shared.ExitBackCallback
import shared.FadeTransitionRunnable
import activitylisteners.FullscreenListener as FullscreenToggleListener
import shared.ReadyPlayerListener

import worddialog.WordDialogBinding

/**
 * Implements DictionaryHandler through showDictionary. Most fields are public and mutable, and the
 * activity itself is passed into each listener, observer and runnable it creates, so those objects
 * can reach this state directly.
 */
class WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk : AppCompatActivity(), DictionaryHandler {

    lateinit var binding: ActivityGameBinding

    lateinit var youTubeCaptionsViewModel: CaptionsViewModel
    lateinit var youTubeDataModel: YouTubeDataModel
    lateinit var puzzleViewModel: PuzzleViewModel
    var viewModelHelper: AppSettingsHelper? = null

    /**
     * Never assigned in the code here, so every use first checks isInitialized, as readyToStart
     * and seekToCaption do.
     */
    lateinit var _youTubePlayer: YouTubePlayer

    var currentCaption: Caption? = null
    var isShuffle = false

    var soundEnabled = true
    /**
     * Holds -1 until seekToCaption stores the current caption's end in seconds.
     */
    var captionEndTime = -1f

    var wordSpeaker: DictionaryHelper? = null

    var layoutMode: LayoutMode? = null

    lateinit var videoIdentification: String
    lateinit var videoFileNameJson: String

    var easyMode = false
    var mediumMode = false
    var hardMode = false

    var playerState: PlayerState? = null

    /**
     * These values come from AppConfig once, when the activity instance is constructed, which is
     * before onCreate runs.
     */
    val dictionaryName = AppConfig.dictionaryName()
    val userId = AppConfig.userId()

    val animDuration = AppConfig.animDuration()

    val scaleFactorMin = 0.00025f
    val scaleFactorMax = 0.00015f

    val minCharacters = AppConfig.minCharacters()
    val maxCharacters = AppConfig.maxCharacters()

    /**
     * Reading this before onCreate assigns it throws IllegalStateException, because notNull has no
     * default value.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()

    val wordLetters = ModelFont.modes

    /**
     * Both purchase flags are read once at construction, and the ad block in onCreate runs only
     * when both are false.
     */
    val adsRemoved = AdsState.isAdsRemoved()
    private var adView: AdView? = null
    val isProUser = PurchaseStatus.isProUser()

    /**
     * Reads the word data from a local JSON file and reports the result to the listener.
     */
    fun parseFile(file: File, listener: ParseDataListener) {
        // onLoading is reported before the file check, so onComplete or onFail always follows it.
        listener.onLoading()

        if (file.exists()) {
            try {
                val objectWordAPI = ObjectWordAPI.fromJson(file)
                // When parse returns null, onFail is reported so the listener leaves its loading
                // state.
                if (objectWordAPI != null) {
                    listener.onComplete(objectWordAPI)
                } else {
                    listener.onFail("Unable to parse file")
                }
            } catch (e: Exception) {
                // onComplete runs inside the try, so an exception thrown by the listener itself
                // also lands here and is reported through onFail, using "Unknown error" when the
                // exception has no message.
                listener.onFail(e.message ?: "Unknown error")
            }
        } else {
            listener.onFail("File not found")
        }
    }

    // Plays the US or UK pronunciation, depending on the accent setting
    fun playWordAudio(objectWordAPI: ObjectWordAPI) {
        // Every step of the chain is null-safe, so a missing extension, audio set or accent entry
        // gives null, and then nothing plays and nothing is reported.
        val fileName = if (AppConfig.isAmericanAccent()) {
            objectWordAPI.extensionWord?.audios?.enUS?.fileName
        } else {
            objectWordAPI.extensionWord?.audios?.enGB?.fileName
        }
        if (fileName != null) {
            WordAudioPlayer.play(fileName)
        }
    }

    fun bindWordDialogActions(
        dialogBinding: WordDialogBinding,
        word: ElementWord,
        objectWordAPI: ObjectWordAPI,
        wordDialog: WordDialog
    ) {
        // Both audio buttons share one listener class and differ only by the index: 0 for the US
        // button and 1 for the UK button. The two option layouts follow the same pattern.
        dialogBinding.playUsButton.setOnClickListener(WordAudioClickListener(objectWordAPI, this, word, 0))
        dialogBinding.playUkButton.setOnClickListener(WordAudioClickListener(objectWordAPI, this, word, 1))
        dialogBinding.primaryOptionLayout.setOnClickListener(WordOptionClickListener(this, word, wordDialog, 0))
        dialogBinding.secondaryOptionLayout.setOnClickListener(WordOptionClickListener(this, word, wordDialog, 1))
        dialogBinding.closeButton.setOnClickListener(DialogCloseListener(wordDialog, 2))
        dialogBinding.infoButton.setOnClickListener(SharedClickListener(5))
    }

    fun showIpa(dialogBinding: WordDialogBinding, objectWordAPI: ObjectWordAPI) {
        val ipa = objectWordAPI.extensionWord?.ipa
        // When ipa is absent, both text views keep whatever text they showed before. Otherwise
        // each accent value is assigned exactly as given.
        if (ipa != null) {
            dialogBinding.ipaUsText.text = ipa.enUS
            dialogBinding.ipaUkText.text = ipa.enGB
        }
    }

    // Strips position cues, inline timestamps and <c> tags, then collapses whitespace
    fun cleanCaptionText(text: String): String {
        // Example: "align:start position:0%\nHe<00:00:01.200><c> said</c>  hi" loses the cue line,
        // then the timestamp, then the c tags, giving "He said  hi", and collapsing whitespace
        // then gives "He said hi". With a "\r\n" ending, only the "\r" is removed here, and the
        // "\n" is later collapsed to a space.
        val withoutPosition = Regex("align:start position:[^\r\n]*[\r\n]?").replace(text, "")
        // The timestamp pattern only matches exactly two-digit hours, minutes and seconds with
        // three-digit milliseconds, so other timestamp forms stay in the text.
        val withoutTimestamps = Regex("<\\d{2}:\\d{2}:\\d{2}\\.\\d{3}>").replace(withoutPosition, "")
        val withoutTags = Regex("</?c>").replace(withoutTimestamps, "")
        val collapsed = Regex("\\s+").replace(withoutTags, " ")
        return collapsed.trim()
    }

    fun observeCaptions() {
        // ViewModelProvider keyed on this activity returns the same view model instance across
        // configuration changes instead of creating a new one.
        youTubeCaptionsViewModel = ViewModelProvider(this)[CaptionsViewModel::class.java]
        youTubeCaptionsViewModel.readProgressType = ReadProgressType.NORMAL

        // Fails early if the video id was never set
        videoIdentification

        // The captions and wordFile streams use the same observer class, told apart by index 0 or
        // 1. All three observers are bound to this activity's lifecycle and are registered before
        // loadCaptions starts.
        youTubeCaptionsViewModel.captions.observe(this, FunctionObserver(5, CaptionsObserver(this, 0)))
        youTubeCaptionsViewModel.wordFile.observe(this, FunctionObserver(5, CaptionsObserver(this, 1)))
        youTubeCaptionsViewModel.errorMessage.observe(this, FunctionObserver(5, CaptionErrorHandler(7)))

        // Captions are loaded by the JSON file name, not by the video id.
        youTubeCaptionsViewModel.loadCaptions(videoFileNameJson)
    }

    fun showLoading() {
        binding.loadingOverlay.visibility = View.VISIBLE
        binding.loadingAnimation.playAnimation()
        binding.loadingAnimation.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window is made fullscreen and kept awake so the screen does not dim while the video
        // and puzzle are showing.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // binding must be assigned here, before any later line touches it. Using it earlier throws
        // UninitializedPropertyAccessException.
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When no insets controller is returned, the system bars are left unchanged. Otherwise
        // they are hidden and come back only briefly after a swipe.
        ViewCompat.getWindowInsetsController(window.decorView)?.let { controller ->
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(519)
        }

        // The back callback is tied to this activity's lifecycle, so it is removed automatically
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, ExitBackCallback(1, this))

        // This is assigned only after setContentView, so binding.root already exists.
        closeFrameSizeView = FrameSize.ofView(binding.root)

        wordSpeaker = DictionaryHelper(this, userId.toString())
        layoutMode = LayoutMode

        // With no extras at all, the defaults select easy mode only.
        easyMode = intent.getBooleanExtra("EASY_MODE", true)
        mediumMode = intent.getBooleanExtra("MEDIUM_MODE", false)
        hardMode = intent.getBooleanExtra("HARD_MODE", false)

        // The value is tried first through getStringExtra and then from the extras bundle. A blank
        // string is treated the same as a missing one.
        val passedVideoId = intent.getStringExtra(VIDEO_IDENTIFICATION) ?: intent.extras?.getString(VIDEO_IDENTIFICATION)
        videoIdentification = passedVideoId?.takeIf { it.isNotBlank() } ?: "6sAgglqMSBA"

        val passedJson = intent.getStringExtra(VIDEO_FILE_JSON) ?: intent.extras?.getString(VIDEO_FILE_JSON)
        videoFileNameJson = passedJson?.takeIf { it.isNotBlank() } ?: "billionaire_for_a_week__most_expensive_of_dubai_6sagglqmsba.en.json"

        // This runs after videoIdentification and videoFileNameJson are assigned, so the ready
        // action sees both set.
        setupYouTubePlayer(binding.youTubePlayerView, PlayerReadyAction(this, 0))

        // A single listener class handles these controls, chosen by index. The indices used are 0
        // to 5 and 7 to 13 across this method.
        binding.playPauseButton.setOnClickListener(PuzzleClickListener(this, 0))
        binding.restartButton.setOnClickListener(PuzzleClickListener(this, 1))
        binding.playButton.setOnClickListener(PuzzleClickListener(this, 2))
        binding.pauseButton.setOnClickListener(PuzzleClickListener(this, 3))
        binding.replayButton.setOnClickListener(PuzzleClickListener(this, 4))

        // isShuffle is still false at this point, so the sound-off drawable is always shown first.
        binding.shuffleButton.setImageResource(if (isShuffle) R.drawable.ytcap_sound_on else R.drawable.ytcap_sound_off)
        binding.shuffleButton.setOnClickListener(PairClickListener(15, this, binding))

        // The literal "Continue" is used when no translated text is found.
        val transText = TranslatedText.of(FileNameTranslator.Continue.fileName) ?: "Continue"
        binding.continueButton.text = transText
        binding.continueButton.setOnClickListener(PuzzleClickListener(this, 5))

        // soundEnabled starts as true, so the sound-on background is shown first.
        binding.soundButton.setBackgroundResource(if (soundEnabled) R.drawable.caption_game_sound_on else R.drawable.caption_game_sound_off)
        binding.soundButton.setOnClickListener(PuzzleClickListener(this, 8))
        binding.hintButton.setOnClickListener(PuzzleClickListener(this, 9))
        binding.answerButton.setOnClickListener(PuzzleClickListener(this, 10))
        binding.checkButton.setOnClickListener(PuzzleClickListener(this, 11))
        binding.timerButton.setOnClickListener(PuzzleClickListener(this, 12))
        binding.resultButton.setOnClickListener(PuzzleClickListener(this, 13))

        binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(6, this))

        binding.pauseLayout.setOnClickListener(PuzzleClickListener(this, 7))

        // The SDK is initialised and configured with an empty test-device list and the default
        // personalization state. The banner is then added to its container and stored in the field
        // so onDestroy can destroy it.
        if (!adsRemoved && !isProUser) {
            val adUnitIds = AdUnitIds
            MobileAds.initialize(this, AdsInitListener(7))
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(ArrayList<String>())
                .setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState.DEFAULT).build())
            val adView = AdView(this)
            adView.setAdSize(AdSize.BANNER)
            adView.setAdUnitId(adUnitIds.bannerUnitId())
            binding.adContainer.addView(adView)
            this.adView = adView
            adView.loadAd(AdRequest.Builder().build())
            adView.setAdListener(BannerAdListener(2))
        }

        // Posting defers the start step to a later pass of the main thread, after onCreate has
        // returned.
        window.decorView.post(PuzzleStartRunnable(this, 0))
    }

    override fun onDestroy() {
        // adView is null when no ad was created, so the safe call skips it.
        adView?.destroy()
        super.onDestroy()
        binding.youTubePlayerView.release()
    }

    companion object {
        private const val VIDEO_IDENTIFICATION = "VIDEO_IDENTIFICATION"
        private const val VIDEO_FILE_JSON = "VIDEO_FILE_JSON"
    }

    /**
     * The root layout fades out over 300 ms. fillAfter keeps it transparent after the fade ends.
     * The runnable is posted with a delay equal to the fade duration, so it fires as the fade-out
     * finishes and receives the fade-in along with onEnd.
     */
    fun fadeTransition(isFadeOut: Boolean, onEnd: () -> Unit) {
        val fadeOut = AlphaAnimation(1f, 0f).apply {
            duration = 300
            fillAfter = true
        }

        val fadeIn = AlphaAnimation(0f, 1f).apply {
            duration = 300
            fillAfter = true
        }

        val currentLayout = binding.root as ViewGroup

        // The continue button is hidden before the fade starts only when isFadeOut is false.
        if (!isFadeOut) {
            binding.continueButton.visibility = View.INVISIBLE
        }

        currentLayout.startAnimation(fadeOut)

        Handler(Looper.getMainLooper()).postDelayed(
            FadeTransitionRunnable(onEnd, isFadeOut, this, currentLayout, fadeIn, 1),
            fadeOut.duration
        )
    }

    /**
     * This is true only when all four lateinit properties have been assigned. Startup code can
     * check it to avoid UninitializedPropertyAccessException.
     */
    fun readyToStart(): Boolean {
        return ::youTubeCaptionsViewModel.isInitialized
                && ::puzzleViewModel.isInitialized
                && ::youTubeDataModel.isInitialized
                && ::_youTubePlayer.isInitialized
    }

    override fun showDictionary(word: String, dataDictionaryType: DataDictionaryType) {
        // Only proceed if the fragment manager is available
        val fragmentManager = supportFragmentManager

        // The anim numbers 0x7f01... can't be kept (aapt v1 gives type 0x01 to attr): named instead.
        val transaction = fragmentManager.beginTransaction().setCustomAnimations(
            R.anim.ytcap_dictionary_open, R.anim.ytcap_dictionary_close, 0, 0
        )

        // word and dataDictionaryType are set before the transaction is committed, so they are in
        // place before the fragment is attached.
        val dictionaryFragment = DictionaryFragment().apply {
            this.word = word
            this.dataDictionaryType = dataDictionaryType
        }

        // Each call adds a new fragment and a new back-stack entry, even if one is already
        // showing, so each back press removes one of them.
        transaction.add(R.id.frameBinding, dictionaryFragment, "DictionaryFragment")
        transaction.addToBackStack("DictionaryFragment")
        transaction.commit()
    }

    /**
     * Only the direct children of the two sentence rows are scanned, top row first and each in
     * child order. Non-TextView children are skipped, but subclasses of TextView are included
     * because "as?" matches them.
     */
    fun collectTextViews(): ArrayList<TextView> {
        val textViews = ArrayList<TextView>()

        val containers = arrayOf(binding.sentenceRowTop, binding.sentenceRowBottom)

        for (container in containers) {
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                (child as? TextView)?.let { textViews.add(it) }
            }
        }

        return textViews
    }

    /**
     * Show the GameResultDialogFragment with final stats.
     */
    fun showResultDialog() {
        // Each statistic is read from the LiveData's current value, and 0 is used when no value
        // has been set yet.
        val resultDialogFragment = GameResultDialogFragment()

        // Pass game stats to the dialog
        resultDialogFragment.setCorrectCount(puzzleViewModel.correctCount.value ?: 0)
        resultDialogFragment.hintUsed = puzzleViewModel.hints.value ?: 0
        resultDialogFragment.setScore(puzzleViewModel.points.value ?: 0)
        resultDialogFragment.setTotalCount(puzzleViewModel.sentences.value ?: 0)
        resultDialogFragment.setWrongCount(puzzleViewModel.lives.value ?: 0)
        resultDialogFragment.setSkippedCount(puzzleViewModel.skippedCount.value ?: 0)

        // The listener gets both this activity and the dialog, so it can act on either one.
        resultDialogFragment.listener = ResultDialogListener(this, resultDialogFragment)

        resultDialogFragment.show(supportFragmentManager, "GameResultDialog")
    }

    /**
     * Initializes the YouTube Player and its listeners.
     */
    fun setupYouTubePlayer(
        youTubePlayerView: YouTubePlayerView,
        onReadyCallback: () -> Unit
    ) {
        // Automatic initialization is turned off so the view is initialized only by the explicit
        // initialize call below, with these options. The player library rejects a manual
        // initialize while automatic initialization is on.
        YouTubePlayerViewHelper.prepare(youTubePlayerView)
        youTubePlayerView.enableAutomaticInitialization = false

        youTubePlayerView.addFullscreenListener(FullscreenToggleListener(1))

        val youTubeListener = ReadyPlayerListener(this, onReadyCallback, 1)

        // Player options: controls and fullscreen button enabled
        val optionsBuilder = IFramePlayerOptions.Builder()
        optionsBuilder.controls(1)
        optionsBuilder.fullscreen(1)

        youTubePlayerView.initialize(youTubeListener, optionsBuilder.build())
    }

    /**
     * Seeks to a particular caption by time and plays.
     */
    fun seekToCaption(caption: Caption) {
        // Blank captions are ignored, and so is any call made before the player is assigned.
        if (caption.text.isBlank()) return
        if (!::_youTubePlayer.isInitialized) return

        // Caption times are milliseconds. For example, start 12500 and end 15250 seek to 12.5 s
        // and set captionEndTime to 15.25.
        val startSeconds = caption.start / 1000f
        val endSeconds = caption.end / 1000f

        captionEndTime = endSeconds
        _youTubePlayer.seekTo(startSeconds)
        _youTubePlayer.play()
    }

    fun playSound(soundResId: Int) {
        // MediaPlayer.create returns null when the resource cannot be prepared, and then nothing
        // plays. Each call creates its own player, so sounds can overlap.
        val hintPlayer = MediaPlayer.create(this, soundResId)
        if (hintPlayer != null) {
            hintPlayer.setOnCompletionListener(SoundCompletionListener(hintPlayer, 0))
            hintPlayer.start()
        }
    }

    /**
     * The three letter rows are cleared first, so calling this again rebuilds the tiles instead of
     * adding more.
     */
    fun populateLetters(letters: List<String>) {
        binding.letterRowTop.removeAllViews()
        binding.letterRowMiddle.removeAllViews()
        binding.letterRowBottom.removeAllViews()

        // Skip the letters that are already revealed
        val revealedLetters = puzzleViewModel.revealedLetters.value ?: emptyList()
        // Every occurrence of a revealed letter is removed. For example, letters [a, p, p, l, e]
        // with [p] revealed leave [a, l, e].
        val filteredLetters = letters.filter { it !in revealedLetters }
        val totalLetters = filteredLetters.size

        // This is the ceiling of n/3. With 7 letters it is 3, giving rows of 3, 3 and 1. With 4
        // letters it is 2, giving rows of 2 and 2 and an empty bottom row. With 0 letters the loop
        // never runs, so the zero is never used as a divisor.
        val maxPerRow = (totalLetters + 2) / 3 // Evenly split into 3 rows

        for ((index, letter) in filteredLetters.withIndex()) {
            val row = index / maxPerRow
            val rowStart = row * maxPerRow
            val rowEnd = min(rowStart + maxPerRow, totalLetters)
            val rowCount = rowEnd - rowStart
            val column = index - rowStart

            // Select the correct row container
            val rowContainer = when (row) {
                0 -> binding.letterRowTop
                1 -> binding.letterRowMiddle
                else -> binding.letterRowBottom
            }

            // Determine background resource (start, middle, or end)
            val backgroundResId = when {
                // The first tile in a row, or the only tile, gets the start background, the last
                // tile gets the end background, and the rest get the middle one. For a row of 3,
                // that gives start, middle, end.
                rowCount == 1 || column == 0 -> R.drawable.ytpuzzle_tile_start
                column == rowCount - 1 -> R.drawable.ytpuzzle_tile_end
                else -> R.drawable.ytpuzzle_tile_middle
            }

            // Create the TextView for the letter
            val textView = TextView(this)
            textView.apply {
                text = letter.uppercase()
                // The tag keeps the letter in its original case, while the displayed text is
                // uppercased.
                tag = letter
                setTextColor(getColor(R.color.ytpuzzle_tile_text))
                // If this style sets a text color, it replaces the color set just above. The
                // gravity, size, padding and typeface lines come after it, so they win over the
                // style.
                setTextAppearance(this@WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk, R.style.caption_game_option_text)
                gravity = Gravity.CENTER
                textSize = 14f
                setPadding(0, 0, 0, 0)
                // The font is loaded from assets again for every tile created.
                typeface = Typeface.createFromAsset(assets, "FredokaOneRegular.ttf")
                setBackgroundResource(backgroundResId)

                // Zero width with weight 1 makes the tiles in a row share its width equally.
                // setMargins takes pixels, not dp.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    setMargins(4, 0, 4, 0)
                }

                // Each tile gets its own listener, built with the tile and this activity.
                setOnClickListener(PairClickListener(16, textView, this@WW91VHViZUfda3NhcHRpb25zUHV6emxlQWN0aXZpdHk))
            }

            rowContainer.addView(textView)
        }
    }

    fun setCountVisible(isEnabled: Boolean) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        val visibility = if (isEnabled) View.VISIBLE else View.GONE
        binding.countView.visibility = visibility
    }

    @Keep
    interface ParseDataListener {
        fun onComplete(objectWordAPI: ObjectWordAPI)
        fun onFail(errorInfo: String)
        fun onLoading()
    }

}
