/*
 * Runs a caption gap-filling game over a video. onCreate reads the difficulty flags, the video id
 * and the caption file name from the intent. It then wires each button to a listener object, loads
 * a banner ad for users who have ads, and starts the embedded player. setupViewModel loads the
 * caption file into a captions view model, and that model's LiveData observers feed caption and
 * error updates back into the activity. For each round, showGapFilling renders the gapped sentence
 * and lays the unused option words out as buttons in three rows, while seekToCaption plays the
 * matching stretch of video.
 */
package com.google.android.material.imageview.gaing.pesnon.ui.gapfilling

import navigation.SpellButtonListener

import layouts.FrameBinding

import Ea.GapFillingPlayerListener
import Ea.GapFillingBackCallback

import audio.AudioPlayer as WordAudioPlayer

import state.AppSessionState

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R

import com.dortarix.english15000wordwithpicture.advertising.utils.AdsState as AdFreeStatus
import com.dortarix.english15000wordwithpicture.advertising.utils.AdUnitIds
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize as BannerSizes
import com.google.android.gms.ads.AdView as BannerView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.RequestConfiguration.PublisherPrivacyPersonalizationState
import com.google.android.gms.internal.mlkit_common.TranslatedText
import com.google.android.gms.internal.mlkit_common.FrameSize
import com.google.android.material.imageview.gaing.pesnon.ui.vel.SentenceCaptionGapFilling
import com.google.android.youtube.common.captions.model.Caption
import com.google.android.youtube.common.captions.viewmodel.ReadProgressType
import com.google.android.youtube.common.contracts.YouTubeContracts
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment
import com.dortarix.english15000wordwithpicture.books.reading_books.fragments.FunctionObserver
import com.google.android.material.search.cps.psaion.ui.ats.YouTubePlayerViewHelper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import java.io.File
import java.util.regex.Pattern

import kotlin.math.min

import activitylisteners.FullscreenListener
import adcallbacks.BannerAdListener
import adlisteners.InitializationListener
import captionsviewmodel.YouTubeCaptionsViewModel as CaptionsViewModel
import config.ConfigDefaults
import databinding.GapFillingBinding
import delegates.CloseFrameSizeDelegate as IntDelegate
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments.HolderDictionaryFragment as DictionaryFragment
import userstatus.UserStatus
import fonts.FontCatalog
import helpers.DictionaryHelper
import captionhelpers.AppSettingsHelper
import viewmodels.CaptionGapFillingViewModel
import words.WordPopup

/**
 * Also serves as the dictionary handler, so word taps elsewhere can open the dictionary overlay
 * through showDictionary.
 */
class CaptionGapFillingActivity : AppCompatActivity(), YouTubeContracts.DictionaryHandler {

    /**************************** Variable properties ****************************/
    // View binding
    lateinit var binding: GapFillingBinding

    // ViewModel
    lateinit var youTubeCaptionsViewModel: CaptionsViewModel
    /**
     * Holds the chosen options and the score counters that showGapFilling and showResultDialog
     * read.
     */
    lateinit var captionGapFillingViewModel: CaptionGapFillingViewModel
    /**
     * isReady reports false for as long as this property is unassigned.
     */
    private lateinit var dataModel: YouTubeDataModel

    // Helpers
    private lateinit var youTubeDataHelper: AppSettingsHelper
    /**
     * Starts null; no code in this activity assigns it.
     */
    private var dictionaryHelper: DictionaryHelper? = null

    // State
    private var sessionState: AppSessionState? = null
    /**
     * Kept so onDestroy can destroy the banner; it stays null when the ad block in onCreate is
     * skipped.
     */
    private var adView: BannerView? = null
    /**************************** Variable properties ****************************/

    /**************************** Video/Subtitle properties ****************************/
    var videoId: String? = null
    /**
     * Set in onCreate before setupViewModel can use it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoFileNameJson: String
    /**
     * The three mode flags come from intent extras in onCreate; hard mode defaults to true when
     * its extra is absent.
     */
    var easyMode: Boolean = false
    var mediumMode: Boolean = false
    var hardMode: Boolean = false
    /**
     * Starts false, so the play/pause button first shows the sound-off drawable.
     */
    var isPlaying: Boolean = false
    var playerState: PlayerState? = null
    /**
     * Assigned outside this file's shown methods; seekToCaption and isReady check isInitialized
     * before relying on it.
     */
    lateinit var _youTubePlayer: YouTubePlayer
    /**
     * Picks the sound button's initial background in onCreate.
     */
    var soundEnabled: Boolean = true
    /**
     * Holds -1f until seekToCaption stores the current caption's end, in seconds.
     */
    var captionEndTime: Float = -1f
    var currentCaption: Caption? = null

    private val configKeyOne: String = ConfigDefaults.primaryKey()
    private val configKeyTwo: String = ConfigDefaults.secondaryKey()
    private val configThreshold: Float = ConfigDefaults.thresholdValue()
    private val minScale: Float = 0.00025f
    private val maxScale: Float = 0.00015f
    private val configIntA: Int = ConfigDefaults.primaryLimit()
    private val configIntB: Int = ConfigDefaults.secondaryLimit()

    /**
     * Backed by a property delegate; onCreate assigns it once from the root view.
     */
    private var closeFrameSizeView: Int by IntDelegate()
    private val wordList = FontCatalog.all()

    // Ad monetization
    private val hasNoAds = AdFreeStatus.isAdsRemoved()
    /**
     * Both ad flags are read once when the activity is constructed, so a change during this
     * activity's life does not affect the ad decision in onCreate.
     */
    private val isProUser = UserStatus.isProUser()
    /**************************** Video/Subtitle properties ****************************/

    fun setupViewModel() {
        // The captions model is fetched with the activity's own store, factory and creation
        // extras. A configuration change therefore returns the same instance instead of reloading.
        youTubeCaptionsViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[CaptionsViewModel::class.java]
        youTubeCaptionsViewModel.readProgressType = ReadProgressType.NORMAL
        captionGapFillingViewModel = ViewModelProvider(this)[CaptionGapFillingViewModel::class.java]

        // Observers are bound to this activity's lifecycle, so updates arrive only while it is
        // started and stop on destroy.
        youTubeCaptionsViewModel.captions.observe(this, FunctionObserver(25, lb.GapFillingCaptionsObserver(this, 4)))
        youTubeCaptionsViewModel.currentCaption.observe(this, FunctionObserver(25, lb.GapFillingCaptionsObserver(this, 5)))
        youTubeCaptionsViewModel.errorMessage.observe(this, FunctionObserver(25, lb.GapFillingCaptionsObserver(this, 9)))
        // Loading starts only after all three observers are attached, so the first captions,
        // current caption or error value is not missed.
        youTubeCaptionsViewModel.loadCaptions(videoFileNameJson)
    }

    fun showHintPanel() {
        binding.hintPanel.container.visibility = View.VISIBLE
        // Each button click is routed to the same listener class; only the trailing argument
        // differs between buttons.
        binding.hintPanel.actionButton.setOnClickListener(lb.GapFillingButtonListener(this@CaptionGapFillingActivity, 10))
    }

    fun showLoadingAnimation() {
        binding.loadingOverlay.visibility = View.VISIBLE
        // The animation view is started and made visible together with the overlay behind it.
        binding.loadingAnimation.apply {
            playAnimation()
            visibility = View.VISIBLE
        }
    }

    // Used to tell activities the data has been loaded or not
    @Keep
    interface ParseDataListener {
        fun onLoading()
        fun onComplete(objectWordAPI: ObjectWordAPI)
        fun onFail(errorInfo: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fullscreen window flag keeps the status bar hidden during play.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Keeps the screen awake while the activity is in front, so video play is not cut off by
        // the display timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //Set view binding for activity
        binding = GapFillingBinding.bind(layoutInflater.inflate(R.layout.gap_filling, null, false))
        // Binding must be set as content before the insets controller and listeners below touch
        // the views.
        setContentView(binding.root)

        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            // Hidden system bars can be brought back briefly with a swipe and then hide again.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(519)
        }

        closeFrameSizeView = FrameSize.ofView(binding.root)
        closeFrameSizeView
        // Helpers
        youTubeDataHelper = AppSettingsHelper(this@CaptionGapFillingActivity, configKeyTwo)
        // Holds a reference to the shared session singleton.
        sessionState = AppSessionState

        // Back presses go through this callback, registered with this activity as lifecycle owner.
        onBackPressedDispatcher.addCallback(this, GapFillingBackCallback(9, this))

        easyMode = intent.getBooleanExtra("EASY_MODE", false)
        mediumMode = intent.getBooleanExtra("MEDIUM_MODE", false)
        hardMode = intent.getBooleanExtra("HARD_MODE", true)

        // Looks in the intent's string extras first and falls back to the extras bundle.
        fun readExtra(key: String): String? {
            // 1) Intent extra, 2) extras bundle
            return intent.getStringExtra(key) ?: intent.extras?.getString(key)
        }

        // A missing or blank id or caption file name falls back to a built-in default, so the game
        // always has a video and caption file to load.
        videoId = readExtra("VIDEO_IDENTIFICATION")?.takeIf { !it.isBlank() } ?: "6sAgglqMSBA"
        videoFileNameJson = readExtra("VIDEO_FILE_JSON")?.takeIf { !it.isBlank() }
            ?: "billionaire_for_a_week__most_expensive_of_dubai_6sagglqmsba.en.json"

        // Started before any listeners are wired; the ready action is handed to the player
        // listener.
        initYouTubePlayer(binding.youTubePlayerView, lb.GapFillingPlayerReadyAction(this, 0))

        //region Announce sound
        binding.announceButton.setOnClickListener(lb.GapFillingButtonListener(this, 12))
        //endregion

        //region Setup on-click, target listener on button
        binding.backButton.setOnClickListener(lb.GapFillingButtonListener(this, 0))
        binding.previousButton.setOnClickListener(lb.GapFillingButtonListener(this, 1))
        binding.nextButton.setOnClickListener(lb.GapFillingButtonListener(this, 2))
        binding.restartButton.setOnClickListener(lb.GapFillingButtonListener(this, 3))
        //endregion

        //region Play pause on click, target listener for button
        binding.playPauseButton.setImageResource(if (isPlaying) R.drawable.ytcap_sound_on else R.drawable.ytcap_sound_off)
        // Unlike the other buttons, this one's listener also receives the binding.
        binding.playPauseButton.setOnClickListener(h3.GapFillingPlayAndOptionListener(7, this, binding))
        //endregion

        //region Continue button
        binding.continueButton.setText(
            TranslatedText.of(FileNameTranslator.Continue.fileName) ?: "Continue"
        )
        binding.continueButton.setOnClickListener(lb.GapFillingButtonListener(this, 4))
        //endregion

        //region Set up background for sound enabled icon
        binding.soundButton.setBackgroundResource(if (soundEnabled) R.drawable.caption_game_sound_on else R.drawable.caption_game_sound_off)
        binding.soundButton.setOnClickListener(lb.GapFillingButtonListener(this, 5))
        //endregion

        //region Set up onClick, target listener for button
        binding.repeatButton.setOnClickListener(lb.GapFillingButtonListener(this, 6))
        binding.removeOptionButton.setOnClickListener(lb.GapFillingButtonListener(this, 7))
        binding.addOptionButton.setOnClickListener(lb.GapFillingButtonListener(this, 8))
        binding.helpButton.setOnClickListener(lb.GapFillingButtonListener(this, 9))
        //endregion

        // Swipe to refresh
        binding.swipeRefresh.setOnRefreshListener(lb.GapFillingLoadAndRefresh(this, 7))
        binding.keyboardButton.setOnClickListener(lb.GapFillingButtonListener(this, 11))

        //Admob
        if (!hasNoAds && !isProUser) {
            val adUnits = AdUnitIds
            // MobileAds and the request configuration are set up only for users who still see ads.
            // Such users then get a standard banner added to adContainer.
            MobileAds.initialize(this, InitializationListener(5))

            // An empty test-device list and the default personalization state are applied before
            // any ad is requested.
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(ArrayList<String>())
                .setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState.DEFAULT).build()
            MobileAds.setRequestConfiguration(configuration)
            val adView = BannerView(this)
            adView.setAdSize(BannerSizes.BANNER)
            adView.setAdUnitId(adUnits.bannerUnitId())
            binding.adContainer.addView(adView)
            // Stored so onDestroy can destroy the banner.
            this.adView = adView
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.setAdListener(BannerAdListener(11))
        }

        // Posting to the decor view defers this load-and-refresh action until the view is attached
        // and the main thread is free, so it runs after onCreate returns.
        window.decorView.post(lb.GapFillingLoadAndRefresh(this, 0))
    }

    override fun onDestroy() {
        // The banner is destroyed first; the player view is released last.
        adView?.destroy()
        super.onDestroy()
        binding.youTubePlayerView.release()
    }

    /**
     * Returns true only once all four lateinit properties are assigned. Callers can check this
     * before touching any of them, since reading one early throws.
     */
    fun isReady(): Boolean {
        return this::youTubeCaptionsViewModel.isInitialized &&
                this::captionGapFillingViewModel.isInitialized &&
                this::dataModel.isInitialized &&
                this::_youTubePlayer.isInitialized
    }

    // Implement show dictionary function
    override fun showDictionary(word: String, dataDictionaryType: DataDictionaryType) {
        // The dictionary fragment is added on top of the game, not in place of it. Each call adds
        // a new instance, and the back stack entry lets Back remove it.
        supportFragmentManager.let { fragmentManager ->
            val transaction = fragmentManager.beginTransaction().setCustomAnimations(
                R.anim.ytcap_dictionary_open,
                R.anim.ytcap_dictionary_close,
                0,
                0
            )

            val dictionaryFragment = DictionaryFragment()

            dictionaryFragment.word = word
            dictionaryFragment.dataDictionaryType = dataDictionaryType

            transaction.add(R.id.gap_filling_dictionary_container, dictionaryFragment, "DictionaryFragment")
            transaction.addToBackStack("DictionaryFragment")
            transaction.commit()
        }
    }

    /**
     * Called when we get a completely new gap-filling model.
     * We’ll re-display the new gap fill text and fill new option buttons.
     */
    fun showGapFilling(gapFillingCaption: SentenceCaptionGapFilling) {
        // 1) Display the sentence with its gaps
        val newGapText = gapFillingCaption.sentenceWithGap
        binding.gapSentenceText.text = newGapText
        binding.gapSentenceText.visibility = View.VISIBLE
        binding.gapSentenceText.text = newGapText
        // Prepare SelectableWordTextView
        binding.gapSentenceText.wordColor = getColor(R.color.caption_game_word)
        binding.gapSentenceText.selectableWords = true
        // Set selection listener
        binding.gapSentenceText.setToolTipListener(gc.GapSentenceWordListener(22, this, binding.gapSentenceText))

        // 2) Build a fresh list of displayed options
        //    from the new set of "remaining" words
        val totalWords = gapFillingCaption.allOptions

        // 3) Clear old containers
        binding.optionRowTop.removeAllViews()
        binding.optionRowMiddle.removeAllViews()
        binding.optionRowBottom.removeAllViews()

        // A null chosen list is treated as empty, so every option is offered.
        val chosenWords = captionGapFillingViewModel.chosenOptions.value ?: emptyList()
        // Words already placed in a gap are left out, one copy each, so a fresh model only offers
        // the words still unused and a word that appears twice stays offered for its second gap.
        val used = chosenWords.toMutableList()
        // Example: options [go, it, go] with chosen [go] leave [it, go].
        val notChosenYet =
            totalWords.filterNot { used.remove(it) }
        // 4) Fill containers
        val size = notChosenYet.size
        // Rounds up so the words split into at most three rows. For 7 words the size is 3, giving
        // rows of 3, 3 and 1. For 4 words it is 2, giving 2, 2 and an empty bottom row. With 0
        // words the loop never runs, so the zero size is never divided by.
        val partitionSize = (size + 2) / 3
        notChosenYet.forEachIndexed { index, word ->
            val partitionIndex = index / partitionSize
            val chunkStart = partitionIndex * partitionSize
            val chunkEnd = min(chunkStart + partitionSize, size)

            // Any index of 2 or more goes to the bottom row. The rounding above never yields more
            // than three rows.
            val container = when (partitionIndex) {
                0 -> binding.optionRowTop
                1 -> binding.optionRowMiddle
                else -> binding.optionRowBottom
            }

            val button = TButton(this)
            with(button) {
                setText(word.uppercase())
                // The tag keeps the word's original case, while the label is upper-cased.
                tag = word
                setTextStyle(R.style.caption_game_option_text)
                setButtonTextSize(14f)
                setButtonGravity(Gravity.CENTER)
                // Each option button gets the same style, font, shadow, colour, corner and padding
                // settings.
                setTypefaceFromAsset("FredokaOneRegular.ttf")

                // 3D effect
                setShadowEnabled(true)
                setShadowColor(context.getColor(R.color.caption_game_option_shadow))
                setShadowHeight(resources.getDimensionPixelSize(R.dimen.caption_game_option_shadow_height))

                // Colors / corners
                setButtonColor(context.getColor(R.color.caption_game_option))
                setCornerRadius(resources.getDimensionPixelSize(R.dimen.caption_game_option_corner_radius))

                // Padding
                innerPaddingLeft = 8
                innerPaddingRight = 8
                innerPaddingTop = 0
                innerPaddingBottom = 0
                // Applies the four inner padding values set just above.
                updateInnerPadding()
            }

            // Zero width with weight 1 gives every button in a row an equal share of the row's
            // width.
            val layoutParams = LinearLayout.LayoutParams(
                0, // width 0 + weight =1 => equal-sized columns
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            ).apply {
                setMargins(8, 0, 8, 0)
            }
            button.layoutParams = layoutParams
            // The click listener receives the button itself.
            button.setOnClickListener(h3.GapFillingPlayAndOptionListener(8, button, this@CaptionGapFillingActivity))

            // Animate
            button.alpha = 0f
            // Each button starts invisible and 20 pixels low, then rises into place over 250 ms.
            button.translationY = 20f
            button.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(250)
                .start()

            container.addView(button)
        }
    }

    fun showResultDialog() {
        val dialog = GameResultDialogFragment().apply {
            // LiveData values that are still null are reported as 0.
            setScore(captionGapFillingViewModel.score.value ?: 0)
            setCorrectCount(captionGapFillingViewModel.correctCount.value ?: 0)
            setWrongCount(captionGapFillingViewModel.wrongCount.value ?: 0)
            setTotalCount(captionGapFillingViewModel.totalCount.value ?: 0)
            setHintCount(captionGapFillingViewModel.hintCount.value ?: 0)
            setBestStreak(captionGapFillingViewModel.bestStreak.value ?: 0)

            // The result listener receives both this activity and the dialog.
            resultListener = lb.GapFillingResultListener(this@CaptionGapFillingActivity, this)
        }
        dialog.show(supportFragmentManager, "GameResultDialog")
    }


    fun initYouTubePlayer(
        youTubeView: YouTubePlayerView,
        action: Function0<*>
    ) {
        YouTubePlayerViewHelper.prepare(youTubeView)
        // Automatic initialization is turned off so that the explicit initialize call below is
        // allowed.
        youTubeView.enableAutomaticInitialization = false

        youTubeView.addFullscreenListener(FullscreenListener(3))

        youTubeView.initialize(GapFillingPlayerListener(this, action, 3), IFramePlayerOptions.Builder().apply {
            // Shows the player's own controls and its fullscreen button.
            controls(1)
            fullscreen(1)
        }.build())
    }

    fun seekToCaption(caption: Caption) {

        // Captions with blank text are skipped without seeking.
        if (caption.text.isBlank()) return

        // The seek is dropped if the player is not ready yet, instead of throwing on the
        // uninitialized property.
        if (!this::_youTubePlayer.isInitialized) return

        // Calculate start and end time in seconds
        val startTimeInSec = caption.start / 1000f
        // Caption times are divided by 1000, so 5679 becomes 5.679 seconds.
        val endTimeInSec = caption.end / 1000f
        caption.duration
        caption.index
        caption.text
        caption.start
        caption.end
        caption.duration
        System.currentTimeMillis()
        // The end time is stored before seeking and playing.
        captionEndTime = endTimeInSec

        // Seek to start of caption
        _youTubePlayer.seekTo(startTimeInSec)

        _youTubePlayer.play()
    }

    fun playSoundResource(soundResourceId: Int) {
        // MediaPlayer.create returns null when the resource cannot be prepared; the safe call then
        // plays nothing.
        val mediaPlayer = MediaPlayer.create(this, soundResourceId)
        mediaPlayer?.apply {
            setOnCompletionListener {
                // Each call builds its own player and releases it when playback completes, so
                // overlapping sounds can play.
                it.release()
            }
            start()
        }
    }

    fun setCaptionVisibility(isVisible: Boolean) {
        // The plain caption and the gapped sentence are never shown at the same time.
        binding.captionText.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.gapSentenceText.visibility = if (!isVisible) View.VISIBLE else View.GONE
    }

    fun crossFadeContent(isVisible: Boolean, action: Function0<*>) {
        val fadeOut = AlphaAnimation(1f, 0f).apply {
            duration = 300
            // fillAfter keeps the root at alpha 0 after fading out, until the fade-in replaces the
            // animation.
            fillAfter = true
        }

        val fadeIn = AlphaAnimation(0f, 1f).apply {
            duration = 300
            fillAfter = true
        }

        val view = binding.root

        if (!isVisible)
            // When the content is being hidden, the continue button is made invisible right away
            // but keeps its layout space.
            binding.continueButton.visibility = View.INVISIBLE

        view.startAnimation(fadeOut)
        // The swap-and-fade-in task runs on the main thread after 300 ms, once the fade-out has
        // ended.
        Handler(Looper.getMainLooper()).postDelayed(
            Ea.FadeInAfterSwap(action, isVisible, this, view, fadeIn, 2),
            fadeOut.duration
        )
    }

    companion object {
        @JvmStatic
        fun loadWordFile(
            activity: CaptionGapFillingActivity,
            file: File,
            listener: ParseDataListener
        ) {
            listener.onLoading()

            // onLoading is always called first, then exactly one of onFail or onComplete; a null
            // parser result is reported through onFail.
            if (!file.exists()) {
                listener.onFail("File not found")
                return
            }

            try {
                // Parse the word file
                ObjectWordAPI.fromJson(file)?.let {
                    // Deliver the loaded data
                    listener.onComplete(it)
                } ?: listener.onFail("Unable to parse file")
            } catch (e: Exception) {
                listener.onFail(e.message ?: "Unknown error")
            }
        }

        @JvmStatic
        fun playWordAudio(activity: CaptionGapFillingActivity, objectWordApi: ObjectWordAPI) {
            // The accent setting picks the US audio when it is on and the British audio otherwise.
            // Any missing link in the chain yields null.
            fun audioFileName(): String? {
                return if (ConfigDefaults.isUsAccent()) {
                    objectWordApi.extensionWord
                        ?.audios
                        ?.enUS
                        ?.fileName
                } else {
                    objectWordApi.extensionWord
                        ?.audios
                        ?.enGB
                        ?.fileName
                }
            }

            // If the chosen accent has no file name, the function returns without playing
            // anything.
            WordAudioPlayer.instance.play(audioFileName() ?: return)
        }

        @JvmStatic
        fun String.cleanSubtitleText(): String {
            // Remove align:start position:xx% tags
            var cleaned = this.replace(Pattern.compile("align:start position:[^\r\n]*[\r\n]?").toRegex(), "")

            // Remove timestamp tags like <00:00:05.679>
            cleaned = cleaned.replace(Pattern.compile("<\\d{2}:\\d{2}:\\d{2}\\.\\d{3}>").toRegex(), "")

            // Remove <c> and </c> tags
            cleaned = cleaned.replace(Pattern.compile("</?c>").toRegex(), "")

            // Replace multiple spaces with single space
            cleaned = cleaned.replace(Pattern.compile("\\s+").toRegex(), " ")

            // Trim leading/trailing spaces
            return cleaned.trim()
        }


        @JvmStatic
        fun bindIpaText(
            activity: CaptionGapFillingActivity,
            ipaBinding: FrameBinding,
            wordApi: ObjectWordAPI
        ) {
            // Both IPA texts are set only when IPA data exists; otherwise any earlier text is left
            // in place.
            wordApi.extensionWord?.ipa?.let { ipa ->
                ipaBinding.usIpaText.text = ipa.enUS
                ipaBinding.ukIpaText.text = ipa.enGB
            }
        }

        @JvmStatic
        fun bindWordButtons(
            activity: CaptionGapFillingActivity,
            ipaBinding: FrameBinding,
            wordData: ElementWord,
            apiWord: ObjectWordAPI,
            captionsViewModel: WordPopup
        ) {
            // The US and UK audio buttons use the same listener class and differ only in the
            // trailing argument. The pronunciation rows below follow the same pattern.
            ipaBinding.usAudioButton.setOnClickListener(
                lb.GapFillingWordAudioListener(
                    apiWord,
                    activity,
                    wordData,
                    0
                )
            )
            ipaBinding.ukAudioButton.setOnClickListener(
                lb.GapFillingWordAudioListener(
                    apiWord,
                    activity,
                    wordData,
                    1
                )
            )

            ipaBinding.usPronunciationRow.setOnClickListener(
                lb.WordPopupDictionaryListener(
                    activity,
                    wordData,
                    captionsViewModel,
                    0
                )
            )

            ipaBinding.ukPronunciationRow.setOnClickListener(
                lb.WordPopupDictionaryListener(
                    activity,
                    wordData,
                    captionsViewModel,
                    1
                )
            )

            // The add button's listener acts on the word popup passed in as captionsViewModel.
            ipaBinding.addButton.setOnClickListener(
                Ea.DismissPopupClickListener(
                    captionsViewModel,
                    4
                )
            )

            ipaBinding.spellButton.setOnClickListener(SpellButtonListener(7))
        }
    }
}
