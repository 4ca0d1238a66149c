/*
 * Runs a video screen that plays a video with the embedded YouTube player and builds a
 * letter-guessing game from its captions. onCreate reads the video id, the caption JSON file name
 * and the easy, medium and hard flags from the intent. It then starts the player, wires every
 * button to listener objects that call back into this activity, and shows a banner ad when
 * allowed. Captions arrive through the captions view model's LiveData. playCaption seeks the
 * player to one caption's time span, and showLetterButtons lays out the letters still to pick. The
 * lateinit player and view models are shared across these methods, and areComponentsReady reports
 * when all of them are set.
 */
package com.google.android.material.canvas.gswd.pesenion.ui.ats

import adlisteners.InitializationListener as AdsInitializationListener
import adcallbacks.BannerAdListener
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
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import animations.LetterAnimatorListener
import audio.AudioPlayer as WordAudioPlayer
import callbacks.WordActionCallbacks
import captiongame.BackPressedCallback
import captiongame.CallbackClickListener
import captiongame.CaptionsObserverAction
import captiongame.DictionaryLayoutClickListener
import captiongame.FadeInRunnable
import activitylisteners.FullscreenListener as FullscreenHandler
import captiongame.GameResultCallback
import captiongame.PlayerReadyAction
import captiongame.PlayerReadyListener
import captiongame.PronunciationClickListener
import captiongame.ScreenClickListener
import captiongame.SoundCompletionListener
import captiongame.StartupRunnable
import captionsviewmodel.YouTubeCaptionsViewModel as CaptionsViewModel
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdUnitIds
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsState as AdsRemovalState
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import fonts.FontCatalog as ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.TButton
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.internal.mlkit_common.TranslatedText
import com.google.android.gms.internal.mlkit_common.FrameSize
import com.google.android.youtube.common.captions.model.Caption
import com.google.android.youtube.common.captions.viewmodel.ReadProgressType
import com.google.android.youtube.common.contracts.YouTubeContracts
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment
import com.google.android.youtube.helpers.fragments.recorder.ui.c
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import common.SimpleClickListener
import config.ConfigDefaults
import databinding.ActivityGameBinding
import delegates.CloseFrameSizeDelegate
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments.HolderDictionaryFragment as DictionaryFragment
import userstatus.UserStatus as FeatureFlags
import guessword.GuessWordViewModel
import handlers.DefaultObserverAction
import java.io.File
import java.util.regex.Pattern
import com.dortarix.english15000wordwithpicture.books.reading_books.fragments.FunctionObserver
import refresh.RefreshListener
import session.AppSessionState
import captionhelpers.AppSettingsHelper
import speech.WordSpeaker
import toggles.PairClickListener
import viewbinding.WordPopupBinding

//Video Caption
class R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff : AppCompatActivity(), YouTubeContracts.DictionaryHandler {
    /**
     * Inflated and set as content in onCreate; every view method here reads it, so none may run
     * before onCreate.
     */
    lateinit var binding: ActivityGameBinding
    /**
     * Stays null when ads are removed or the user is pro, which is why onDestroy uses a safe call.
     */
    private var adView: AdView? = null

    val dictionaryName:String = ConfigDefaults.getDictionaryName()
    val userId:String = ConfigDefaults.getUserId()
    val animDuration: Float = ConfigDefaults.getAnimDuration()
    val scaleFactorMin: Float = 0.00025f
    val scaleFactorMax:Float = 0.00015f
    val maxCharacters: Int = ConfigDefaults.getMaxCharacters()
    val wordLimit: Int = ConfigDefaults.getWordLimit()
    var closeFrameSizeView: Int by CloseFrameSizeDelegate()
    lateinit var _youTubePlayer: YouTubePlayer
    var currentCaption: Caption? = null
    var isPlaying:Boolean = false
    var soundEnabled:Boolean = true
    /**
     * Kept in seconds, the unit seekTo uses; -1 means no caption has been played yet.
     */
    var captionEndTime = -1f //Thời gian kết thúc của caption hiện tại
    lateinit var wordSpeaker: WordSpeaker
    lateinit var layoutMode: AppSessionState
    lateinit var videoId:String
    lateinit var videoFileNameJson:String
    /**
     * Filled from the intent in onCreate; easy defaults to true and the other two to false when
     * the extras are missing.
     */
    var easyMode = false
    var mediumMode = false
    var hardMode = false
    /**
     * Null until something assigns a player state.
     */
    var playerState: PlayerConstants.PlayerState?= null


    lateinit var youTubeCaptionsViewModel: CaptionsViewModel
    lateinit var guessTheWordFromCaptionViewModel: GuessWordViewModel
    lateinit var dataModel: YouTubeDataModel
    lateinit var viewModelHelper: AppSettingsHelper

    /**
     * Needs videoFileNameJson to be set first, which onCreate does, or loadCaptions would throw on
     * the lateinit field. ViewModelProvider hands back the same view model across configuration
     * changes. The observers are tied to this activity's lifecycle, so they stop when it is
     * destroyed. They are registered before loadCaptions so the loaded captions and active caption
     * reach the two CaptionsObserverAction instances, which differ only in their integer argument.
     */
    fun setupCaptionsViewModel() {
        youTubeCaptionsViewModel = ViewModelProvider(this)[CaptionsViewModel::class.java]
        youTubeCaptionsViewModel.readProgressType = ReadProgressType.NORMAL
        youTubeCaptionsViewModel.captions.observe(this, FunctionObserver(2, CaptionsObserverAction(this, 0)))
        youTubeCaptionsViewModel.activeCaption.observe(this, FunctionObserver(2, CaptionsObserverAction(this, 1)))
        youTubeCaptionsViewModel.loadingState.observe(this, FunctionObserver(2, DefaultObserverAction(3)))
        youTubeCaptionsViewModel.loadCaptions(videoFileNameJson)
    }

    /**
     * Shows the message container and routes its action button to ScreenClickListener with code 7.
     */
    fun showMessageLayout() {
        binding.messageLayout.container.visibility = View.VISIBLE
        binding.messageLayout.actionButton.setOnClickListener(ScreenClickListener(this, 7))
    }

    /**
     * Shows the overlay and the loading animation view together.
     */
    fun showLoading() {
        binding.loadingOverlay.visibility = View.VISIBLE
        binding.loadingAnimation.c()
        binding.loadingAnimation.visibility = View.VISIBLE
    }

    /**
     * The binding is inflated and set as content before any listener is wired, because every
     * listener below reaches views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(519)
        }


        onBackPressedDispatcher.addCallback(this, BackPressedCallback(0,this))

        wordSpeaker = WordSpeaker(this, userId)
        layoutMode = AppSessionState
        closeFrameSizeView = FrameSize.ofView(binding.root)
        // Each mode flag is read on its own, so an intent can set more than one of them to true.
        easyMode = intent.getBooleanExtra("EASY_MODE", true)
        mediumMode = intent.getBooleanExtra("MEDIUM_MODE", false)
        hardMode = intent.getBooleanExtra("HARD_MODE", false)
        // Looks in the extras twice and treats a blank string as missing; only then does the
        // bundled default file name apply. For example, an intent carrying "  " for this key still
        // gets the default.
        videoFileNameJson = (intent.getStringExtra("VIDEO_FILE_JSON")
            ?: intent.extras?.getString("VIDEO_FILE_JSON"))?.takeUnless { it.isBlank() }
            ?: "billionaire_for_a_week__most_expensive_of_dubai_6sagglqmsba.en.json"
        // Same lookup rule as the file name: a missing or blank id falls back to the default video
        // id.
        videoId = (intent.getStringExtra("VIDEO_IDENTIFICATION")
            ?: intent.extras?.getString("VIDEO_IDENTIFICATION"))
            ?.takeUnless { it.isBlank() } ?: "6sAgglqMSBA"
        initYouTubePlayer(binding.youtubePlayerView, PlayerReadyAction(this, 0))

        binding.replayButton.setOnClickListener(ScreenClickListener(this, 8))
        binding.backButton.setOnClickListener(ScreenClickListener(this, 9))
        binding.rewindButton.setOnClickListener(ScreenClickListener(this, 10))
        binding.forwardButton.setOnClickListener(ScreenClickListener(this, 11))
        binding.settingsButton.setOnClickListener(SimpleClickListener(3))
        // isPlaying is false at this point, so the button starts with the play icon.
        binding.playPauseButton.setImageResource(if (isPlaying) R.drawable.ic_pause_youtube else R.drawable.play_collection)
        binding.playPauseButton.setOnClickListener(PairClickListener(10, this, binding))
        binding.continueButton.text = TranslatedText.of(FileNameTranslator.Continue.fileName) ?: "Continue"
        binding.continueButton.setOnClickListener(ScreenClickListener(this, 12))
        // With soundEnabled true at start, the volume-off icon is shown.
        binding.soundButton.setBackgroundResource(if (soundEnabled) R.drawable.ic_black_volume_off_26dp else R.drawable.ic_black_volume_up_26dp)
        binding.soundButton.setOnClickListener(ScreenClickListener(this, 0))
        binding.previousCaptionButton.setOnClickListener(ScreenClickListener(this, 1))
        binding.nextCaptionButton.setOnClickListener(ScreenClickListener(this, 2))
        binding.shuffleButton.setOnClickListener(ScreenClickListener(this, 3))
        binding.skipButton.setOnClickListener(ScreenClickListener(this, 4))
        binding.hintButton.setOnClickListener(ScreenClickListener(this, 5))
        binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(4, this))
        binding.menuButton.setOnClickListener(ScreenClickListener(this, 6))

        // Both flags are read from AdsRemovalState and FeatureFlags when the activity is
        // constructed, so they are already set when onCreate runs. The ad SDK is initialized and a
        // banner created only when neither is true.
        if (!adsRemoved && !isProUser) {
            MobileAds.initialize(this, AdsInitializationListener(5))
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(ArrayList<String>())
                .setPublisherPrivacyPersonalizationState(RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT).build())
            val adView = AdView(this).apply {
                setAdSize(AdSize.BANNER)
                setAdUnitId(AdUnitIds.getBannerAdUnitId())
            }
            binding.adContainer.addView(adView)
            // Stored so onDestroy can destroy the banner.
            this.adView = adView

            adView.loadAd(AdRequest.Builder().build())
            adView.setAdListener(BannerAdListener(1))
        }
        // Posting queues StartupRunnable on the main thread, so it runs after onCreate has
        // returned rather than inside it.
        window.decorView.post(StartupRunnable(this, 0))
    }

    override fun onDestroy() {
        // The ad and the speaker are released before super.onDestroy; the player view is released
        // last.
        adView?.destroy()
        wordSpeaker.shutdown()
        super.onDestroy()

        binding.youtubePlayerView.release()
    }

    /**
     * Fades the whole root view out and back in, calling onVisibilityChanged through
     * FadeInRunnable in between. The continue button is hidden right away only when visible is
     * false.
     */
    fun animateVisibilityChange(visible: Boolean, onVisibilityChanged: () -> Unit) {
        // Tạo animation cho việc ẩn và hiện
        val alphaAnimationOut = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 300 // Thời gian hiệu ứng (ms)
            // fillAfter holds the root at alpha 0 after fade-out until the fade-in starts, so the
            // view does not flash back to full alpha.
            fillAfter = true
        }

        val alphaAnimationIn = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 300 // Thời gian hiệu ứng (ms)
            fillAfter = true
        }

        val buttonCloseGame = binding.root
        if (!visible) binding.continueButton.visibility = View.INVISIBLE //Ẩn nút continue
        buttonCloseGame.startAnimation(alphaAnimationOut)
        // The delay equals the fade-out duration of 300 ms, so FadeInRunnable runs only after the
        // fade-out ends.
        Handler(Looper.getMainLooper()).postDelayed(
            FadeInRunnable(onVisibilityChanged, visible, this, buttonCloseGame, alphaAnimationIn, 0),
            alphaAnimationOut.duration) // Chờ cho đến khi animationOut hoàn tất
    }

    /**
     * Returns true only when all four lateinit fields are assigned; callers can check it before
     * touching them, since reading an unset lateinit throws.
     */
    fun areComponentsReady(): Boolean = ::youTubeCaptionsViewModel.isInitialized
            && ::guessTheWordFromCaptionViewModel.isInitialized
            && ::dataModel.isInitialized
            && ::_youTubePlayer.isInitialized

    val wordLetters = ModelFont.getFonts()
    val adsRemoved: Boolean = AdsRemovalState.isAdsRemoved()
    val isProUser: Boolean = FeatureFlags.isProUser()

    // Hàm gọi DictionaryFragment
    override fun showDictionary(word: String, dataDictionaryType: DataDictionaryType) {
        // Uses add rather than replace, so whatever is already in frame_layout_dictionary stays
        // under the new fragment. The back stack entry lets Back pop the dictionary again. Only
        // enter and exit animations are given, so popping uses no custom animation.
        supportFragmentManager?.beginTransaction()?.apply {

            // Tùy chỉnh hiệu ứng chuyển fragment
            setCustomAnimations(
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_left
            )


            val dialogFragment = DictionaryFragment().apply {
                this.word = word // Truyền từ hiện tại
                this.dataDictionaryType = dataDictionaryType // Truyền loại từ điển
            }

            // Thêm DialogFragment vào container
            add(R.id.frame_layout_dictionary, dialogFragment, "DictionaryFragment")

            // Thêm vào back stack để giữ fragment trước đó
            addToBackStack("DictionaryFragment")
        }?.commit() // Thực hiện giao dịch
    }

    /**
     * Takes only direct TextView children of answerLettersLayout, in layout order, and returns a
     * new list on each call.
     */
    fun collectTextViews(): ArrayList<TextView> {
        return ArrayList<TextView>().apply {
            binding.answerLettersLayout.children.forEach { child ->
                if (child is TextView) {
                    add(child)
                }
            }
        }
    }

    /**
     * Null LiveData values count as zero. For example, easy 3, medium 2 and hard 0 give a score of
     * 5.
     */
    fun showGameResult() {
        // Mở dialog hiển thị kết quả
        val resultDialog = GameResultDialogFragment().apply {
            // The dialog's rows: the words guessed are the score and the right moves, the captions
            // played the total; the words per length have no row there.
            setScore((guessTheWordFromCaptionViewModel.easyWordCount.value ?: 0)
                + (guessTheWordFromCaptionViewModel.mediumWordCount.value ?: 0)
                + (guessTheWordFromCaptionViewModel.hardWordCount.value ?: 0))
            setTotalCount(guessTheWordFromCaptionViewModel.playedCount.value ?: 0)
            hintUsed = guessTheWordFromCaptionViewModel.hintCount.value ?: 0
            setCorrectCount(score)
            setWrongCount(guessTheWordFromCaptionViewModel.wrongCount)
            setSkippedCount(guessTheWordFromCaptionViewModel.skipCount)
            // The callback receives both this activity and the dialog.
            onResultListener = GameResultCallback(this@R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff, this)
        }
        resultDialog.show(supportFragmentManager, "GameResultDialog")
    }


    /**
     * Adding the view as a lifecycle observer lets it follow the activity's lifecycle. Automatic
     * initialization must be off before initialize is called by hand. PlayerReadyListener receives
     * onReady and this activity, and the options turn on the player's controls and fullscreen
     * button.
     */
    fun initYouTubePlayer(youTubePlayerView: YouTubePlayerView, onReady: () -> Unit) {
        lifecycle.addObserver(youTubePlayerView)
        youTubePlayerView.enableAutomaticInitialization = false

        val playerListener = FullscreenHandler(0)
        youTubePlayerView.addFullscreenListener(playerListener)

        val statePlayer = PlayerReadyListener(this, onReady, 0)
        val options = IFramePlayerOptions.Builder().apply {
            controls(1)
            fullscreen(1)
        }.build()
        youTubePlayerView.initialize(statePlayer, options)
    }

    @Keep
    interface ParseDataListener {
        fun onLoading()
        fun onComplete(objectWordAPI: ObjectWordAPI)
        fun onFail(errorInfo: String)
    }

    companion object {

        /**
         * onLoading always comes first, then exactly one of onComplete or onFail; a null parse
         * result is reported through onFail.
         */
        fun parseWordFile(activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff, file: File, listener: ParseDataListener) {
            listener.onLoading()
            if (file.exists()) {
                try {
                    ObjectWordAPI.fromJson(file)?.let { listener.onComplete(it) }
                        ?: listener.onFail("Unable to parse file")
                } catch (e: Exception) {
                    // An exception with no message is reported as "Unknown error".
                    listener.onFail(e.message ?: "Unknown error")
                }
            } else {
                // A missing file is reported without any attempt to parse.
                listener.onFail("File not found") // Trả về lỗi nếu file không tồn tại
            }
        }

        /**
         * Strips VTT cue settings, inline timestamps and <c> tags, then collapses whitespace.
         * Example: "align:start position:0%\n<c>Hi</c><00:00:01.000><c> there</c>" becomes
         * "<c>Hi</c><00:00:01.000><c> there</c>", then "<c>Hi</c><c> there</c>", then "Hi there".
         * The settings pattern removes the rest of its line plus one line break. The tag pattern
         * only matches bare <c> and </c>. An empty input returns an empty string.
         */
        fun cleanCaptionText(captionData: String): String {
            // Bước 1: Xóa các dòng cấu hình không cần thiết (VTT specific settings)
            val cleanedSettings = Pattern.compile("align:start position:[^\\r\\n]*[\\r\\n]?")
                .matcher(captionData)
                .replaceAll("")

            // Bước 2: Xóa các timestamp không mong muốn (e.g., <00:03:16.640>)
            val cleanedTimestamps = Pattern.compile("<\\d{2}:\\d{2}:\\d{2}\\.\\d{3}>")
                .matcher(cleanedSettings)
                .replaceAll("")

            // Bước 3: Xóa tất cả các thẻ <c>...</c> giữ nội dung bên trong
            val cleanedTags = Pattern.compile("</?c>")
                .matcher(cleanedTimestamps)
                .replaceAll("")

            // Bước 4: Xóa bớt khoảng trắng thừa và chuẩn hóa hàng
            val finalCaptionData = Pattern.compile("\\s+")
                .matcher(cleanedTags)
                .replaceAll(" ")
                .trim() // Xóa bớt khoảng trắng thừa ở đầu và cuối

            return finalCaptionData
        }

        /**
         * Picks the US or GB audio file by the accent setting. If any link in the chain is null,
         * nothing plays and no error is raised.
         */
        fun playWordAudio(activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff, exampleObjectWord: ObjectWordAPI) {
            //Lây file âm thanh từ json
            val audioUrl = if (ConfigDefaults.isUsAccent()) {
                exampleObjectWord.extensionWord?.audios?.enUS?.fileName
            } else {
                exampleObjectWord.extensionWord?.audios?.enGB?.fileName
            }
            audioUrl?.let { WordAudioPlayer.playFile(it) }
        }

        /**
         * Each pair of buttons shares one listener class and differs only in the trailing integer.
         * For example, US and UK pronunciation use 0 and 1, and so do the two dictionary layouts.
         */
        fun bindWordActions(activity: R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff,
                      binding: WordPopupBinding,
                      exampleWordString: ElementWord,
                      exampleObjectWord: ObjectWordAPI,
                      callbacksApi: WordActionCallbacks
        ) {
            binding.usPronounceButton.setOnClickListener(PronunciationClickListener(exampleObjectWord, activity, exampleWordString, 0))

            binding.ukPronounceButton.setOnClickListener(PronunciationClickListener(exampleObjectWord, activity, exampleWordString, 1))

            binding.googleDictionaryLayout.setOnClickListener(DictionaryLayoutClickListener(activity, exampleWordString, callbacksApi, 0))
            binding.cambridgeDictionaryLayout.setOnClickListener(DictionaryLayoutClickListener(activity, exampleWordString, callbacksApi, 1))
            binding.translatorButton.setOnClickListener(CallbackClickListener(callbacksApi, 0))
            binding.lightbulbButton.setOnClickListener(SimpleClickListener(2))
        }

        /**
         * When the word has no IPA object, both text views keep their previous text.
         */
        fun bindIpa(activity:R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff,binding: WordPopupBinding, exampleObjectWord: ObjectWordAPI) {
            exampleObjectWord.extensionWord?.ipa?.let {
                binding.ipaUsText.text = it.enUS
                binding.ipaUkText.text = it.enGB
            }
        }
    }

    /**
     * Returns early, leaving captionEndTime unchanged, when the text is blank or the player is not
     * ready yet. Caption times are divided by 1000, so a start of 3160 seeks to 3.16 seconds, and
     * the end is kept in the same unit.
     */
    fun playCaption(caption: Caption) {
        if (caption.text.isBlank()) {
            return
        }
        if (!::_youTubePlayer.isInitialized) return

        val startTime = caption.start / 1000f
        val endTime = caption.end / 1000f

        captionEndTime = endTime

        caption.index
        caption.text
        caption.start
        caption.end

        _youTubePlayer.seekTo(startTime)
        _youTubePlayer.play()
    }

    /**
     * If MediaPlayer.create fails it returns null, and onComplete is then never called. Otherwise
     * SoundCompletionListener gets both the player and onComplete.
     */
    fun playSound(resId: Int, onComplete: () -> Unit) {
        val mediaPlayer = MediaPlayer.create(this, resId) ?: return
        mediaPlayer.setOnCompletionListener(SoundCompletionListener(mediaPlayer, onComplete, 0))
        mediaPlayer.start()
    }

    /**
     * Clears the three rows and rebuilds buttons only for letters not yet selected. The check is
     * by character, so every copy of a selected letter is dropped: letters a,p,p,l,e with p
     * selected leave a,l,e.
     */
    fun showLetterButtons(letters: List<Char>) {
        binding.letterRowTop.removeAllViews()
        binding.letterRowMiddle.removeAllViews()
        binding.letterRowBottom.removeAllViews()

        val selected = guessTheWordFromCaptionViewModel.selectedLetters.value.orEmpty().toSet()
        val remaining = letters.filterNot { it in selected }
        // Rounds up so the letters split into at most three rows. Seven letters give a size of 3,
        // placing indices 0 to 2 in the top row, 3 to 5 in the middle and 6 at the bottom. With no
        // letters left, the loop never runs, so the zero size is never divided by.
        val partitionSize = (remaining.size + 2) / 3

        remaining.forEachIndexed { index, char ->
            val partition = index / partitionSize
            minOf(partition * partitionSize + partitionSize, remaining.size)
            // Any partition above 2 goes into the bottom row.
            val container = when (partition.coerceAtMost(2)) {
                0 -> binding.letterRowTop
                1 -> binding.letterRowMiddle
                else -> binding.letterRowBottom
            }
            val letterButton = TButton(this).apply {
                text = char.uppercase()
                // The tag holds the original lowercase character, while the text shows it
                // uppercased.
                tag = char
                setButtonTextSize(14f)
                setButtonGravity(Gravity.CENTER)
                setTextStyle(R.style.CustomStyleTextButton)
                setTypefaceFromAsset("FredokaOneRegular.ttf")
                setShadowColor(context.getColor(R.color.mainColor_button_text))
                setButtonColor(context.getColor(R.color.main_background))
                setShadowEnabled(true)
                setShadowHeight(resources.getDimensionPixelSize(R.dimen.default_height_view_in_dp)) // Chiều cao bóng đổ
                // Thiết lập bo góc
                setCornerRadius(resources.getDimensionPixelSize(R.dimen.default_padding)) // Bo tròn nút
                setShadowMarginTop(8) // Cách viền trên
                setShadowMarginBottom(8) // Cách viền dưới
                setShadowMarginLeft(0) // Cách viền trái
                setShadowMarginRight(0) // Cách viền phải
                applyStyle()
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply{
                    setMargins(8, 0, 8, 0)
                }
                setOnClickListener(PairClickListener(9, this, this@R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff))
                // Each button starts transparent and 20 px lower, then rises into place over 250
                // ms.
                alpha = 0f
                translationY = 20f
                animate().alpha(1f).translationY(0f).setDuration(250)
                    .setListener(LetterAnimatorListener(3, this@R3Vlc3NUaGVXddb3JkRnJvbUNhcHRpb25WaWV3TW9kZWwff)).start()
            }
            container.addView(letterButton)
        }
    }

    /**
     * Exactly one of the caption text and its placeholder is shown; GONE also frees the hidden
     * view's layout space.
     */
    fun setCaptionVisible(visible: Boolean) {
        val visibilityWithFocus = if (visible) View.VISIBLE else View.GONE
        val visibilityWithoutFocus = if (visible) View.GONE else View.VISIBLE
        binding.captionText.visibility = visibilityWithFocus
        binding.captionPlaceholderText.visibility = visibilityWithoutFocus
    }
}
