/*
 * Plays a YouTube video above a pager of captions for drill practice, and handles the caption
 * adapter's speaker, GPT, drill switch, feedback, sound record, bookmark and share callbacks.
 * onCreate binds every view by hand and fails on the first missing id. It then reads the video's
 * ids and metadata from intent extras, with fixed fallbacks, starts the player, and wires the
 * buttons and the seven option switches. When both ad flags are false it also loads a banner. Much
 * of the state is lateinit: the player, the data model and the captions view model are checked
 * together by isPlayerReady before code touches them, and setupViewModels also needs
 * captionDrillAdapter once that check passes.
 */
package com.google.android.apps.translate.cps.drill.ui.aces

import adapters.CaptionDrillAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.AdSize as BannerAdSizes
import com.google.android.gms.ads.AdView as BannerAdView
import adlisteners.InitializationListener as AdInitListener
import adcallbacks.BannerAdListener
import ads.InterstitialLoadCallback
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import animations.HidePanelAction
import captiondrill.BookmarkCaptionTask
import captiondrill.DrillAction
import captiondrill.DrillBindingClickListener
import captiondrill.DrillBindingRunnable
import captiondrill.DrillClickListener
import captiondrill.DrillEventHandler
import captiondrill.DrillRunnable
import captiondrill.DrillSwitchListener
import captionactions.GameResultCallback as GameResultListener
import captiondrill.LoadDrillTask
import captiondrill.SoundRecordTask
import captionsviewmodel.YouTubeCaptionsViewModel as CaptionsViewModel
import gpt.GptClient
import com.airbnb.lottie.LottieAnimationView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdUnitIds
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsState
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.drill_switch.DrillSwitch
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.search.cps.psaion.ui.captions.`Q2FdawdGlvbkFkYXB0ZXI$OnCaptionBookmarkClickListener` as OnCaptionBookmarkClickListener
import com.google.android.material.search.cps.psaion.ui.captions.`Q2FdawdGlvbkFkYXB0ZXI$OnCaptionFeedbackClickListener` as OnCaptionFeedbackClickListener
import com.google.android.material.search.cps.psaion.ui.captions.`Q2FdawdGlvbkFkYXB0ZXI$OnCaptionGptClickListener` as OnCaptionGptClickListener
import com.google.android.material.search.cps.psaion.ui.captions.`Q2FdawdGlvbkFkYXB0ZXI$OnCaptionShareClickListener` as OnCaptionShareClickListener
import com.google.android.material.search.cps.psaion.ui.captions.`Q2FdawdGlvbkFkYXB0ZXI$OnCaptionSoundRecordClickListener` as OnCaptionSoundRecordClickListener
import com.google.android.material.search.cps.psaion.ui.captions.`Q2FdawdGlvbkFkYXB0ZXI$OnCaptionSpeakerClickListener` as OnCaptionSpeakerClickListener
import com.google.android.material.search.cps.psaion.ui.captions.`Q2FdawdGlvbkFkYXB0ZXI$OnCaptionSwitchDrillListener` as OnCaptionSwitchDrillListener
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration.PublisherPrivacyPersonalizationState
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.interstitial.InterstitialAd as InterstitialLoader
import com.google.android.youtube.common.captions.model.Caption
import com.google.android.youtube.common.captions.viewmodel.ReadProgressType
import com.google.android.youtube.common.contracts.YouTubeContracts.DictionaryHandler
import com.google.android.youtube.common.contracts.YouTubeContracts.GoogleMobileAdsManagerContract
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.youtube.common.sql_helper.YouTubeDataSQLiteOpenHelper
import com.google.android.youtube.helpers.fragments.game_result.GameResultDialogFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import coroutines.CoroutineLauncher
import databinding.ActivityYouTubeCaptionBinding
import delegates.CloseFrameSizeDelegate
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments.HolderDictionaryFragment as DictionaryFragment
import dispatchers.CoroutineDispatchers
import feedback.FeedbackFragment
import fonts.FontCatalog
import gpt.CaptionGptCallback
import helpers.DataHelper
import helpers.DialogHelper
import java.util.regex.Pattern
import listeners.BackPressedHandler
import listeners.PlayerInitListener
import activitylisteners.FullscreenListener as PlayerViewListener
import com.dortarix.english15000wordwithpicture.books.reading_books.fragments.FunctionObserver
import screen.ScreenUtils
import settings.RuntimeSettings
import shared.IncludedLayoutBinding
import supportvm.SupportViewModel as DrillViewModel

/**
 * Plays a YouTube video next to its captions for drill practice.
 */
class CaptionDrillVideoActivity : AppCompatActivity(),
    DictionaryHandler,
    GoogleMobileAdsManagerContract,
    OnCaptionSpeakerClickListener,
    OnCaptionGptClickListener,
    OnCaptionSwitchDrillListener,
    OnCaptionFeedbackClickListener,
    OnCaptionSoundRecordClickListener,
    OnCaptionBookmarkClickListener,
    OnCaptionShareClickListener {

    /**
     * Assigned only in onCreate from views looked up by hand. Every later member reads views
     * through it, so none of them may run before that assignment.
     */
    lateinit var binding: ActivityYouTubeCaptionBinding

    // Constants
    val baseScale = ScreenUtils.getScale()
    val tapThreshold = 0.00055f
    val scrollThreshold = 0.0004f
    val maxCaptions = ScreenUtils.getMaxCaptions()

    /**
     * Kotlin runs property initializers and init blocks in source order. getScale and
     * getMaxCaptions above are therefore read before this refresh, and the properties below are
     * read after it. Moving this block changes which values those two fields see.
     */
    init {
        ScreenUtils.refresh()
    }

    val captionList = FontCatalog.getFonts()
    /**
     * This flag and the next are read once, when the activity is constructed. Ads are requested
     * only while both are false, both for the banner in onCreate and in showInterstitialAd. A
     * change made after construction is not seen by this instance.
     */
    val adsDisabled = AdsState.isAdsDisabled()
    val adsEnabledFlag = RuntimeSettings.isAdsFlagEnabled()
    val maxRetries = RuntimeSettings.getMaxRetries()

    var startMode = -1
    /**
     * Flipped on every onDrillModeToggled call and copied into the adapter's drillMode, whether or
     * not the player is ready.
     */
    var drillModeOn = false

    // Switch states for drill options
    var showCaptionText = true
    /**
     * These flags, together with showCaptionText above, seed switch1 through switch7 in onCreate
     * in declaration order. Each switch gets a DrillSwitchListener numbered 0 to 6 in that same
     * order, so reordering the fields without the switches mismatches them.
     */
    var showUsPronunciation = true
    var showUkPronunciation = true
    var playCaptionOnPageOpen = true
    var repeatDrilledCaption = true
    var goToNextCaptionWhenOneEnds = true
    var soundOn = true

    // ViewModels
    lateinit var captionDrillAdapter: CaptionDrillAdapter
    /**
     * Assigned in initViewModel, before the loading task is launched.
     */
    lateinit var viewModel: DrillViewModel
    /**
     * Assigned in setupViewModels. isPlayerReady checks it so drill toggling does not read it
     * early.
     */
    lateinit var youTubeCaptionsViewModel: CaptionsViewModel

    // YouTube Player
    lateinit var _youTubePlayer: YouTubePlayer
    /**
     * Changes only in onDrillModeToggled, and only while isPlayerReady is true. It picks the
     * switch button's icon. It is still false when onCreate sets that icon, so the button starts
     * with the sound-off image.
     */
    var drillActive = false
    /**
     * Holds the position chosen when drill turns on and is cleared to null when it turns off.
     * Positions below zero never reach it, because -1 is mapped to 0 first.
     */
    var pendingPosition: Int? = null
    var playerState: PlayerState? = null

    // Video data
    var lastVideoName: String? = null
    /**
     * Each string in this group is set exactly once in onCreate. The value comes from an intent
     * extra, and a fixed default is used when the extra is missing or blank.
     */
    lateinit var channelIdentification: String
    lateinit var videoIdentification: String
    /**
     * Passed to loadCaptions in setupViewModels to choose which caption file is read.
     */
    private lateinit var videoFileNameJson: String
    lateinit var title: String
    lateinit var thumbnail: String
    private lateinit var description: String
    private lateinit var views: String
    private lateinit var duration: String

    // Database
    lateinit var youTubeDataModel: YouTubeDataModel
    lateinit var dataHelper: DataHelper

    lateinit var dialogHelper: DialogHelper

    // State flags
    var gptPanelVisible = false
    var adsRequested = false
    /**
     * Holds the banner only when one was created, so onDestroy can destroy it. It stays null when
     * ads are off.
     */
    private var adView: BannerAdView? = null

    // Property delegate for close frame size
    var closeFrameSizeView: Int by CloseFrameSizeDelegate()

    /**
     * Builds the screen in a fixed order: window flags, manual view binding, content view, system
     * bars, back handling, intent extras, player start, click and switch listeners, the optional
     * banner, and finally a runnable posted to the decor view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Set fullscreen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Keeps the display on for as long as this window is visible, so playback is not cut off
        // by the screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        
        // Inflated with no parent and without attaching, so the root gets its layout params only
        // when it is passed to setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_you_tube_caption, null, false)
        // Builds the exception that the lookups below throw. The message carries the resource name
        // of the id that was missing, so onCreate stops at the first absent view and names it.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }
        // Each lookup searches the whole inflated tree by id. Their order matters only in deciding
        // which missing view is reported first.
        val optionsPanel = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.drill_options_panel) ?: throw missingView(R.id.drill_options_panel)
        val backButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.drill_back_button) ?: throw missingView(R.id.drill_back_button)
        val forwardButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.drill_forward_button) ?: throw missingView(R.id.drill_forward_button)
        val resultButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.drill_result_button) ?: throw missingView(R.id.drill_result_button)
        val audioButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.drill_audio_button) ?: throw missingView(R.id.drill_audio_button)
        val optionsButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.drill_options_button) ?: throw missingView(R.id.drill_options_button)
        val shareButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.drill_share_button) ?: throw missingView(R.id.drill_share_button)
        val shareImage = ViewBindings.findChildViewById<ImageButton>(view, R.id.drill_share_image) ?: throw missingView(R.id.drill_share_image)
        val switchButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.drill_switch_button) ?: throw missingView(R.id.drill_switch_button)
        // The result of this lookup is discarded. Like the other bare lookups below, it only
        // checks that the view is in the layout, so a layout without it fails here.
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.drill_top_bar) ?: throw missingView(R.id.drill_top_bar)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.drill_bottom_bar) ?: throw missingView(R.id.drill_bottom_bar)
        // The inflated root must itself be a ConstraintLayout; otherwise this cast throws a
        // ClassCastException.
        val rootLayout = view as ConstraintLayout
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.drill_ad_container) ?: throw missingView(R.id.drill_ad_container)
        val dictionaryContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.video_captions_dictionary_container) ?: throw missingView(R.id.video_captions_dictionary_container)
        val gptPanel = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.drill_gpt_panel) ?: throw missingView(R.id.drill_gpt_panel)
        val gptCloseArea = ViewBindings.findChildViewById<View>(view, R.id.drill_gpt_close_area) ?: throw missingView(R.id.drill_gpt_close_area)
        val includedView = ViewBindings.findChildViewById<View>(view, R.id.error_layout) ?: throw missingView(R.id.error_layout)
        // The included layout gets its own binding, built from that layout's root view.
        val includedBinding = IncludedLayoutBinding.bind(includedView)
        val playerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.drill_player_container) ?: throw missingView(R.id.drill_player_container)
        val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.drill_loading_shimmer) ?: throw missingView(R.id.drill_loading_shimmer)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.drill_content) ?: throw missingView(R.id.drill_content)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.drill_controls) ?: throw missingView(R.id.drill_controls)
        val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.loading_animation) ?: throw missingView(R.id.loading_animation)
        ViewBindings.findChildViewById<ImageView>(view, R.id.main_image) ?: throw missingView(R.id.main_image)
        val optionsList = ViewBindings.findChildViewById<LinearLayout>(view, R.id.drill_options_list) ?: throw missingView(R.id.drill_options_list)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.drill_gpt_content) ?: throw missingView(R.id.drill_gpt_content)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.drill_option_row_1) ?: throw missingView(R.id.drill_option_row_1)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.drill_option_row_2) ?: throw missingView(R.id.drill_option_row_2)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.drill_option_row_3) ?: throw missingView(R.id.drill_option_row_3)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.drill_option_row_4) ?: throw missingView(R.id.drill_option_row_4)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.drill_option_row_5) ?: throw missingView(R.id.drill_option_row_5)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.drill_option_row_6) ?: throw missingView(R.id.drill_option_row_6)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.drill_option_row_7) ?: throw missingView(R.id.drill_option_row_7)
        val spinner = ViewBindings.findChildViewById<Spinner>(view, R.id.drill_spinner) ?: throw missingView(R.id.drill_spinner)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.drill_spinner_row) ?: throw missingView(R.id.drill_spinner_row)
        val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.drill_options_scroll) ?: throw missingView(R.id.drill_options_scroll)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.drill_share_row) ?: throw missingView(R.id.drill_share_row)
        val drillSwitch1 = ViewBindings.findChildViewById<DrillSwitch>(view, R.id.drill_switch_1) ?: throw missingView(R.id.drill_switch_1)
        val drillSwitch2 = ViewBindings.findChildViewById<DrillSwitch>(view, R.id.drill_switch_2) ?: throw missingView(R.id.drill_switch_2)
        val drillSwitch3 = ViewBindings.findChildViewById<DrillSwitch>(view, R.id.drill_switch_3) ?: throw missingView(R.id.drill_switch_3)
        val drillSwitch4 = ViewBindings.findChildViewById<DrillSwitch>(view, R.id.drill_switch_4) ?: throw missingView(R.id.drill_switch_4)
        val drillSwitch5 = ViewBindings.findChildViewById<DrillSwitch>(view, R.id.drill_switch_5) ?: throw missingView(R.id.drill_switch_5)
        val drillSwitch6 = ViewBindings.findChildViewById<DrillSwitch>(view, R.id.drill_switch_6) ?: throw missingView(R.id.drill_switch_6)
        val drillSwitch7 = ViewBindings.findChildViewById<DrillSwitch>(view, R.id.drill_switch_7) ?: throw missingView(R.id.drill_switch_7)
        val gptResponse = ViewBindings.findChildViewById<TextView>(view, R.id.drill_gpt_response) ?: throw missingView(R.id.drill_gpt_response)
        val optionsTitle = ViewBindings.findChildViewById<TextView>(view, R.id.drill_options_title) ?: throw missingView(R.id.drill_options_title)
        val videoTitleText = ViewBindings.findChildViewById<TextView>(view, R.id.drill_video_title) ?: throw missingView(R.id.drill_video_title)
        val optionText1 = ViewBindings.findChildViewById<TextView>(view, R.id.drill_option_text_1) ?: throw missingView(R.id.drill_option_text_1)
        val optionText2 = ViewBindings.findChildViewById<TextView>(view, R.id.drill_option_text_2) ?: throw missingView(R.id.drill_option_text_2)
        val optionText3 = ViewBindings.findChildViewById<TextView>(view, R.id.drill_option_text_3) ?: throw missingView(R.id.drill_option_text_3)
        val optionText4 = ViewBindings.findChildViewById<TextView>(view, R.id.drill_option_text_4) ?: throw missingView(R.id.drill_option_text_4)
        val optionText5 = ViewBindings.findChildViewById<TextView>(view, R.id.drill_option_text_5) ?: throw missingView(R.id.drill_option_text_5)
        val optionText6 = ViewBindings.findChildViewById<TextView>(view, R.id.drill_option_text_6) ?: throw missingView(R.id.drill_option_text_6)
        val optionText7 = ViewBindings.findChildViewById<TextView>(view, R.id.drill_option_text_7) ?: throw missingView(R.id.drill_option_text_7)
        val divider1 = ViewBindings.findChildViewById<View>(view, R.id.drill_divider_1) ?: throw missingView(R.id.drill_divider_1)
        val divider2 = ViewBindings.findChildViewById<View>(view, R.id.drill_divider_2) ?: throw missingView(R.id.drill_divider_2)
        // The safe-call cast returns null when the id is absent, so the elvis throws the usual
        // missing-view error. A view that exists but is not a ViewPager2 makes the cast throw a
        // ClassCastException instead.
        val viewPager = ViewBindings.findChildViewById<View>(view, R.id.drill_view_pager) as ViewPager2? ?: throw missingView(R.id.drill_view_pager)
        val youTubePlayerView = ViewBindings.findChildViewById<YouTubePlayerView>(view, R.id.drill_youtube_player) ?: throw missingView(R.id.drill_youtube_player)
        
        
        // The arguments are positional and must follow the binding constructor's parameter order.
        // Swapping two views of the same type would compile and still wire them to the wrong
        // fields.
        binding = ActivityYouTubeCaptionBinding(rootLayout, optionsPanel, backButton, forwardButton, resultButton, audioButton, optionsButton, shareButton, shareImage, switchButton, adContainer, dictionaryContainer, gptPanel, gptCloseArea, includedBinding, playerContainer, shimmerLayout, lottieView, optionsList, spinner, scrollView, drillSwitch1, drillSwitch2, drillSwitch3, drillSwitch4, drillSwitch5, drillSwitch6, drillSwitch7, gptResponse, optionsTitle, videoTitleText, optionText1, optionText2, optionText3, optionText4, optionText5, optionText6, optionText7, divider1, divider2, viewPager, youTubePlayerView)
        
        setContentView(rootLayout)
        
        // The controller can be null, and then the bars are left as they are. With this behavior,
        // a swipe shows hidden bars only for a short time.
        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(519)
        }
        
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedHandler(7, this))
        
        // The extra is read directly and then again from the extras bundle. A blank value is
        // treated as missing: for example, an extra of "  " passes isBlank, becomes null, and the
        // fixed default is used. The six blocks below repeat this pattern.
        var channel = intent.getStringExtra("CHANNEL_IDENTIFICATION") ?: intent.extras?.getString("CHANNEL_IDENTIFICATION")
        if (channel?.isBlank() == true) channel = null
        channelIdentification = channel ?: "PL5A4nPQbUF8AJG1GWb6Agh1lPu8i7635t"
        
        var videoId = intent.getStringExtra("VIDEO_IDENTIFICATION") ?: intent.extras?.getString("VIDEO_IDENTIFICATION")
        if (videoId?.isBlank() == true) videoId = null
        videoIdentification = videoId ?: "6sAgglqMSBA"
        
        var fileNameJson = intent.getStringExtra("VIDEO_FILE_JSON") ?: intent.extras?.getString("VIDEO_FILE_JSON")
        if (fileNameJson?.isBlank() == true) fileNameJson = null
        videoFileNameJson = fileNameJson ?: "billionaire_for_a_week__most_expensive_of_dubai_6sagglqmsba.en.json"
        
        var videoTitle = intent.getStringExtra("VIDEO_TITLE") ?: intent.extras?.getString("VIDEO_TITLE")
        if (videoTitle?.isBlank() == true) videoTitle = null
        title = videoTitle ?: "are_robot_bees_the_future__planet_fix__bbc_earth_science_ed3jgxqfpw.en-GB.json"
        
        var videoThumbnail = intent.getStringExtra("VIDEO_THUMBNAIL") ?: intent.extras?.getString("VIDEO_THUMBNAIL")
        if (videoThumbnail?.isBlank() == true) videoThumbnail = null
        thumbnail = videoThumbnail ?: "https://i.ytimg.com/vi/5GSDdzgUCpU/sddefault.jpg"
        
        var videoDescription = intent.getStringExtra("VIDEO_DESCRIPTION") ?: intent.extras?.getString("VIDEO_DESCRIPTION")
        if (videoDescription?.isBlank() == true) videoDescription = null
        description = videoDescription ?: "are_robot_bees_the_future__planet_fix__bbc_earth_science_ed3jgxqfpw.en-GB.json"
        
        var videoViews = intent.getStringExtra("VIDEO_VIEWS") ?: intent.extras?.getString("VIDEO_VIEWS")
        if (videoViews?.isBlank() == true) videoViews = null
        views = videoViews ?: "0"
        
        var videoDuration = intent.getStringExtra("VIDEO_DURATION") ?: intent.extras?.getString("VIDEO_DURATION")
        if (videoDuration?.isBlank() == true) videoDuration = null
        duration = videoDuration ?: "00:00"
        
        // The DrillAction passed here becomes the callback given to PlayerInitListener inside
        // initYouTubePlayer.
        initYouTubePlayer(binding.youtubePlayer, DrillAction(this, 0))
        
        // Each DrillClickListener gets this activity and a distinct number. The number is the only
        // thing that tells the listeners apart.
        binding.forwardButton.setOnClickListener(DrillClickListener(this, 0))
        
        binding.backButton.setOnClickListener(DrillClickListener(this, 2))
        
        binding.shareVideoImage.setOnClickListener(DrillClickListener(this, 3))
        
        // drillActive is still false at this point, so this always sets the sound-off image.
        // onDrillModeToggled updates the icon later.
        binding.switchBtn.setImageResource(if (this.drillActive) R.drawable.ytcap_sound_on else R.drawable.ytcap_sound_off)
        
        // DrillBindingClickListener also receives the binding, together with a number that tells
        // its instances apart.
        binding.switchBtn.setOnClickListener(DrillBindingClickListener(0, this, binding))
        
        binding.shareVideo.setOnClickListener(DrillClickListener(this, 4))
        
        // Posting defers the runnable until the panel is attached and the current work on the main
        // thread is done, so its size is known by then.
        binding.gptPanel.post(DrillBindingRunnable(0, this, binding))
        
        binding.imgResult.setOnClickListener(DrillClickListener(this, 5))
        
        binding.gptDialog.post(DrillBindingRunnable(1, this, binding))
        
        binding.ivAudioBtn.setOnClickListener(DrillBindingClickListener(1, this, binding))
        
        binding.ivIncorrect.setOnClickListener(DrillBindingClickListener(2, this, binding))
        
        binding.gptCloseArea.setOnClickListener(DrillClickListener(this, 1))
        
        // Each switch's checked state is set before its listener is attached, so seeding the
        // initial values does not fire the listeners.
        binding.switch1.isChecked = showCaptionText
        binding.switch1.setOnCheckedChangeListener(DrillSwitchListener(this, 0))
        
        binding.switch2.isChecked = showUsPronunciation
        binding.switch2.setOnCheckedChangeListener(DrillSwitchListener(this, 1))
        
        binding.switch3.isChecked = showUkPronunciation
        binding.switch3.setOnCheckedChangeListener(DrillSwitchListener(this, 2))
        
        binding.switch4.isChecked = playCaptionOnPageOpen
        binding.switch4.setOnCheckedChangeListener(DrillSwitchListener(this, 3))
        
        binding.switch5.isChecked = repeatDrilledCaption
        binding.switch5.setOnCheckedChangeListener(DrillSwitchListener(this, 4))
        
        binding.switch6.isChecked = goToNextCaptionWhenOneEnds
        binding.switch6.setOnCheckedChangeListener(DrillSwitchListener(this, 5))
        
        binding.switch7.isChecked = soundOn
        binding.switch7.setOnCheckedChangeListener(DrillSwitchListener(this, 6))
        
        // Runs only when both ad flags are false. For example, adsDisabled false with
        // adsEnabledFlag true skips the banner, leaving adView null.
        if (!adsDisabled && !adsEnabledFlag) {
            MobileAds.initialize(this, AdInitListener(26))
            val deviceIds = ArrayList<String>()
            // An empty list of test devices is passed along with the default personalization
            // state.
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(deviceIds)
                .setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState.DEFAULT).build())
            val adView = BannerAdView(this)
            adView.setAdSize(BannerAdSizes.BANNER)
            adView.setAdUnitId(AdUnitIds.bannerAdUnitId())
            // The banner is added to its container and stored before loadAd. The listener is set
            // after loadAd has already been called.
            binding.adContainer.addView(adView)
            this.adView = adView
            adView.loadAd(AdRequest.Builder().build())
            adView.setAdListener(BannerAdListener(9))
        }
        
        // Posted to the decor view, so it runs after onCreate returns and the window's views are
        // attached.
        window.decorView.post(DrillRunnable(this, 0))
    }

    /**
     * Makes the drillDot2 view visible and starts the animation on previousButton before showing
     * it.
     */
    fun showLottieLoader() {
        binding.drillDot2.visibility = View.VISIBLE
        with(binding.previousButton) {
            playAnimation()
            visibility = View.VISIBLE
        }
    }

    /**
     * Fetches the DrillViewModel scoped to this activity's ViewModelStore, so a configuration
     * change gets back the same instance. It then launches LoadDrillTask on the IO dispatcher in
     * lifecycleScope and hands it the callback. viewModel must be assigned first because the task
     * is launched right after.
     */
    fun initViewModel(callback: () -> Unit) {
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[DrillViewModel::class.java]

        CoroutineLauncher.launch(lifecycleScope, CoroutineDispatchers.IO, null, LoadDrillTask(this, callback, null), 2)
    }

    /**
     * Ties the player view to this lifecycle and turns off automatic initialization before calling
     * initialize. The library rejects a manual initialize while automatic initialization is on.
     * The callback is handed to PlayerInitListener along with this activity.
     */
    fun initYouTubePlayer(playerView: YouTubePlayerView, callback: () -> Unit) {
        lifecycle.addObserver(playerView)
        playerView.enableAutomaticInitialization = false
        
        val viewListener = PlayerViewListener(2)
        playerView.addFullscreenListener(viewListener)
        
        playerView.initialize(PlayerInitListener(this, callback, 2), IFramePlayerOptions.Builder().apply {
            // Shows the web player's own controls and its fullscreen button.
            controls(1)
            fullscreen(1)
        }.build())
    }

    /**
     * Creates the data model over a fresh SQLiteOpenHelper on the application context, then
     * fetches the captions view model and gives it the video's id, model and metadata. It sets
     * FAST_DRILL and subscribes to caption and scroll events before loading captions. Loading
     * comes last so the observers are already in place when events arrive.
     */
    fun setupViewModels() {
        val context = applicationContext
        val helper = YouTubeDataSQLiteOpenHelper(context)
        youTubeDataModel = YouTubeDataModel(helper)
        
        youTubeCaptionsViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[CaptionsViewModel::class.java]
        
        youTubeCaptionsViewModel.setVideo(
            videoIdentification, 
            youTubeDataModel, 
            title, 
            thumbnail, 
            description, 
            views, 
            duration
        )
        
        youTubeCaptionsViewModel.readProgressType = ReadProgressType.FAST_DRILL
        
        // Both view models and the data model are set by this point, so in practice this depends
        // on whether the player has arrived. When it passes, captionDrillAdapter must already be
        // initialized, or reading it throws.
        if (isPlayerReady()) {
            captionDrillAdapter.captionsViewModel = youTubeCaptionsViewModel
        }
        
        // Observing with this activity as owner means events arrive only while it is at least
        // started, and the observers are removed when it is destroyed.
        youTubeCaptionsViewModel.captionEvents.observe(this, FunctionObserver(22, DrillEventHandler(this, 0)))
        
        youTubeCaptionsViewModel.scrollEvents.observe(this, FunctionObserver(22, DrillEventHandler(this, 1)))
        
        youTubeCaptionsViewModel.loadCaptions(videoFileNameJson)
    }

    /**
     * Setting currentItem this way scrolls the pager smoothly to that page.
     */
    fun setPagerPosition(position: Int) {
        binding.viewPager.currentItem = position
    }

    /**
     * Returns without doing anything until the player instance exists. It then seeks to the
     * caption's start, plays, and requests an interstitial ad.
     */
    override fun onSpeakerClick(caption: Caption) {
        if (!::_youTubePlayer.isInitialized) {
            return
        }
        // caption.start is in milliseconds and the player takes seconds as a float. For example,
        // 83500 becomes 83.5.
        val startSeconds = caption.start / 1000.0f
        _youTubePlayer.seekTo(startSeconds)
        
        _youTubePlayer.play()
        
        val startTime = caption.start / 1000
        val hours = startTime / 3600
        val minutes = (startTime % 3600) / 60
        val seconds = startTime % 60
        val timeUrl = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        
        val htmlTagPattern = Pattern.compile("<.*?>")
        val matcher = htmlTagPattern.matcher(caption.text)
        val cleanedText = matcher.replaceAll("").trim()
        
        caption.toString()
        
        // Every speaker click asks for an interstitial, subject to the same two ad flags as the
        // banner.
        showInterstitialAd()
    }

    /**
     * Does nothing unless both ad flags are false. Otherwise it initializes MobileAds, applies the
     * same request configuration as the banner, and starts an interstitial load. The result goes
     * to InterstitialLoadCallback.
     */
    override fun showInterstitialAd() {
        if (!adsDisabled && !adsEnabledFlag) {
            MobileAds.initialize(this, AdInitListener(27))
            val deviceIds = ArrayList<String>()
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(deviceIds)
                .setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState.DEFAULT).build())
            val adUnitId = AdUnitIds.interstitialAdUnitId()
            
            InterstitialLoader.load(
                this,
                adUnitId,
                AdRequest.Builder().build(),
                InterstitialLoadCallback(this, 11)
            )
        }
    }

    /**
     * If a panel is already showing, its hide animation starts first. The old answer is then
     * cleared and the close area fades to half opacity over 200 ms. The GPT panel slides to
     * translationY 0 while fading from 0.5 to 1 over 300 ms, then the question is sent and an
     * interstitial is requested.
     */
    override fun onGptClick(caption: Caption) {
        if (gptPanelVisible) {
            hideCaptionPanel(binding.gptDialog)
        }
        
        binding.gptResponse.setText("")
        with(binding.gptCloseArea) {
            visibility = View.VISIBLE
            animate().alpha(0.5f).setDuration(200).start()
        }
        
        with(binding.gptPanel) {
            alpha = 0.5f
            visibility = View.VISIBLE
            animate()
                .translationY(0.0f)
                .alpha(1.0f)
                .setDuration(300)
                .withEndAction(DrillRunnable(this@CaptionDrillVideoActivity, 4))
                .start()
        }
        
        // The caption text is sent with CaptionGptCallback, which holds this activity and the
        // caption, and with a DrillEventHandler numbered 3.
        GptClient.ask(3, caption.text, CaptionGptCallback(11, this, caption), DrillEventHandler(this, 3))
        showInterstitialAd()
    }

    /**
     * Each click shows a new bottom sheet under the same tag. The caption is not passed to it.
     */
    override fun onFeedbackClick(caption: Caption) {
        val bottomSheet = FeedbackFragment()
        bottomSheet.show(supportFragmentManager, "FeedbackFragment")
    }

    /**
     * drillModeOn flips on every call and only the selected row is redrawn. For example, with 10
     * items a selectedPosition of 3 refreshes row 3, while -1 refreshes nothing. drillActive and
     * the icon change only when isPlayerReady is true.
     */
    override fun onDrillModeToggled() {
        drillModeOn = !drillModeOn
        captionDrillAdapter.drillMode = drillModeOn
        
        val itemCount = captionDrillAdapter.items.size
        val currentPosition = captionDrillAdapter.selectedPosition
        if (currentPosition >= 0 && currentPosition < itemCount) {
            captionDrillAdapter.notifyItemChanged(currentPosition)
        }
        
        if (isPlayerReady()) {
            drillActive = !drillActive
            binding.switchBtn.setImageResource(
                if (drillActive) R.drawable.ytcap_sound_on else R.drawable.ytcap_sound_off
            )
            
            if (drillActive) {
                // A selectedPosition of -1 means nothing is selected, so drill starts at page 0.
                // Any other position is kept, selected in the adapter and shown in the pager.
                val savedPosition = captionDrillAdapter.selectedPosition.takeIf { it != -1 } ?: 0
                pendingPosition = savedPosition
                captionDrillAdapter.selectPosition(savedPosition)
                setPagerPosition(savedPosition)
            } else {
                pendingPosition = null
            }
        }
    }

    /**
     * The bookmark task runs on the IO dispatcher in lifecycleScope, so it is cancelled if the
     * activity is destroyed first.
     */
    override fun onBookmarkClick(caption: Caption, position: Int) {
        CoroutineLauncher.launch(
            lifecycleScope,
            CoroutineDispatchers.IO,
            null,
            BookmarkCaptionTask(this, caption, position, null),
            2
        )
    }

    /**
     * First tries a share intent limited to one package by setPackage. When nothing there can
     * handle it, startActivity throws ActivityNotFoundException and the same text is offered
     * through a system chooser with no package set.
     */
    override fun onShareClick(caption: Caption) {
        val shareIntent = Intent("android.intent.action.SEND").apply {
            putExtra("android.intent.extra.TEXT", caption.text)
            type = "text/plain"
            setPackage("com.dortarix.english15000wordwithpicture")
        }
        
        try {
            startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            val fallbackIntent = Intent("android.intent.action.SEND").apply {
                putExtra("android.intent.extra.TEXT", caption.text)
                type = "text/plain"
            }
            startActivity(Intent.createChooser(fallbackIntent, "Share caption via..."))
        }
    }

    /**
     * Starts the recording task on the IO dispatcher in lifecycleScope, so it is cancelled along
     * with the activity.
     */
    override fun onSoundRecordClick(caption: Caption) {
        CoroutineLauncher.launch(
            lifecycleScope,
            CoroutineDispatchers.IO,
            null,
            SoundRecordTask(this, caption, null),
            2
        )
    }

    /**
     * Adds a new dictionary fragment for the word over the dictionary container and puts it on the
     * back stack, so Back removes it. The open and close animations play on add and remove, while
     * popping uses none. Because add is used rather than replace, repeated calls stack fragments
     * under the same tag.
     */
    override fun showDictionary(word: String, dataDictionaryType: DataDictionaryType) {
        val fragmentManager = supportFragmentManager
        if (fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction().setCustomAnimations(
                R.anim.ytcap_dictionary_open,
                R.anim.ytcap_dictionary_close,
                0,
                0
            )
            val dictionaryFragment = DictionaryFragment().apply {
                this.word = word
                this.dataDictionaryType = dataDictionaryType
            }
            
            with(transaction) {
                add(R.id.video_captions_dictionary_container, dictionaryFragment, "DictionaryFragment")
                addToBackStack("DictionaryFragment")
                commit()
            }
        }
    }

    /**
     * Every count is set to zero and drill mode is marked. The score comes from the captions view
     * model's LiveData, and 0 is used while it has no value. captionsViewModel must already be
     * assigned, or reading it throws.
     */
    fun showGameResultDialog() {
        val gameResultDialog = GameResultDialogFragment()
        
        gameResultDialog.setCorrectCount(0)
        gameResultDialog.setWrongCount(0)
        gameResultDialog.setSkippedCount(0)
        gameResultDialog.setTotalCount(0)
        gameResultDialog.setTimeSpent(0)
        gameResultDialog.isDrillMode = true
        val score = youTubeCaptionsViewModel.score.value as Int?
        gameResultDialog.setScore(score ?: 0)
        
        // The result listener holds both this activity and the dialog it belongs to.
        gameResultDialog.onResultListener = GameResultListener(this, gameResultDialog)
        gameResultDialog.show(supportFragmentManager, "GameResultDialog")
    }

    /**
     * Fades the close area out over 200 ms. At the same time it slides the GPT panel down by its
     * own height and dims it to half opacity over 300 ms. A panel that has not been laid out has
     * height 0 and does not move.
     */
    fun hideGptPanel() {
        binding.gptCloseArea.animate()
            .alpha(0.0f)
            .setDuration(200)
            .withEndAction(DrillRunnable(this, 1))
            .start()
        
        binding.gptPanel.animate()
            .translationY(binding.gptPanel.height.toFloat())
            .alpha(0.5f)
            .setDuration(300)
            .withEndAction(DrillRunnable(this, 2))
            .start()
    }

    /**
     * Works like hideGptPanel but for any view. The view slides down by its own height, and
     * HidePanelAction runs when the slide ends.
     */
    fun hideCaptionPanel(view: View) {
        binding.gptCloseArea.animate()
            .alpha(0.0f)
            .setDuration(200)
            .withEndAction(DrillRunnable(this, 5))
            .start()
        
        view.animate()
            .translationY(view.height.toFloat())
            .alpha(0.5f)
            .setDuration(300)
            .withEndAction(HidePanelAction(24, view, this))
            .start()
    }

    /**
     * True only when the captions view model, the player and the data model are all assigned.
     * Every caller uses it to avoid reading an unassigned lateinit.
     */
    fun isPlayerReady(): Boolean {
        return if (::youTubeCaptionsViewModel.isInitialized && ::_youTubePlayer.isInitialized) {
            ::youTubeDataModel.isInitialized
        } else {
            false
        }
    }

    override fun onPause() {
        super.onPause()
        // The screen can pause before the player has called back with its instance.
        if (::_youTubePlayer.isInitialized) _youTubePlayer.pause()
    }

    override fun onDestroy() {
        // adView is null when ads were off, so the safe call does nothing in that case.
        adView?.destroy()
        super.onDestroy()
        // The player view was added as a lifecycle observer in initYouTubePlayer. This call
        // releases it explicitly as well.
        binding.youtubePlayer.release()
    }
}
