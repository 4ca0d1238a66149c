/*
 * Shows one grammar lesson as a PDF read from the app's internal data folder, with the title and
 * file name taken from the launching intent's extras. Unless ads have been removed, it also loads
 * a banner, shows one interstitial as soon as it loads, and runs a 60-second countdown that shows
 * a second, stored interstitial each time it runs out. Leaving through the close button or back
 * key may first post one of two rating dialogs, picked at random. Both dialogs can mark the app as
 * rated and can write typed feedback to the Firebase "user_feedback" node.
 */
package com.dortarix.english15000wordwithpicture.activities.grammar

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.databinding.ActivityGrammarBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.IconRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.RatingDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.AppRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.RatingThreshold
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.database.FirebaseDatabase
import java.io.File

class GrammarActivity : AppCompatActivity() {
    /**
     * View binding created in onCreate; initActionMethod and initBannerAds read it, so they must
     * run after setContentView.
     */
    private lateinit var mBinding: ActivityGrammarBinding
    /**
     * Lesson title shown in tvTitle. It is set only when the intent has extras. Without extras it
     * stays uninitialized, and initActionMethod throws when it reads it.
     */
    private lateinit var mName: String
    /**
     * File name of the PDF inside the grammar/pdf folder. There is no fallback: if the "pdf" extra
     * is absent, reading this in onCreate throws.
     */
    private lateinit var mPdf: String
    /**
     * Countdown built by createTimer; its onFinish calls showInterstitial. onResume starts it and
     * onPause cancels it, so it only counts while the activity is in the foreground.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Interstitial kept by loadInterstitialAds for the timer to show. It is null until a load
     * succeeds and is cleared again after the ad is dismissed or fails to show.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var mAdView: AdView? = null
    private var mAdIsLoading = false
    private val TAG = "ConversationActivity"
    /**
     * Read once, when the activity object is constructed. A later
     * AppPreferences.setAlreadyRateApp(true) from a rating dialog is not seen until a new instance
     * is created.
     */
    private var mIsAlreadyRateApp = AppPreferences.isAlreadyRateApp
    /**
     * Also read once at construction. Every ad and timer branch in the lifecycle methods checks
     * this copy rather than the preference.
     */
    private var mIsAdsRemove = AdsPreferences.isAdsRemove()
    /**
     * Set on the first close or back press of this instance. It makes sure the rating prompt is
     * offered at most once, and lets the next press finish the activity.
     */
    private var mIsAlreadyRateAppOnThisSection = false

    override fun onPause() {
        // Only cancels the countdown; it is not discarded. onResume replaces it with a fresh full
        // 60-second timer, so time left over is never carried across a pause.
        if (!mIsAdsRemove) {
            mCountDownTimer?.cancel()
        }
        super.onPause()
    }

    override fun onResume() {
        if (mIsAdsRemove) {
            // Do nothing
        } else {
            // A new 60000 ms timer replaces any existing one, because createTimer cancels the old
            // one first. Starting here also covers the first start after onCreate, since onCreate
            // only creates the timer.
            createTimer(60000)
            mCountDownTimer?.start()
        }
        super.onResume()
    }

    override fun onDestroy() {
        mAdView?.destroy()
        mAdView = null
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // If the app is not yet rated, the first press posts a rating dialog after a 200 ms delay
        // and does not call finish; a later press then finishes. If the app is already rated,
        // every press finishes.
        if (!mIsAlreadyRateApp) {
            if (mIsAlreadyRateAppOnThisSection) {
                super.onBackPressed()
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    // Chooses between the two dialog flows with even odds: the custom session
                    // dialog or the store-rating dialog.
                    if (java.util.Random().nextBoolean()) {
                        showCustomDialogOnSession()
                    } else {
                        rateAppPlayStore()
                    }
                }, 200)
                mIsAlreadyRateAppOnThisSection = true
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun hideSystemBars() {
        // Returns early when the window has no insets controller, leaving the system bars visible.
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView) ?: return
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hide both the status bar and the navigation bar
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretches the window to fill the screen in both directions before the content view is
        // set.
        window?.let {
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
        hideSystemBars()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding = ActivityGrammarBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Both extras are required whenever they are present. getString(...)!! throws if a key
        // exists but maps to null.
        intent.extras?.run {
            if (containsKey("name")) {
                mName = getString("name")!!
            } else {
                mName = ""
            }
            if (containsKey("pdf")) mPdf = getString("pdf")!!

        }
        initActionMethod()
        // Builds the absolute path of the app's private data folder from the system data
        // directory, then adds the grammar/pdf subfolder where the lesson files are expected.
        val path: String =
            Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/grammar/pdf"
        val file = File(path, mPdf)

        mBinding.pdfView
            .fromFile(file)
            .load()

        // Two interstitial loads start here. initInterstitialAds shows its ad as soon as it
        // arrives, while loadInterstitialAds keeps its ad for the timer. The timer is only created
        // here; onResume starts it.
        if (mIsAdsRemove) {
            // Do nothing
        } else {
            initInterstitialAds()
            initBannerAds()
            loadInterstitialAds()
            createTimer(60000)
        }
    }

    private fun initActionMethod() {
        mBinding.tvTitle.text = mName
        // Same rating-or-finish logic as onBackPressed, so the close button and the back key share
        // the once-per-instance prompt.
        mBinding.imbFinish.setOnClickListener {
            if (!mIsAlreadyRateApp) {
                if (mIsAlreadyRateAppOnThisSection) {
                    finish()
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (java.util.Random().nextBoolean()) {
                            showCustomDialogOnSession()
                        } else {
                            rateAppPlayStore()
                        }
                    }, 200)
                    mIsAlreadyRateAppOnThisSection = true
                }
            } else {
                finish()
            }
        }
        // Translator returns null when no translation is available, and the English label is used
        // instead.
        mBinding.tvUpgrade.text = Translator.getTranslator(FileNameTranslator.Upgrade.fileName) ?: "Upgrade"
        // The upgrade banner pulses and opens the purchase screen, whatever the ads setting is.
        mBinding.rlUpgrade.setOnClickListener {
            pulse(it)
            startActivity(
                Intent(
                    this,
                    PurchaseActivity::class.java
                )
            )
        }
    }

    private fun rateAppPlayStore() {
        // Each dialog text is looked up through Translator. Any text that comes back null falls
        // back to the English literal in the builder call below.
        val titleText =
            Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName)
        val rateNowText =
            Translator.getTranslator(FileNameTranslator.RatePopupAskOk.fileName)
        val rateLaterText =
            Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName)
        val messageText =
            Translator.getTranslator(FileNameTranslator.RatePopupAskMessage.fileName)
        val confirmButtonText =
            Translator.getTranslator(FileNameTranslator.Confirm.fileName)
        val customFeedbackMessageText =
            Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName)
        val storeRatingMessageText =
            Translator.getTranslator(FileNameTranslator.RatePopupMessage.fileName)
        val noFeedbackButtonText =
            Translator.getTranslator(FileNameTranslator.Cancel.fileName)
        val customFeedbackButtonText =
            Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName)
        val storeRatingTitleText =
            Translator.getTranslator(FileNameTranslator.RateInThePlayStore.fileName)
        val submitButtonText =
            Translator.getTranslator(FileNameTranslator.Submit.fileName)

        // Picks a random icon resource from IconRating for each dialog.
        val drawable = ContextCompat.getDrawable(this, IconRating.iconRatingArray.random())
        // Whether the dialog actually appears is decided inside showIfMeetsConditions. Only
        // pressing the rate-now button marks the app as rated here.
        AppRating.Builder(this)
            .setDebug(true)
            .setIconDrawable(drawable)
            .setRatingThreshold(RatingThreshold.THREE_AND_A_HALF)
            .setUseCustomFeedback(true)
            .setTitleText(titleText ?: "Please rate your experience")
            .setFeedbackTitleText(customFeedbackMessageText ?: "If We make some mistakes, please help us by let us know soon and we will complete it. Please leave your email if you need our assistance. Thank you very much!")
            .setNoFeedbackButtonText(noFeedbackButtonText ?: "Cancel")
            .setCustomFeedbackButtonText(submitButtonText ?: "Submit")
            .setStoreRatingMessageText(storeRatingMessageText ?: "Would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!,")
            .setStoreRatingTitleText(storeRatingTitleText ?: "Rate in the App Store")
            .setCustomFeedbackMessageText(customFeedbackButtonText ?: "Please write your comments/suggestions/feedback here...")
            .setRateNowButtonText(rateNowText ?: "Yes I do")
            .setRateLaterButtonText(rateLaterText ?: "Remind me later")
            .setMessageText(messageText ?: "Do you like using this application?")
            .setConfirmButtonText(confirmButtonText ?: "Confirm")
            .setCancelable(true)
            .setCustomFeedbackButtonClickListener { feedback -> // Capture the form feedback
                Log.i(
                    TAG,
                    "onRatingBarFormSubmit: $feedback"
                )
                // Each feedback entry is stored under a random integer key in the range
                // 0..10090900. If two submissions draw the same key, setValue on that child
                // replaces the earlier entry.
                val random = (0..10090900).random()
                val database = FirebaseDatabase.getInstance()
                val myRef = database.getReference("user_feedback")
                myRef.child(random.toString()).setValue(feedback)
            }
            .setAdditionalRateNowButtonClickListener {
                // Add additional listener
                AppPreferences.isAlreadyRateApp = true
            }
            .showIfMeetsConditions()
    }

    /**
     * session defaults to 1, and every call in this class uses the default.
     */
    private fun showCustomDialogOnSession(session: Int = 1) {
        val titleText =
            Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName)
        val customFeedbackMessageText =
            Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName)
        val customFormHintText =
            Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName)
        val noFeedbackButtonText =
            Translator.getTranslator(FileNameTranslator.Cancel.fileName)
        val customFormSubmitText =
            Translator.getTranslator(FileNameTranslator.Submit.fileName)
        val remindMeLaterText =
            Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName)
        // threshold(4) matches the check in onRatingChanged, which marks the app as rated only for
        // four stars or more.
        val builder = RatingDialog.Builder(this)
            .icon(IconRating.iconRatingArray.random())
            .session(session)
            .threshold(4)
            .title(titleText ?: "Please rate your experience", R.color.primaryTextColor)
            .positiveButton(remindMeLaterText ?: "Remind me later",
                R.color.colorPrimary,
                R.drawable.button_selector_positive)
            .negativeButton("Never", R.color.secondaryTextColor)
            .formTitle(customFeedbackMessageText ?: "If We make some mistakes, please help us by let us know soon and we will complete it. Please leave your email if you need our assistance. Thank you very much!")
            .formHint(customFormHintText ?: "Please write your comments/suggestions/feedback here...")
            .feedbackTextColor(R.color.feedbackTextColor)
            .formSubmitText(customFormSubmitText ?: "Submit")
            .formCancelText(noFeedbackButtonText ?: "Cancel")
            .ratingBarColor(R.color.ratingBarColor)
            .onRatingChanged { rating, thresholdCleared ->
                Log.i(
                    TAG,
                    "onRatingChanged: $rating $thresholdCleared"
                )
                // For example, a rating of 3.5 leaves the preference unchanged, while 4.0 or 5.0
                // sets it.
                if (rating >= 4f) {
                    AppPreferences.isAlreadyRateApp = true
                }

            }
            .onRatingBarFormSubmit { feedback -> // Capture the form feedback
                Log.i(
                    TAG,
                    "onRatingBarFormSubmit: $feedback"
                )
                // Same storage as in rateAppPlayStore: a random child key under "user_feedback",
                // with the typed feedback as its value.
                val random = (0..10090900).random()
                val database = FirebaseDatabase.getInstance()
                val myRef = database.getReference("user_feedback")
                myRef.child(random.toString()).setValue(feedback)
            }.build()

        builder.show()
    }

    /** Auto ads **/
    private fun createTimer(milliseconds: Long) {
        // Cancelling the previous timer before replacing it ensures that only one countdown can
        // fire showInterstitial.
        mCountDownTimer?.cancel()
        // Ticks every second but does nothing per tick; only the finish at the end of the period
        // matters.
        mCountDownTimer = object : CountDownTimer(milliseconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                this@GrammarActivity.showInterstitial()
            }
        }
    }

    /**
     * Called from the timer's onFinish. If no ad is loaded yet, this only starts a load: nothing
     * is shown and no new timer is created on that path.
     */
    internal fun showInterstitial() {
        // Show the ad if it's ready, otherwise load a new one.
        if (mInterstitialAd != null) {
            // The callback is attached before show so that the dismissal and failure events reach
            // this activity.
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad was dismissed.")
                    // An interstitial can be shown only once, so the reference is dropped, a
                    // replacement load starts, and a fresh 60 s timer is created. The new timer is
                    // not started here; the start call in onResume starts it.
                    mInterstitialAd = null
                    loadInterstitialAds()
                    createTimer(60000)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    // After a failure to show, the reference is cleared but no reload or timer is
                    // set up. The next showInterstitial call then takes the load branch.
                    mInterstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            }
            mInterstitialAd?.show(this)
        } else {
            loadInterstitialAds()
        }
    }

    /**
     * Initializes MobileAds and sets the request configuration on every call. When test ads are
     * enabled, the configuration lists the test device IDs from AdsSetting.
     */
    private fun loadInterstitialAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this)
            val testDeviceIds = AdsSetting.sharedInstance.listTestId
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(this)
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }
        val adRequest = AdRequest.Builder().build()
        // The callback runs asynchronously and is the only place where mInterstitialAd is filled.
        // A failed load leaves it null.
        InterstitialAd.load(this, AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(), adRequest, object :
            InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d("onAdFailedToLoad", "domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}")
                mInterstitialAd = null
                mAdIsLoading = false
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("onAdLoaded", "Ad was loaded.")
                mInterstitialAd = interstitialAd
                mAdIsLoading = false
            }
        })
    }

    /**
     * Uses the same ad unit and configuration as loadInterstitialAds.
     */
    private fun initInterstitialAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this)
            val testDeviceIds = AdsSetting.sharedInstance.listTestId
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(this)
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
                    )
                }

                // The loaded ad is shown at once and is not stored in mInterstitialAd, so it does
                // not affect the timer-driven ad.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.show(this@GrammarActivity)
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            // Called when the ad is shown.
                        }

                        override fun onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                        }
                    }
                }
            })
    }

    /**
     * Same MobileAds setup as the interstitial loaders; the banner must be added after mBinding
     * exists.
     */
    private fun initBannerAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this)
            val testDeviceIds = AdsSetting.sharedInstance.listTestId
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(this)
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }
        // The AdView is created in code with the banner unit ID and standard banner size, then
        // added to the llContentAds container before loading.
        val adView = AdView(this)
        adView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        adView.setAdSize(AdSize.BANNER)
        mBinding.llContentAds.addView(adView)
        mAdView = adView
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // Every banner event handler is empty, so load failures leave the container without a
        // visible ad and nothing is retried.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {}
            override fun onAdFailedToLoad(adError: LoadAdError) {}
            override fun onAdOpened() {}
            override fun onAdClicked() {}
            override fun onAdClosed() {}
        }
    }
    /** Auto ads **/
}
