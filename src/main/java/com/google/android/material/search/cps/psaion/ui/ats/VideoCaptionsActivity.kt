/*
 * Plays a YouTube video above a scrolling list of its captions, and gives each caption actions:
 * seek and play, ask a GPT panel, bookmark, record, share and feedback. It also offers drill-mode
 * switches and shows banner and interstitial ads. onCreate reads the video metadata from intent
 * extras, starts player initialization, wires the button and switch listeners, and posts the
 * remaining setup to the decor view. The view models, the database-backed data model and the
 * RecyclerView are not created in onCreate; initViewModel, initSupportViewModel and
 * setupRecyclerView fill those lateinit fields. Helper callback objects receive this activity and
 * share its public state, so isReady guards work that needs the player, the captions view model
 * and the data model together. Ads are requested only when neither the ads-removed flag nor pro
 * status is set, and both are read once, when the activity is constructed.
 */
package com.google.android.material.search.cps.psaion.ui.ats

import activitylisteners.BackPressedCallback
import activitylisteners.FullscreenListener
import activitylisteners.PlayerInitListener
import adcallbacks.BannerAdListener
import ads.InterstitialLoadCallback
import adlisteners.InitializationListener
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import captionactions.ActivityClickListener
import captionactions.ActivityRunnable
import captionactions.BindingClickListener
import captionactions.BindingRunnable
import captionactions.BookmarkCaptionTask
import captionactions.CaptionsActivityCallback
import captionactions.DrillCheckedListener
import captionactions.GameResultCallback
import captionactions.PlayerReadyAction
import captionactions.RecordCaptionTask
import captionactions.SupportViewModelTask
import captioncallbacks.GptAnswerCallback
import captionhelpers.AppSettingsHelper
import captionhelpers.CaptionsHelper
import captionlist.CaptionListAdapter
import captionsviewmodel.YouTubeCaptionsViewModel
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdUnitIds
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsState as AdsRemoval
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import fonts.FontCatalog as ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.RequestConfiguration.PublisherPrivacyPersonalizationState
import com.google.android.material.search.cps.psaion.ui.captions.CaptionAdapter
import com.google.android.youtube.common.captions.model.Caption
import com.google.android.youtube.common.captions.viewmodel.ReadProgressType
import com.google.android.youtube.common.contracts.YouTubeContracts
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.youtube.common.sql_helper.YouTubeDataSQLiteOpenHelper
import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.google.android.youtube.helpers.fragments.recorder.ui.c
import databinding.ActivityVideoCaptionsBinding
import delegates.CloseFrameSizeDelegate as FrameSizeDelegate
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments.HolderDictionaryFragment as DictionaryFragment
import feedback.FeedbackFragment
import gpt.GptClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dortarix.english15000wordwithpicture.books.reading_books.fragments.FunctionObserver
import scrolllisteners.CaptionScrollListener
import supportvm.SupportViewModel
import thresholds.ThresholdConfig
import userstatus.UserStatus
import viewactions.HideViewAction

/**
 * Implements the caption-row listener interfaces and the dictionary and ads contracts, so that row
 * taps and helper callbacks are routed to the methods of this activity.
 */
class VideoCaptionsActivity :
    AppCompatActivity(),
    YouTubeContracts.GoogleMobileAdsManagerContract,
    YouTubeContracts.DictionaryHandler,
    CaptionAdapter.OnCaptionSpeakerClickListener,
    CaptionAdapter.OnCaptionGptClickListener,
    CaptionAdapter.OnCaptionSwitchDrillListener,
    CaptionAdapter.OnCaptionFeedbackClickListener,
    CaptionAdapter.OnCaptionSoundRecordClickListener,
    CaptionAdapter.OnCaptionBookmarkClickListener,
    CaptionAdapter.OnCaptionShareClickListener {
    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException, as does reading any other lateinit field below before
     * it is set.
     */
    lateinit var binding: ActivityVideoCaptionsBinding
    lateinit var youTubeCaptionsViewModel: YouTubeCaptionsViewModel
    lateinit var captionsHelper: CaptionsHelper
    lateinit var appSettingsHelper: AppSettingsHelper
    lateinit var youTubeDataModel: YouTubeDataModel
    lateinit var captionAdapter: CaptionListAdapter
    lateinit var supportViewModel: SupportViewModel

    /**
     * The player is delivered asynchronously after initYouTubePlayer, so every use here first
     * checks isInitialized (onPause, onSpeakerClick, isReady).
     */
    lateinit var _youTubePlayer: YouTubePlayer

    /**
     * Starts false, so the sound button shows the off icon when the activity is created.
     */
    var soundEnabled: Boolean = false
    var captionEndTime: Int? = null

    /**
     * Nullable by type, but onCreate replaces a missing or blank extra with a fixed default, so it
     * is non-null after onCreate.
     */
    var channelIdentification: String? = null
    /**
     * Set in onCreate, with an empty string when the extra is missing or blank, and passed to the
     * captions view model in initViewModel.
     */
    lateinit var videoIdentification: String
    lateinit var videoFileNameJson: String
    lateinit var title: String
    lateinit var thumbnail: String
    lateinit var description: String
    lateinit var views: String
    lateinit var duration: String

    /**
     * When true, onGptClick first hides the caption layout through hidePanel before it opens the
     * GPT panel.
     */
    var gptOverlayShown = false
    /**
     * The drill flags seed the checked state of the switches in onCreate; all of them start false.
     */
    var mediumMode = false
    var easyMode = false
    var hardMode = false
    var drillMode4 = false
    var drillMode5 = false
    var drillMode6 = false
    var drillMode7 = false
    var drillMode8 = false
    var lastState: String? = null
    var playerState: PlayerConstants.PlayerState? = null
    private var adView: AdView? = null
    /**
     * Epoch milliseconds of the last scroll that scrollToCaption accepted; the starting 0 lets the
     * first call through.
     */
    var lastScrollTime: Long = 0

    val closeFrameSizeView: Int by FrameSizeDelegate()

    /**
     * Property initializers run in declaration order, so this value and provideNearbyFeatures are
     * read before ThresholdConfig.prepare() runs in the wordLetters block.
     */
    val opThreshold: Float = ThresholdConfig.opThreshold()

    val limitOpThreshold: Float = 0.00055f

    val deltaOpThreshold = 0.0004f

    val provideNearbyFeatures: Int = ThresholdConfig.nearbyFeatures()

    /**
     * The run block calls prepare() first and then yields the result of ModelFont.getFonts() as
     * the value of the property.
     */
    val wordLetters = run {
        ThresholdConfig.prepare()
        ModelFont.getFonts()
    }

    /**
     * Read once at construction; a purchase or status change during the life of this activity is
     * not seen by the ad checks until the activity is recreated.
     */
    val adsRemoved: Boolean = AdsRemoval.isAdsRemoved()

    val isProUser: Boolean = UserStatus.isProUser()

    val MAX_RETRIES: Int = UserStatus.maxRetries()

    /**
     * Starts at -1, which lies below any valid adapter position.
     */
    var lastScrollIndex = -1

    /**
     * True only after the player, the captions view model and the data model have all been
     * assigned; initViewModel uses it before it hands the view model to captionAdapter.
     */
    fun isReady() =
        ::youTubeCaptionsViewModel.isInitialized && ::_youTubePlayer.isInitialized && ::youTubeDataModel.isInitialized

    /**
     * Two animations run at once: the overlay fades to 0 over 200 ms, while the given view slides
     * down by its own height to half alpha over 300 ms. Each end action runs only when its
     * animation finishes. The height is read now, so a view that has not been laid out (height 0)
     * does not move.
     */
    fun hidePanel(view: View) {
        binding.gptOverlay.animate().alpha(0f)
            .setDuration(200L)
            .withEndAction(ActivityRunnable(this, 0))
            .start()
        view.animate().translationY(view.height.toFloat())
            .alpha(0.5f)
            .setDuration(300L)
            .withEndAction(HideViewAction(7, view, this))
            .start()
    }

    /**
     * The bookmark task runs on the IO dispatcher in lifecycleScope, so it is cancelled if the
     * activity is destroyed first.
     */
    override fun onBookmarkClick(caption: Caption, position: Int) {
        lifecycleScope.launch(Dispatchers.IO, block = BookmarkCaptionTask(this, caption, position, null))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Enable full screen and keep screen on
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Inflate the layout using ViewBinding
        binding = ActivityVideoCaptionsBinding.inflate(layoutInflater)

        // Set the content view to the root view of the binding
        setContentView(binding.root)

        // Enable immersive mode
        val insetsController = ViewCompat.getWindowInsetsController(window.decorView)
        if (insetsController != null) {
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insetsController.hide(519)
        }

        // Handle back button press using OnBackPressedDispatcher
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(11, this))

        // Extract intent extras; blank values fall back to defaults
        channelIdentification = (intent.getStringExtra("CHANNEL_IDENTIFICATION")
            ?: intent.extras?.getString("CHANNEL_IDENTIFICATION"))
            ?.takeUnless { it.isBlank() }
            ?: "PL5A4nPQbUF8AJG1GWb6Agh1lPu8i7635t"

        // getStringExtra is tried first and the Bundle lookup second; takeUnless turns a blank
        // value such as "   " into null, so the fallback after ?: applies.
        videoIdentification = (intent.getStringExtra("VIDEO_IDENTIFICATION")
            ?: intent.extras?.getString("VIDEO_IDENTIFICATION"))
            ?.takeUnless { it.isBlank() }
            ?: ""

        // This file name is what initViewModel later passes to loadCaptions.
        videoFileNameJson = (intent.getStringExtra("VIDEO_FILE_JSON")
            ?: intent.extras?.getString("VIDEO_FILE_JSON"))
            ?.takeUnless { it.isBlank() }
            ?: ""

        title = (intent.getStringExtra("VIDEO_TITLE")
            ?: intent.extras?.getString("VIDEO_TITLE"))
            ?.takeUnless { it.isBlank() }
            ?: ""

        thumbnail = (intent.getStringExtra("VIDEO_THUMBNAIL")
            ?: intent.extras?.getString("VIDEO_THUMBNAIL"))
            ?.takeUnless { it.isBlank() }
            ?: ""

        description = (intent.getStringExtra("VIDEO_DESCRIPTION")
            ?: intent.extras?.getString("VIDEO_DESCRIPTION"))
            ?.takeUnless { it.isBlank() }
            ?: ""

        // Non-empty fallbacks ("0" views, "00:00" duration) keep the display strings well-formed
        // when the extras are absent.
        views = (intent.getStringExtra("VIDEO_VIEWS")
            ?: intent.extras?.getString("VIDEO_VIEWS"))
            ?.takeUnless { it.isBlank() }
            ?: "0"

        duration = (intent.getStringExtra("VIDEO_DURATION")
            ?: intent.extras?.getString("VIDEO_DURATION"))
            ?.takeUnless { it.isBlank() }
            ?: "00:00"

        // Initialize YouTubePlayerView
        initYouTubePlayer(binding.youTubePlayerView, PlayerReadyAction(this, 0))

        // Initialize click listeners
        binding.startButton.setOnClickListener(ActivityClickListener(this, 5))
        binding.clearCaptionButton.setOnClickListener(ActivityClickListener(this, 0))

        // soundEnabled is still false at this point, so the off icon is chosen.
        binding.soundButton.setImageResource(if (soundEnabled) R.drawable.ytcap_sound_on else R.drawable.ytcap_sound_off)
        binding.soundButton.setOnClickListener(BindingClickListener(0, this, binding))

        binding.drillSettingsButton.setOnClickListener(ActivityClickListener(this, 1))
        binding.recordAudioButton.setOnClickListener(ActivityClickListener(this, 2))

        // Queued to run later on the main thread, after the rest of onCreate has finished.
        binding.gptPanel.post(BindingRunnable(0, this, binding))

        binding.gptCloseButton.setOnClickListener(ActivityClickListener(this, 3))

        binding.captionLayout.post(BindingRunnable(1, this, binding))

        binding.gptSubmitButton.setOnClickListener(BindingClickListener(1, this, binding))
        binding.gptBackButton.setOnClickListener(BindingClickListener(2, this, binding))

        binding.gptOverlay.setOnClickListener(ActivityClickListener(this, 6))

        // Each switch gets its checked state before its listener is attached, so setChecked here
        // does not fire DrillCheckedListener.
        binding.easyModeSwitch.setChecked(easyMode)
        binding.easyModeSwitch.setOnCheckedChangeListener(DrillCheckedListener(this, 5))
        binding.hardModeSwitch.setChecked(hardMode)
        binding.hardModeSwitch.setOnCheckedChangeListener(DrillCheckedListener(this, 6))
        binding.drillMode4Switch.setChecked(drillMode4)
        binding.drillMode4Switch.setOnCheckedChangeListener(DrillCheckedListener(this, 0))
        binding.drillMode5Switch.setChecked(drillMode5)
        binding.drillMode5Switch.setOnCheckedChangeListener(DrillCheckedListener(this, 1))
        binding.drillMode6Switch.setChecked(drillMode6)
        binding.drillMode6Switch.setOnCheckedChangeListener(DrillCheckedListener(this, 2))
        binding.drillMode7Switch.setChecked(drillMode7)
        binding.drillMode7Switch.setOnCheckedChangeListener(DrillCheckedListener(this, 3))
        binding.drillMode8Switch.setChecked(drillMode8)
        binding.drillMode8Switch.setOnCheckedChangeListener(DrillCheckedListener(this, 4))

        // Load the banner ad unless ads are removed or the user is pro
        if (!adsRemoved && !isProUser) {
            // The SDK is initialized with a listener, and a request configuration with default
            // personalization is applied before the banner request is built.
            MobileAds.initialize(this, InitializationListener(14))
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(ArrayList<String>())
                .setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState.DEFAULT).build())
            // Create and configure the banner view
            val adView = AdView(this)
            adView.setAdSize(AdSize.BANNER)
            adView.setAdUnitId(AdUnitIds.bannerAdUnitId())
            // The banner is added to the container before loading so it appears in place once
            // filled; the field keeps it for destroy() in onDestroy.
            binding.adContainer.addView(adView)
            this.adView = adView
            // Load banner ad with a listener
            val requestBuilder = AdRequest.Builder()
            adView.loadAd(requestBuilder.build())
            adView.setAdListener(BannerAdListener(14))
        }

        // Post the remaining setup to the decor view
        window.decorView.post(ActivityRunnable(this, 2))
    }

    /**
     * The banner is destroyed and the player view released, so neither outlives the activity.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
        binding.youTubePlayerView.release()
    }

    /**
     * Intentionally empty; drill switches report through DrillCheckedListener instead.
     */
    override fun onDrillModeToggled() {}

    override fun onFeedbackClick(caption: Caption) {
        FeedbackFragment().show(supportFragmentManager, "FeedbackFragment")
    }

    /**
     * Clears any previous answer, fades the overlay in to half alpha and slides the panel to
     * translationY 0 at full alpha. It then sends the caption text to GptClient, with
     * GptAnswerCallback for the answer and a CaptionsActivityCallback, and finally requests an
     * interstitial.
     */
    override fun onGptClick(caption: Caption) {
        if (gptOverlayShown) hidePanel(binding.captionLayout)
        binding.gptResponseText.setText("")
        val overlay = binding.gptOverlay
        overlay.visibility = View.VISIBLE
        overlay.animate().alpha(0.5f).setDuration(200L).start()
        val panel = binding.gptPanel
        panel.alpha = 0.5f
        panel.visibility = View.VISIBLE
        panel.animate().translationY(0f).alpha(1.0f)
            .setDuration(300L)
            .withEndAction(ActivityRunnable(this, 1))
            .start()
        GptClient.ask(3, caption.text, GptAnswerCallback(15, this, caption), CaptionsActivityCallback(this, 3))
        showInterstitialAd()
    }

    /**
     * Pauses playback whenever the activity leaves the foreground; the check covers a pause that
     * happens before the player is ready.
     */
    override fun onPause() {
        super.onPause()
        if (::_youTubePlayer.isInitialized) _youTubePlayer.pause()
    }

    /**
     * The SEND intent is first limited to one package; if no activity there handles it,
     * ActivityNotFoundException leads to an unrestricted chooser with the same text.
     */
    override fun onShareClick(caption: Caption) {
        val intent = Intent("android.intent.action.SEND")
        intent.putExtra("android.intent.extra.TEXT", caption.text)
        intent.type = "text/plain"
        intent.setPackage("com.dortarix.english15000wordwithpicture")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val chooserIntent = Intent("android.intent.action.SEND")
            chooserIntent.putExtra("android.intent.extra.TEXT", caption.text)
            chooserIntent.type = "text/plain"
            startActivity(Intent.createChooser(chooserIntent, "Share caption via..."))
        }
    }

    /**
     * Recording runs on the IO dispatcher within lifecycleScope, tied to the lifecycle of this
     * activity.
     */
    override fun onSoundRecordClick(caption: Caption) {
        lifecycleScope.launch(Dispatchers.IO, block = RecordCaptionTask(this, caption, null))
    }

    /**
     * Ignored until the player exists; otherwise it jumps to the caption start, plays, and
     * requests an interstitial.
     */
    override fun onSpeakerClick(caption: Caption) {
        if (!::_youTubePlayer.isInitialized) return
        // caption.start is in milliseconds and seekTo takes seconds, so a start of 83500 becomes
        // 83.5f.
        val time = caption.start / 1000.0f
        _youTubePlayer.seekTo(time)
        _youTubePlayer.play()
        val totalSeconds = caption.start / 1000
        String.format("%02d:%02d:%02d", totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60)
        Regex("<.*?>").replace(caption.text, "").trim().toString()
        caption.toString()
        showInterstitialAd()
    }

    /**
     * Reverses the opening done in onGptClick: the overlay fades to 0 over 200 ms and the panel
     * slides down by its own height over 300 ms, each with its own end action.
     */
    fun hideGptPanel() {
        binding.gptOverlay.animate().alpha(0f)
            .setDuration(200L)
            .withEndAction(ActivityRunnable(this, 4))
            .start()
        val animator: ViewPropertyAnimator = binding.gptPanel.animate()
        animator.translationY(binding.gptPanel.height.toFloat())
            .alpha(0.5f)
            .setDuration(300L)
            .withEndAction(ActivityRunnable(this, 5))
            .start()
    }

    /**
     * Only the score comes from the view model, falling back to 0 when its LiveData holds null;
     * every other counter is set to 0. GameResultCallback receives the fragment so it can act on
     * the result.
     */
    fun showGameResult() {
        val fragment = GameResultDialogFragment()
        fragment.setCorrectCount(0)
        fragment.setWrongCount(0)
        fragment.setSkippedCount(0)
        fragment.setTotalCount(0)
        fragment.setStreakCount(0)
        fragment.isCaptionGame = true
        fragment.setScore(youTubeCaptionsViewModel.score.value ?: 0)
        fragment.onResultListener = GameResultCallback(this, fragment)
        fragment.show(supportFragmentManager, "GameResultDialog")
    }

    fun initYouTubePlayer(view: YouTubePlayerView, function: () -> Unit) {
        YouTubePlayerViewHelper.prepare(view)
        // Automatic initialization must be off for the explicit initialize call below to apply
        // custom options, otherwise the library rejects the manual call.
        view.enableAutomaticInitialization = false
        view.addFullscreenListener(FullscreenListener(4))
        val listener = PlayerInitListener(this, function, 4)
        val options = IFramePlayerOptions.Builder()
        // IFrame parameters: 1 shows the player controls and 1 enables the fullscreen button.
        options.controls(1)
        options.fullscreen(1)
        view.initialize(listener, options.build())
    }

    /**
     * Throttled to one scroll per 500 ms: calls at t=1000 and t=1600 run, while one at t=1300
     * returns early. It also returns if the layout manager is not a LinearLayoutManager.
     */
    fun scrollToCaption(position: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastScrollTime < 500L) return
        lastScrollTime = currentTimeMillis
        val manager = binding.captionsRecyclerView.layoutManager as? LinearLayoutManager ?: return
        // Uses the target row height if that row is on screen, else the first visible child, else
        // 0.
        val itemHeight = manager.findViewByPosition(position)?.height
            ?: binding.captionsRecyclerView.getChildAt(0)?.height
            ?: 0
        // Center the caption vertically in the list
        manager.scrollToPositionWithOffset(position, binding.captionsRecyclerView.height / 2 - itemHeight / 2)
    }

    /**
     * The dictionary fragment is added over the container rather than replacing it, and is put on
     * the back stack so Back pops it; the pop animations are 0, so only opening and closing
     * animate.
     */
    override fun showDictionary(word: String, dataDictionaryType: DataDictionaryType) {
        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.ytcap_dictionary_open, R.anim.ytcap_dictionary_close, 0, 0)
        val fragment = DictionaryFragment()
        fragment.word = word
        fragment.dataDictionaryType = dataDictionaryType
        transaction.add(R.id.video_captions_dictionary_container, fragment, "DictionaryFragment")
        transaction.addToBackStack("DictionaryFragment")
        transaction.commit()
    }

    /**
     * Each call initializes the SDK again and loads a fresh interstitial; InterstitialLoadCallback
     * receives this activity to handle the loaded ad.
     */
    override fun showInterstitialAd() {
        if (!adsRemoved && !isProUser) {
            MobileAds.initialize(this, InitializationListener(13))
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(ArrayList<String>())
                .setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState.DEFAULT).build())
            val adUnitId = AdUnitIds.interstitialAdUnitId()
            val requestBuilder = AdRequest.Builder()
            InterstitialAd.load(this, adUnitId, requestBuilder.build(), InterstitialLoadCallback(this, 16))
        }
    }

    /**
     * The view model is scoped to the viewModelStore of this activity, so it survives
     * configuration changes; the follow-up task runs on IO and receives the given function.
     */
    fun initSupportViewModel(function: () -> Unit) {
        supportViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[SupportViewModel::class.java]
        lifecycleScope.launch(Dispatchers.IO, block = SupportViewModelTask(this, function, null))
    }

    fun setupRecyclerView() {
        // The list is vertical and not reversed; setHasFixedSize tells RecyclerView that content
        // changes do not alter its own size.
        val manager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val recyclerView = binding.captionsRecyclerView
        recyclerView.layoutManager = manager
        recyclerView.setHasFixedSize(true)
        binding.captionsRecyclerView.addOnScrollListener(CaptionScrollListener(6, this))
    }

    fun initViewModel() {
        // The database helper gets the application context, so it holds no reference to this
        // activity.
        youTubeDataModel = YouTubeDataModel(YouTubeDataSQLiteOpenHelper(applicationContext))
        youTubeCaptionsViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[YouTubeCaptionsViewModel::class.java]
        youTubeCaptionsViewModel.setup(
            videoIdentification,
            youTubeDataModel,
            title,
            thumbnail,
            description,
            views,
            duration
        )
        // setup runs before the observers are attached and loadCaptions runs last, so both
        // observers are registered before any caption or progress data arrives; they stop when
        // this activity is destroyed.
        youTubeCaptionsViewModel.readProgressType = ReadProgressType.NORMAL
        // The adapter gets the view model only when the player and data model are also ready.
        if (isReady()) {
            captionAdapter.viewModel = youTubeCaptionsViewModel
        }
        youTubeCaptionsViewModel.captionsLiveData.observe(this, FunctionObserver(1, CaptionsActivityCallback(this, 0)))
        youTubeCaptionsViewModel.progressLiveData.observe(this, FunctionObserver(1, CaptionsActivityCallback(this, 1)))
        val fileNameJson = videoFileNameJson
        youTubeCaptionsViewModel.loadCaptions(fileNameJson)
    }

    /**
     * Makes both the shimmer and the loading animation visible.
     */
    fun showLoading() {
        binding.loadingShimmer.visibility = View.VISIBLE
        val animation = binding.loadingAnimation
        animation.c()
        animation.visibility = View.VISIBLE
    }
}
