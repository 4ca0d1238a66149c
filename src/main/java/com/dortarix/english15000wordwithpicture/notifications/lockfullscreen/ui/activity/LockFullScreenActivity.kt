/*
 * Shows a pager of word cards over the lock screen, with buttons for the torch, the camera,
 * auto-advance, auto-play audio, paging and unlocking. onCreate sets the lock-screen window flags
 * and builds an empty adapter. It then fills the adapter from Model, or finishes at once when
 * there are too few records. A ViewModel, created only when a JSON file exists on disk, supplies
 * more cards whenever the pager nears its end. Auto-advance runs on a main-thread Handler through
 * a Runnable that posts itself again, and onDestroy clears the SharedPref locking flag.
 */
package com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.ActivityLockFullScreenBinding
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.adapter.LockFullScreenAdapter
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.LockFullScreenData
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.LockFullScreenDbHelper
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.data.Model
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.viewmodel.LoadingStateLockFullScreenViewModel
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.ui.viewmodel.LockFullScreenViewModel
import com.dortarix.english15000wordwithpicture.notifications.lockfullscreen.utils.SharedPref
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.PlayAudio
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import java.io.File
import kotlin.properties.Delegates

@Suppress("DEPRECATION")
class LockFullScreenActivity : AppCompatActivity() {
    /**
     * Created in onCreate and used by onDestroy to reset the locking flag.
     */
    private var mSharedPref: SharedPref? = null
    private lateinit var mBinding: ActivityLockFullScreenBinding
    private lateinit var mCameraManager: CameraManager
    /**
     * Tracks the torch state locally; the flashlight button reads it to decide whether to switch
     * the torch on or off.
     */
    private var mIsFlash: Boolean = false
    /**
     * Request code passed with the camera permission request.
     */
    private val mCameraRequestId = 1222
    /**
     * Stays null unless setUpObservation finds its JSON file, so every use goes through a safe
     * call.
     */
    private var mLockFullScreenViewModel: LockFullScreenViewModel? = null

    private lateinit var mLockFullScreenAdapter: LockFullScreenAdapter
    private var mCardsShown = 0

    private var mPlayAudio = PlayAudio.sharedInstance
    /**
     * Read once when the activity is constructed, so changing the preference later does not affect
     * this screen.
     */
    private var mIsAmericanAccent = AppPreferences.isAmericanAccent
    /**
     * Starts off on every launch; the speaker button toggles it, and onPageSelected reads it.
     */
    private var mIsAutoPlayAudio: Boolean = false

    /**
     * Main-thread handler used only for auto-advance; removeCallbacksAndMessages(null) clears
     * everything it has posted.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())

    private val mModelFont: ArrayList<ModelFont> = ArrayList(ModelFont.modes)

    private var mFontStyle: Int = AppPreferences.fontStyle
    private var mFontSize: Float = AppPreferences.fontSize
    private var mTextColor: Int = AppPreferences.textColor
    /**
     * Scale factors applied to font size times screen frame size; for example, a font size of 20
     * and a frame size of 1000 give 20 × 0.0005 × 1000 = 10 sp for the button.
     */
    private var mFontBig = 0.0005f
    private val mFontMedium = 0.0004f

    /**
     * Assigned in setupFont; reading it before that throws IllegalStateException.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()

    /**
     * True while auto-advance is running; the slider button flips it only after calling pause or
     * resume, because those helpers check the old value.
     */
    private var autoPlay: Boolean = false
    private val mImageBackground = AppPreferences.imageBackground

    /**
     * Read at construction; when true, initBannerAds is never called.
     */
    private var mIsAdsRemove = AdsPreferences.isAdsRemove()
    private var mAdView: AdView? = null

    override fun onDestroy() {
        mAdView?.destroy()
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        // Clears the locking flag so the rest of the app can see that the lock screen is no longer
        // shown.
        mSharedPref?.setIsLocking(false)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("lifecycle", "onCreate")
        // API 27 and later use setShowWhenLocked; older versions rely on the window flag.
        if (Build.VERSION.SDK_INT >= 27) setShowWhenLocked(true)
        else {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        // Added on every API level, so show-when-locked is set through the flag even where
        // setShowWhenLocked already ran.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )
        // Clearing the fullscreen flag keeps the status bar visible above the lock screen.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        mBinding = ActivityLockFullScreenBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mSharedPref = SharedPref(this@LockFullScreenActivity)

        mCameraManager = this.getSystemService(CAMERA_SERVICE) as CameraManager

        ////handle data
        val lockFullScreenDbHelper = LockFullScreenDbHelper()
        val lockFullScreenData = Model(lockFullScreenDbHelper)
        val arr = lockFullScreenData.loadAllData()

        // More than 10 records are needed; otherwise the activity closes. For example, 12 records
        // give the adapter 13 items, because a random record is shown first and then appears again
        // in its normal place.
        if (arr.size > 10) {
            setUpObservation()
            // The adapter is built after the ViewModel and must exist before the data loop below
            // calls addData on it.
            setAdapter()
            mLockFullScreenAdapter.addData(arr.random())
            for (a in arr) {
                mLockFullScreenAdapter.addData(a)
            }
            // Observation and click handlers are set up only on the success path, while fonts and
            // ads are set up on both paths.
            initActionMethod()
        } else {
            finish()
        }

        setupFont()

        if (!mIsAdsRemove) {
            initBannerAds()
        }
    }

    private fun setupFont() {
        mBestFrameSizeScreen = bestFrameSizeScreen(this@LockFullScreenActivity)

        // The clock uses the smaller factor, so with the same numbers as the button it gets 20 ×
        // 0.0004 × 1000 = 8 sp.
        mBinding.btnFinish.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontBig * mBestFrameSizeScreen)
        mBinding.tcClock.setTextSize(TypedValue.COMPLEX_UNIT_SP, mFontSize * mFontMedium * mBestFrameSizeScreen)

        // mFontStyle indexes the list from ModelFont.getModes, so it must be a valid position in
        // that list.
        val font = ResourcesCompat.getFont(this@LockFullScreenActivity, mModelFont[mFontStyle].raw)
        mBinding.btnFinish.typeface = font
        mBinding.tcClock.typeface = font
        mBinding.btnFinish.setTextColor(mTextColor)
        mBinding.tcClock.setTextColor(mTextColor)
    }

    private fun initActionMethod() {
        with(mBinding) {
            with(this@LockFullScreenActivity) {
                imbFlashLight.setOnClickListener { itView ->
                    pulse(itView)

                    imbFlashLight.background = null

                    if (!mIsFlash) {

                        // Always uses the first camera id to control the torch; the image changes
                        // to match the new state.
                        val cameraId: String = mCameraManager.cameraIdList[0]
                        mCameraManager.setTorchMode(cameraId, true)
                        mIsFlash = true
                        imbFlashLight.setImageResource(R.drawable.ic_flash)
                    } else {
                        val cameraId: String = mCameraManager.cameraIdList[0]
                        mCameraManager.setTorchMode(cameraId, false)
                        mIsFlash = false
                        imbFlashLight.setImageResource(R.drawable.ic_flashlight_off)
                    }
                }

                imbCamera.setOnClickListener { itView ->
                    pulse(itView)

                    // requestPermissions returns before the user answers, so on a first tap
                    // without permission the check below fails and the user must tap again after
                    // granting.
                    if (ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_DENIED
                    ) {
                        ActivityCompat.requestPermissions(
                            this@LockFullScreenActivity, arrayOf(
                                Manifest.permission.CAMERA
                            ), mCameraRequestId
                        )
                    }

                    if (ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // The activity finishes before the system camera capture intent is
                        // launched, so the camera opens in its place.
                        finish()
                        startActivity(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
                    }
                }

                imbAutoPageSlider.setOnClickListener { itView ->
                    pulse(itView)

                    imbAutoPageSlider.background = null
                    imbAutoPageSlider.setColorFilter(Color.argb(255, 255, 255, 255))

                    // The call comes before the flip: with autoPlay still false, resumeAutoPlay
                    // passes its own check, and with autoPlay true, pauseAutoPlay passes its
                    // check.
                    if (autoPlay) {
                        pauseAutoPlay()
                        imbAutoPageSlider.setImageResource(R.drawable.ic_baseline_play_arrow_24)
                    } else {
                        resumeAutoPlay()
                        imbAutoPageSlider.setImageResource(R.drawable.ic_baseline_pause_24)
                    }

                    autoPlay = !autoPlay
                }

                imbUpgrade.setOnClickListener { itView ->
                    pulse(itView)
                    startActivity(
                        Intent(this@LockFullScreenActivity, PurchaseActivity::class.java)
                    )
                }

                imbAutoPlayAudio.setOnClickListener { itView ->
                    pulse(itView)
                    // Only changes the flag and the icon; the audio plays in onPageSelected on the
                    // next page change.
                    mIsAutoPlayAudio = !mIsAutoPlayAudio

                    imbAutoPlayAudio.background = null

                    if (mIsAutoPlayAudio) imbAutoPlayAudio.setBackgroundResource(R.drawable.ic_speak)
                    else imbAutoPlayAudio.setBackgroundResource(R.drawable.ic_speak_off)
                }

                imbBackPage.setOnClickListener { itView ->
                    pulse(itView)
                    // Moving below position 0 or past the last item is left to ViewPager2 to
                    // handle.
                    mBinding.viewPagerLockFullScreen.setCurrentItem(
                        mBinding.viewPagerLockFullScreen.currentItem - 1,
                        true
                    )
                }

                imbNextPage.setOnClickListener { itView ->
                    pulse(itView)
                    mBinding.viewPagerLockFullScreen.setCurrentItem(
                        mBinding.viewPagerLockFullScreen.currentItem + 1,
                        true
                    )
                }

                // Uses the translated label when the translator returns one, and "Unlock"
                // otherwise.
                btnFinish.text =
                    Translator.getTranslator(FileNameTranslator.Unlock.fileName) ?: "Unlock"
                btnFinish.setOnClickListener { itView ->
                    pulse(itView)
                    // Closes every activity in this task, not just this one.
                    finishAffinity()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        //do nothing
    }

    /**
     * Stops auto-advance only if it is running; this also drops any tick already queued on
     * mHandler.
     */
    private fun pauseAutoPlay() {
        if (autoPlay) {
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    private fun resumeAutoPlay() {
        if (!autoPlay) {
            initAutoPlay()
        }
    }

    /**
     * Clears earlier posts first, so repeated calls never leave two advancing loops running.
     */
    private fun initAutoPlay() {
        mHandler.removeCallbacksAndMessages(null)

        if (!autoPlay) {
            mHandler.postDelayed(object : Runnable {
                override fun run() {
                    mBinding.viewPagerLockFullScreen.setCurrentItem(
                        mBinding.viewPagerLockFullScreen.currentItem + 1,
                        true
                    )
                    // Schedules itself again with the current delay, so the pager keeps advancing
                    // one page every 3 seconds until the handler's callbacks are removed.
                    mHandler.postDelayed(this, autoPlayDelay)
                }
            }, autoPlayDelay)
        }
    }

    /**
     * Delay in milliseconds between automatic page turns; it is read on each tick.
     */
    private var autoPlayDelay: Long = 3000L

    /////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////          /////////////////////            /////////////////////////////
    /////////////////////         set up view pager            /////////////////////////////
    ////////////////////////      /////////////////////////////////////     /////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////

    private fun setUpObservation() {
        // Builds a fixed path under the system data directory and looks for test.json there;
        // without that file no ViewModel is created and no extra cards are ever requested.
        val dataDirectory = Environment.getDataDirectory().toString()
        val targetFile = "$dataDirectory/data/com.dortarix.english15000wordwithpicture/data_root/element_words"

        val directory = File(targetFile)
        val filename = "test.json"
        val file = File(directory, filename)

        if (file.exists()) {
            mLockFullScreenViewModel =
                ViewModelProvider(this@LockFullScreenActivity)[LockFullScreenViewModel::class.java]

            mLockFullScreenViewModel?.setupModelTopic(file, filename)
            mLockFullScreenViewModel?.apply {
                // Observation is tied to this activity's lifecycle; once loading reports
                // END_SETUP_MODEL, setupData(0, 5) is called.
                loadingState.observe(this@LockFullScreenActivity) {
                    if (it == LoadingStateLockFullScreenViewModel.END_SETUP_MODEL) {
                        setupData(0, 5)
                    }
                }
                // Each posted list holds every card loaded so far; the ones not yet in the pager
                // are added after the stored words.
                cards.observe(this@LockFullScreenActivity) { list ->
                    list.drop(mCardsShown).forEach { mLockFullScreenAdapter.addData(it) }
                    mCardsShown = list.size
                }
            }

        }
    }

    private fun setAdapter() {
        val arr = ArrayList<Any>()
        // Built with an empty list and with the ViewModel field as it is at this point; data is
        // added afterwards through addData.
        mLockFullScreenAdapter =
            LockFullScreenAdapter(
                this@LockFullScreenActivity,
                arr,
                mLockFullScreenViewModel
            )
        mBinding.viewPagerLockFullScreen.adapter = mLockFullScreenAdapter
        mBinding.viewPagerLockFullScreen.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                if (mIsAutoPlayAudio) {
                    // A separate Handler is used, so pausing auto-advance does not cancel audio
                    // already queued; the 500 ms delay plays the page's word after the swipe.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val item = mLockFullScreenAdapter.getItemAtPosition(position)
                        if (mIsAmericanAccent) item?.let { playAudioUS(it) } else item?.let { playAudioUK(it) }
                    }, 500L)
                }

                // Requests more cards five pages before the end and again on the last page; with
                // 13 items, that is positions 8 and 12.
                if (position == mLockFullScreenAdapter.itemCount - 5 ||
                    position == mLockFullScreenAdapter.itemCount - 1) {
                    mLockFullScreenViewModel?.updateCards()
                }
            }
        })
    }

    /**
     * Accepts either ObjectWordAPI or LockFullScreenData and picks the US audio file name; any
     * other type, or a missing name, plays nothing.
     */
    fun playAudioUS(data: Any) {
        if (data is ObjectWordAPI) {
            data.extensionWord?.audios?.enUS?.fileName?.let { mPlayAudio.playAudio(it) }
        } else if (data is LockFullScreenData) {
            data.audioEnUs?.let { mPlayAudio.playAudio(it) }
        }
    }

    /**
     * Same as playAudioUS but with the UK audio fields.
     */
    fun playAudioUK(data: Any) {
        if (data is ObjectWordAPI) {
            data.extensionWord?.audios?.enGB?.fileName?.let { mPlayAudio.playAudio(it) }
        } else if (data is LockFullScreenData) {
            data.audioEnUk?.let { mPlayAudio.playAudio(it) }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////          /////////////////////            /////////////////////////////
    /////////////////////          initial banner ads         /////////////////////////////
    ////////////////////////      /////////////////////////////////////     /////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////

    private fun initBannerAds() {
        // In test mode the configured device ids are registered as test devices; otherwise an
        // empty configuration is set.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(
                this
            ) { }
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                    .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(this) {}
            val configuration =
                RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // load adView
        val adView = AdView(this)

        adView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        adView.setAdSize(AdSize.BANNER)

        // add adView to view
        val llContentAds = mBinding.llContentAds
        // The banner is attached to the layout before loadAd, so it appears as soon as an ad
        // loads.
        llContentAds.addView(adView)
        mAdView = adView

        val adBuilder = AdRequest.Builder().build()
        adView.loadAd(adBuilder)
        // The listener is set after loadAd is called, and every callback is empty, so load
        // failures go unhandled.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
            }

            override fun onAdOpened() {
            }

            override fun onAdClicked() {
            }

            override fun onAdClosed() {
            }
        }
    }
}
