/*
 * Shows one grammar lesson: it reads a title and a PDF file name from the launching intent, shows
 * the title with finish and upgrade buttons, and opens the PDF from the app's data folder in a
 * separate viewer screen. Unless ads are removed or the region is flagged as ad-free, it adds a
 * banner, loads interstitials and runs a 60-second countdown that shows an interstitial when it
 * ends. The countdown stops on pause and restarts on resume. While the user has not rated the app,
 * the first back or finish press triggers one randomly chosen rating prompt, and only the next
 * press closes the screen. A review request starts at creation so its result is ready if the
 * in-app review is the prompt chosen.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.grammar.rules.R
import com.dortarix.english15000wordwithpicture.grammar.rules.databinding.ActivityGrammarOfModuleGrammarRulesBinding
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.IconRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.RatingDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.AppRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.RatingThreshold
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.util.saveTo

import java.io.File

class GrammarActivity : AppCompatActivity() {

    private val TAG = "ConversationActivity"

    /**
     * Read from preferences once, when the activity object is built; rating during this session
     * writes the preference but leaves this field at its start value.
     */
    private var isAlreadyRateApp = AppPreferences.isRateAppPlayStore

    /**
     * The background settings are also captured at construction; setupBackground prefers the color
     * and falls back to the image.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    /**
     * Holds only an ad preloaded by loadInterstitialAds; showInterstitial clears it after the ad
     * is dismissed or fails to show, so the same ad is not shown twice.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Kept so onDestroy can destroy the banner that initBannerAds adds to the layout.
     */
    private var adView: AdView? = null

    /**
     * Both ad switches are read once; when either is true, no ad setup runs and onPause and
     * onResume skip the timer.
     */
    private val isAdsRemoved = AdsPreferences.isAdsRemoved()
    private val isCountriesWithoutAds =
        FirebaseRemoteConfigManager.isCountriesWithoutAds()

    /**
     * Counts down to the next interstitial; createTimer replaces it with an unstarted timer, and
     * onResume is the only place that starts one.
     */
    private var countDownTimer: CountDownTimer? = null
    private var adIsLoading = false

    private var reviewInfo: ReviewInfo? = null
    private var manager: ReviewManager? = null

    private lateinit var binding: ActivityGrammarOfModuleGrammarRulesBinding

    /**
     * Set by the first back or finish press that schedules a rating prompt, so the second press
     * leaves instead of prompting again.
     */
    private var isAlreadyRateAppOnThisSection = false

    /**
     * Assigned from intent extras in onCreate: name falls back to an empty title, while pdf has no
     * fallback, so the launching intent is expected to carry a "pdf" string.
     */
    private lateinit var name: String
    private lateinit var pdf: String

    /**
     * When activity is created.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stretches the window to fill the screen in both directions before the system bars are
        // hidden.
        window?.let { win ->
            val params = win.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            win.attributes = params
        }
        hideSystemBars()

        // Keeps the screen awake while the lesson is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityGrammarOfModuleGrammarRulesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Uses binding, so it has to run after setContentView.
        setupBackground()

        // Extras are read before initActionMethod and launchPdfFromFile, which use name and pdf.
        intent.extras?.let {
            name = if (it.containsKey("name")) it.getString("name")!! else ""
            if (it.containsKey("pdf")) pdf = it.getString("pdf")!!
        }

        initActionMethod()
        launchPdfFromFile(pdf = pdf)

        // The review request starts even when ads are off, since the rating prompts do not depend
        // on ads.
        initReviewFlow()
        if (!isAdsRemoved) {
            if (!isCountriesWithoutAds) {
                // Two interstitial loads start in onCreate: the one from initInterstitialAds shows
                // itself as soon as it arrives, while the one from loadInterstitialAds is kept in
                // interstitialAd for the timer.
                initInterstitialAds()
                initBannerAds()

                loadInterstitialAds()
                // The timer built here is not started; onResume, which follows onCreate, replaces
                // it with a new one and starts that.
                createTimer(60000)
            }
        }
    }

    /**
     * Called when leaving the activity
     */
    public override fun onPause() {
        if (!isAdsRemoved) {
            if (!isCountriesWithoutAds) {
                // Stops the countdown while the screen is in the background, so no interstitial
                // fires from here meanwhile.
                countDownTimer?.cancel()
            }
        }
        super.onPause()
    }

    /**
     * Called when returning to the activity
     */
    public override fun onResume() {
        if (!isAdsRemoved) {
            if (!isCountriesWithoutAds) {
                // A fresh 60-second timer on each resume: if the user leaves 45 seconds in and
                // comes back, the next interstitial comes a full 60 seconds later, not after 15.
                createTimer(60000)
                countDownTimer?.start()
            }
        }
        super.onResume()
    }

    override fun onDestroy() {
        // Frees the banner and drops the reference before the activity goes away.
        adView?.destroy()
        adView = null
        super.onDestroy()
    }

    private fun setupBackground() {
        when {
            // A color of null or -1 counts as unset; then a non-empty image name is used, and with
            // neither the layout keeps its own background.
            colorBackground != null && colorBackground != -1 -> {
                binding.clRoot.setBackgroundColor(colorBackground!!)
            }

            !imageBackground.isNullOrEmpty() -> {
                SetImageViewWallpaper.sharedInstance
                    .setImageViewWallpaper(
                        imageName = imageBackground,
                        imageView = binding.ivBackGround
                    )
            }
        }
    }

    private fun createTimer(milliseconds: Long) {
        // Cancels any running timer first, so at most one countdown can reach showInterstitial.
        countDownTimer?.cancel()
        // The one-second ticks are ignored; only onFinish matters, so with 60000 the interstitial
        // is shown after one minute.
        countDownTimer = object : CountDownTimer(milliseconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                showInterstitial()
            }
        }
    }

    private fun hideSystemBars() {
        // Without a controller the bars stay visible and nothing else happens.
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView) ?: return
        // Hidden bars come back briefly on a swipe from the screen edge and then hide again.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun initActionMethod() {
        binding.tvTitle.text = name

        binding.imbFinish.setOnClickListener {
            onFinishClick(it)
        }

        // Uses the translated label when the translator returns one, else the English word.
        binding.tvUpgrade.text = Translator.getTranslator(FileNameTranslator.Upgrade.fileName) ?: "Upgrade"
        binding.rlUpgrade.setOnClickListener { view ->
            onUpgradeClick(view)
        }
    }

    private fun onFinishClick(view: View) {
        // Flow: if the app is already rated, close now; otherwise the first press schedules a
        // prompt 200 ms later and keeps the screen open, and the second press closes it.
        if (!isAlreadyRateApp) {
            if (isAlreadyRateAppOnThisSection) {
                finish()
            } else {
                // The prompt runs on the main thread after a short delay rather than inside the
                // click handler itself.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    performRandomPostAction()
                }, 200)

                isAlreadyRateAppOnThisSection = true
            }
        } else {
            finish()
        }
    }

    private fun performRandomPostAction() {
        val actionList = listOf(
            { showCustomDialogOnSession() },
            { rateAppPlayStore() },
            { launchReviewFlow() }
        )
        // Picks one of the three prompts with equal chance; if the in-app review is picked before
        // reviewInfo has arrived, nothing is shown.
        actionList.random().invoke()
    }

    private fun onUpgradeClick(view: View) {
        // Plays the pulse effect on the pressed view, then opens the purchase screen.
        view.pulse()
        navigateToPurchaseActivity()
    }

    private fun initBannerAds() {
        // In test mode the device ids from AdsSetting are registered as test devices; otherwise an
        // empty request configuration is set. The same block appears in both interstitial setup
        // methods.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this) { onInterstitialInitialized(it) }
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build())
        } else {
            MobileAds.initialize(this) { onBannerInitStatus(it) }
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // Built in code with the standard banner size and added into llContentAds.
        val adView = AdView(this)
        adView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        adView.setAdSize(AdSize.BANNER)

        binding.llContentAds.addView(adView)
        this.adView = adView

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // The listener is set after loadAd is called, and all its callbacks are empty, so load
        // results are not acted on.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {}
            override fun onAdFailedToLoad(adError: LoadAdError) {}
            override fun onAdOpened() {}
            override fun onAdClicked() {}
            override fun onAdClosed() {}
        }
    }

    /**
     * Initialization results are ignored; ad requests go out without waiting for initialization to
     * finish.
     */
    private fun onBannerInitStatus(it: InitializationStatus) = Unit

    private fun initInterstitialAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this) { onInterstitialInitialized(it) }
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build())
        } else {
            MobileAds.initialize(this) { onInterstitialInitStatus(it) }
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // Unlike loadInterstitialAds, this load shows the ad the moment it arrives and does not
        // store it, so an interstitial can appear right after the lesson opens.
        InterstitialAd.load(this, AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(), getAdRequest(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                interstitialAd.show(this@GrammarActivity)
                // This callback is attached after show is called, and its handlers are empty.
                interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                    }

                    override fun onAdShowedFullScreenContent() {
                    }
                }
            }

            // A failed load is only logged; nothing is retried here.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                val domain = loadAdError.domain
                val code = loadAdError.code
                val message = loadAdError.message
                Log.d(
                    "onAdFailedToLoad",
                    "domain: $domain, code: $code, message: $message"
                )
            }
        })
    }

    private fun onInterstitialInitStatus(it: InitializationStatus) = Unit

    private fun initReviewFlow() {
        // The request runs in the background; its ReviewInfo is needed later by launchReviewFlow.
        manager = ReviewManagerFactory.create(this)
        // On failure both the complete listener and the failure listener run, so the failure is
        // logged twice.
        manager?.requestReviewFlow()
            ?.addOnCompleteListener { request -> onReviewFlowCompleted(request) }
            ?.addOnFailureListener { e -> onReviewRequestFailed(e) }
    }

    private fun onReviewFlowCompleted(request: Task<ReviewInfo>) = onReviewRequestCompleted(request)

    private fun onReviewRequestCompleted(request: Task<ReviewInfo>) {
        // Only a successful request sets reviewInfo; otherwise it stays null and launchReviewFlow
        // does nothing.
        if (request.isSuccessful) {
            reviewInfo = request.result
        } else {
            Log.d(TAG, "requestFlow ${request.exception}")
        }
    }

    private fun onReviewRequestFailed(exception: Exception) {
        Log.d(TAG, "addOnFailureListener $exception")
    }

    private fun launchPdfFromFile(pdf: String?) {
        // The path is the system data directory, then the fixed grammar pdf folder, then the file
        // name, so "present.pdf" ends up as the last part of that folder path.
        val pdfFile = File(
            File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/grammar/pdf"),
            pdf!!
        )
        // For a missing file, a long toast shows its full path, the viewer is not opened and the
        // grammar screen stays as it is.
        if (!pdfFile.exists()) {
            Toast.makeText(this, "PDF file not found: ${pdfFile.absolutePath}", Toast.LENGTH_LONG).show()
            return
        }

        // The file lies in the app's data folder, not in the assets; the title is the file name
        // without its extension.
        val intent = PdfViewerActivity.launchPdfFromPath(
            context = this,
            path = pdfFile.absolutePath,
            pdfTitle = pdfFile.nameWithoutExtension,
            saveTo = saveTo.ASK_EVERYTIME,
            fromAssets = false
        )
        startActivity(intent)
    }

    private fun launchReviewFlow() {
        // Needs both reviewInfo and manager; if either is null, no review is launched and no
        // message is shown.
        reviewInfo?.let {
            manager?.launchReviewFlow(this, it)?.also { flow ->
                flow.addOnCompleteListener {
                    onLaunchReviewCompleted(it)
                }
                flow.addOnFailureListener {
                    onLaunchReviewFailed(it)
                }
            }
        }
    }

    private fun onLaunchReviewCompleted(it: Task<Void>) {
        // Only a failed launch is logged; success does not tell whether the user actually rated.
        if (!it.isSuccessful) {
            Log.d(TAG, "launchReviewFlow isSuccessful ${it.exception}")
        }
    }

    private fun onLaunchReviewFailed(exception: Exception) {
        Log.d(TAG, "launchReviewFlow addOnFailureListener $exception")
    }

    /**
     * Stores the loaded ad for showInterstitial; on failure the field is cleared, so
     * showInterstitial starts another load instead of showing an old ad.
     */
    private fun loadInterstitialAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this) { onLoadInterstitialInitialized(it) }
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build())
        } else {
            MobileAds.initialize(this) { onLoadInterstitialInitStatus(it) }
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        InterstitialAd.load(this, AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(), getAdRequest(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                Log.d("onAdLoaded", "Ad was loaded.")
                interstitialAd = ad
                adIsLoading = false
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                val domain = loadAdError.domain
                val code = loadAdError.code
                val message = loadAdError.message
                Log.d(
                    "onAdFailedToLoad",
                    "domain: $domain, code: $code, message: $message"
                )

                interstitialAd = null
                adIsLoading = false
            }
        })
    }

    private fun onLoadInterstitialInitialized(it: InitializationStatus) = Unit

    private fun onLoadInterstitialInitStatus(it: InitializationStatus) = Unit

    private fun onInterstitialInitialized(it: InitializationStatus) = Unit

    private fun navigateToPurchaseActivity() {
        try {
            // The purchase screen is named by strings, not by a class reference, so it is resolved
            // only when the activity starts.
            val intent = Intent()
            intent.setClassName(
                "com.dortarix.english15000wordwithpicture",
                "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity"
            )
            startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Log.e("GrammarActivity", "Purchase activity class not found: ${e.message}")
            Toast.makeText(this, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A plain request with no extra options, built fresh on each call.
     */
    private fun getAdRequest(): AdRequest {
        val adRequestBuilder = AdRequest.Builder()
        return adRequestBuilder.build()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Same two-press flow as onFinishClick, ending in the system back action instead of
        // finish.
        if (!isAlreadyRateApp) {
            if (isAlreadyRateAppOnThisSection) {
                super.onBackPressed()
            } else {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    onBackPressedRate()
                }, 200)

                isAlreadyRateAppOnThisSection = true
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun onBackPressedRate() {
        performRandomPostAction()
    }

    private fun rateAppPlayStore() {
        // Picks a random icon from IconRating for each prompt.
        val iconRating = IconRating.iconRatingArray.random()
        val drawable = ContextCompat.getDrawable(this, iconRating)
        // Every label uses the translated string when one is available, and the English text
        // otherwise.
        AppRating.Builder(this)
            .setDebug(true)
            .setIconDrawable(drawable)
            .setRatingThreshold(RatingThreshold.THREE_AND_A_HALF)
            .setUseCustomFeedback(true)
            .setTitleText(Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName) ?: "Please rate your experience")
            .setFeedbackTitleText(Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName) ?: "If We make some mistakes, please help us by let us know soon and we will complete it. Please leave your email if you need our assistance. Thank you very much!")
            .setNoFeedbackButtonText(Translator.getTranslator(FileNameTranslator.Cancel.fileName) ?: "Cancel")
            .setCustomFeedbackButtonText(Translator.getTranslator(FileNameTranslator.Submit.fileName) ?: "Submit")
            .setStoreRatingMessageText(Translator.getTranslator(FileNameTranslator.RatePopupMessage.fileName) ?: "Would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!,")
            .setStoreRatingTitleText(Translator.getTranslator(FileNameTranslator.RateInThePlayStore.fileName) ?: "Rate in the App Store")
            .setCustomFeedbackMessageText(Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName) ?: "Please write your comments/suggestions/feedback here...")
            .setRateNowButtonText(Translator.getTranslator(FileNameTranslator.RatePopupAskOk.fileName) ?: "Yes I do")
            .setRateLaterButtonText(Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName) ?: "Remind me later")
            .setMessageText(Translator.getTranslator(FileNameTranslator.RatePopupAskMessage.fileName) ?: "Do you like using this application?")
            .setConfirmButtonText(Translator.getTranslator(FileNameTranslator.Confirm.fileName) ?: "Confirm")
            .setCancelable(true)
            .setCustomFeedbackButtonClickListener { feedback ->
                onRateFeedbackReceived(feedback)
            }
            .setAdditionalRateNowButtonClickListener {
                // Records the rating in AppPreferences; isAlreadyRateApp in this instance keeps
                // its start value.
                markRatedOnPlayStore()
            }
            .showIfMeetsConditions()
    }

    private fun onRateFeedbackReceived(feedback: String) {
    }

    private fun markRatedOnPlayStore() {
        AppPreferences.isRateAppPlayStore = true
    }

    @SuppressLint("LogNotTimber")
    private fun showCustomDialogOnSession(session: Int = 1) {
        RatingDialog.Builder(this).apply {
            icon(IconRating.iconRatingArray.random())
            session(session)
            threshold(4)
            title(
                Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName) ?: "Please rate your experience",
                R.color.shared_primaryTextColor
            )
            positiveButton(
                Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName) ?: "Remind me later",
                R.color.shared_colorPrimary, R.drawable.button_selector_positive
            )
            negativeButton("Never", R.color.shared_secondaryTextColor)
            formTitle(Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName) ?: "If We make some mistakes, please help us by let us know soon and we will complete it. Please leave your email if you need our assistance. Thank you very much!")
            formHint(Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName) ?: "Please write your comments/suggestions/feedback here...")
            feedbackTextColor(R.color.shared_feedbackTextColor)
            formSubmitText(Translator.getTranslator(FileNameTranslator.Submit.fileName) ?: "Submit")
            formCancelText(Translator.getTranslator(FileNameTranslator.Cancel.fileName) ?: "Cancel")
            ratingBarColor(R.color.shared_ratingBarColor)
            onRatingChanged { rating, thresholdCleared ->
                onRatingChangedListener(rating, thresholdCleared)
            }
            onRatingBarFormSubmit { feedback ->
                onRatingFormSubmitted(feedback)
            }
        }.build().show()
    }

    private fun onRatingChangedListener(rating: Float, thresholdCleared: Boolean) {
        Log.i(TAG, "onRatingChanged: $rating $thresholdCleared")
        // A rating of 4.0 or more marks the app as rated, while 3.5 does not.
        if (rating >= 4) {
            AppPreferences.isRateAppPlayStore = true
        }
    }

    private fun onRatingFormSubmitted(feedback: String) {
    }

    /**
     * Display the interstitial ad
     * If the ad is not available, load a new ad
     */
    internal fun showInterstitial() {
        // Without a loaded ad, a new load starts and nothing is shown until a later countdown
        // finishes with an ad ready.
        if (interstitialAd != null) {
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad was dismissed.")
                    // Set the ad reference to null, so you don't show the ad a second time.
                    interstitialAd = null
                    // Load a new ad
                    loadInterstitialAds()
                    // Builds a new unstarted timer; a countdown only runs again once onResume
                    // starts one.
                    createTimer(60000)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    // Set the ad reference to null, so you don't show the ad a second time.
                    interstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            }

            // show is called after the callback is attached, so dismissal and failure are both
            // handled.
            interstitialAd?.show(this)
        } else {
            loadInterstitialAds()
        }
    }
}
