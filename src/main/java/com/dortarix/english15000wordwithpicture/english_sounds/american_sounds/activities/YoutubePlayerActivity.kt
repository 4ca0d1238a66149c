/*
 * Plays YouTube videos for one sound type in a full-window screen, taking the sound name, a
 * starting video id and a list of further ids from the launching intent's extras. onCreate runs a
 * fixed order: window setup, layout inflation, background, reading extras, UI wiring, player setup
 * and an optional interstitial ad. Once the player reports ready it is kept in youTubePlayer, and
 * only then are the speed, next-video and fullscreen buttons wired. The player's fullscreen
 * listener is the only code that writes isFullscreen. Back presses, orientation changes and
 * buttons all call toggleFullscreen on the player instead of changing that flag themselves.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.activities

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.databinding.ActivityYoutubePlayerOfModuleAmericanSoundsBinding
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YoutubePlayerActivity: AppCompatActivity() {
    private lateinit var binding: ActivityYoutubePlayerOfModuleAmericanSoundsBinding
    /**
     * Set only in initializeVariables, and only when the intent carries extras; otherwise the
     * first read of this or soundType throws.
     */
    private lateinit var videoIdentification: String
    private lateinit var videoList: ArrayList<String>
    /**
     * Null until the player's onReady fires, so back and orientation handling do nothing to the
     * player before then.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Mirrors the player's fullscreen state, written only by the two-argument toggleFullscreen
     * called from the fullscreen listener.
     */
    private var isFullscreen = false
    private lateinit var soundType: String

    companion object {
        private const val KEY_SOUND_TYPE = "SOUND_TYPE"
        private const val KEY_VIDEO_ID = "VIDEO_IDENTIFICATION"
        private const val KEY_VIDEO_LIST = "LIST_VIDEO_IDENTIFICATION"
    }

    /**
     * These four values are read once, when the activity object is constructed, so preference
     * changes made later take effect only for a new instance.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground
    private val isAdsRemoved = AdsPreferences.isAdsRemoved()
    private val isCountriesWithoutAds = FirebaseRemoteConfigManager.isCountriesWithoutAds()


    /**
     * Toggles only when the player's state disagrees with the new orientation, for example
     * landscape while isFullscreen is false. The toggle then reaches the fullscreen listener,
     * which updates isFullscreen.
     */
    private fun handleOrientationChange(orientation: Int) {
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                if (!isFullscreen) youTubePlayer?.toggleFullscreen()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                if (isFullscreen) youTubePlayer?.toggleFullscreen()
            }
        }
    }

    private fun initInterstitialAds() {
        // In test mode, requests are configured with the test device ids from AdsSetting.
        // Otherwise a default configuration is set.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this@YoutubePlayerActivity, ::onMobileAdsInitializedTest)
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            )
        } else {
            MobileAds.initialize(this@YoutubePlayerActivity, ::onMobileAdsInitialized)
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
        }

        // The load starts right after initialize is called, without waiting for its completion
        // callback.
        InterstitialAd.load(
            this,
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // The ad is shown as soon as it loads, so it can appear over the video at any
                    // point during playback.
                    ad.show(this@YoutubePlayerActivity)
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            /** no impl */
                        }

                        override fun onAdShowedFullScreenContent() {
                            /** no impl */
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Load failures are only logged, and the screen works the same without an ad.
                    Log.d("onAdFailedToLoad", "domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}")
                }
            })
    }

    /** TEST */
    private fun onMobileAdsInitializedTest(status: InitializationStatus) {

    }

    /** REAL */
    private fun onMobileAdsInitialized(status: InitializationStatus) {

    }

    private fun hideSystemBars() {
        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            // Hidden bars come back briefly on a swipe and then hide again.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    private fun initializeVariables() {
        // Missing keys become an empty string or an empty list.
        intent.extras?.let { bundle ->
            soundType = bundle.getString(KEY_SOUND_TYPE, "")
            videoIdentification = bundle.getString(KEY_VIDEO_ID, "")
            videoList = bundle.getStringArrayList(KEY_VIDEO_LIST) ?: arrayListOf()
        }
    }

    private fun setupBackground() {
        when {
            // A stored color other than -1 takes precedence over any image. With neither set, the
            // layout's own background stays.
            colorBackground != null && colorBackground != -1 -> {
                binding.clRoot.setBackgroundColor(colorBackground)
            }

            !imageBackground.isNullOrEmpty() -> {
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                    imageBackground,
                    binding.ivBackGround
                )
            }
        }
    }

    private fun initializeYouTubePlayer(youTubePlayerView: YouTubePlayerView) {
        // Binds the player view to this activity's lifecycle so it follows pause and destroy.
        lifecycle.addObserver(youTubePlayerView)
        // Turned off so that the explicit initialize call below, with custom iframe options, sets
        // up the player.
        youTubePlayerView.enableAutomaticInitialization = false
        youTubePlayerView.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                toggleFullscreen(true, fullscreenView)
            }

            override fun onExitFullscreen() {
                toggleFullscreen(false, null)
            }
        })

        youTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Keeps the ready player for back-press and orientation handling outside this
                // listener.
                this@YoutubePlayerActivity.youTubePlayer = youTubePlayer
                // Plays the video if the lifecycle is resumed, otherwise only cues it, starting at
                // 0 seconds. An empty id comes from missing extras.
                youTubePlayer.loadOrCueVideo(
                    lifecycle, videoIdentification, 0f
                )
                setupPlayerControls(youTubePlayer)
            }

            override fun onPlaybackRateChange(
                youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate
            ) {
                // Shows the enum value name, so tapping the 2x button displays "Playback speed:
                // RATE_2".
                binding.playbackSpeedTextView.text =
                    "Playback speed: $playbackRate"
            }
        },
            IFramePlayerOptions.Builder().controls(1).fullscreen(1).build())
    }

    private fun setupPlayerControls(youTubePlayer: YouTubePlayer) {
        binding.apply {
            nextVideoButton.setOnClickListener { loadRandomVideo(youTubePlayer) }
            playbackSpeed025.setOnClickListener { setPlaybackRate025(youTubePlayer) }
            playbackSpeed1.setOnClickListener { setPlaybackRate1(youTubePlayer) }
            playbackSpeed2.setOnClickListener { setPlaybackRate2x(youTubePlayer) }
            enterFullscreenButton.setOnClickListener { toggleFullscreen(youTubePlayer) }
        }
    }

    private fun loadRandomVideo(youTubePlayer: YouTubePlayer) {
        // random() throws on an empty list, so the next button needs a non-empty list extra.
        youTubePlayer.loadOrCueVideo(
            lifecycle, videoList.random(), 0f
        )
    }

    private fun setPlaybackRate025(youTubePlayer: YouTubePlayer) {
        youTubePlayer.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_0_25)
    }

    private fun setPlaybackRate1(youTubePlayer: YouTubePlayer) {
        youTubePlayer.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_1)
    }

    private fun setPlaybackRate2x(youTubePlayer: YouTubePlayer) {
        youTubePlayer.setPlaybackRate(PlayerConstants.PlaybackRate.RATE_2)
    }

    private fun toggleFullscreen(youTubePlayer: YouTubePlayer) {
        youTubePlayer.toggleFullscreen()
    }

    /**
     * On entering, for example, the inline player UI is hidden, the library's fullscreen view is
     * moved into fullScreenViewContainer, and the screen is locked to landscape using the sensor.
     * On exit, the container is emptied and hidden, and orientation follows the sensor again.
     */
    private fun toggleFullscreen(fullscreen: Boolean, fullscreenView: View?) {
        isFullscreen = fullscreen
        binding.apply {
            playerUiContainer.visibility = if (fullscreen) View.GONE else View.VISIBLE
            fullScreenViewContainer.visibility = if (fullscreen) View.VISIBLE else View.GONE

            // Remove any existing fullscreen view before adding a new one
            fullScreenViewContainer.removeAllViews()
            fullscreenView?.let { fullScreenViewContainer.addView(it) }

            // Set orientation based on fullscreen
            requestedOrientation = if (fullscreen) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    private fun setupWindowProperties() {
        // Set window properties
        window?.apply {
            // Stretches the window to the whole screen, and keeps the screen on while this
            // activity is visible.
            val params = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes = params
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // Hide system bars
        hideSystemBars()
    }

    /**
     * Same rule as the dispatcher callback in initializeUI: while fullscreen, back leaves
     * fullscreen instead of leaving the screen.
     */
    override fun onBackPressed() {
        if (isFullscreen) {
            youTubePlayer?.toggleFullscreen()
        } else {
            super.onBackPressed()
        }
    }

    private fun initializeUI() {
        binding.tvSoundName.text = soundType

        binding.btnDismiss.setOnClickListener { finish() }

        // Registered enabled and tied to this activity's lifecycle. When not fullscreen, it closes
        // the activity with finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isFullscreen) {
                    youTubePlayer?.toggleFullscreen()
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Called when the platform delivers a configuration change to this activity rather than
     * recreating it, and forwards the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        handleOrientationChange(newConfig.orientation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window setup precedes setContentView, and the binding must exist before setupBackground
        // touches its views.
        setupWindowProperties()
        
        binding = ActivityYoutubePlayerOfModuleAmericanSoundsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBackground()

        // Must precede initializeUI and the player setup, which read soundType and
        // videoIdentification.
        initializeVariables()

        initializeUI()

        initializeYouTubePlayer(binding.youtubePlayerView)

        // No ad is loaded when the user has removed ads or remote config marks the country as
        // ad-free.
        if (!isAdsRemoved && !isCountriesWithoutAds) {
            initInterstitialAds()
        }

    }

}
