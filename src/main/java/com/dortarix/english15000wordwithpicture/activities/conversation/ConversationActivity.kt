/*
 * Shows one conversation lesson as three swipeable tabs (conversation, quizzes, vocabulary) in a
 * full-screen window that keeps the screen on. The lesson JSON from the launching intent goes to
 * ConversationDataViewModel, and a loading animation is swapped for the tab content as its loading
 * state changes. Leaving the screen may first bring up one of two rating dialogs, picked at
 * random, and written feedback from either is stored in Firebase under user_feedback. Unless ads
 * were removed, it adds a banner, shows one interstitial as soon as it loads, and keeps a second
 * interstitial ready for a CountDownTimer. That timer is cancelled in onPause and started again
 * in onResume, which builds one only when none exists.
 */
package com.dortarix.english15000wordwithpicture.activities.conversation

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.conversation.adapters.TabsPagerConversationAdapter
import com.dortarix.english15000wordwithpicture.activities.conversation.viewmodel.ConversationDataViewModel
import com.dortarix.english15000wordwithpicture.activities.conversation.viewmodel.LoadingStateConversationData
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.databinding.ActivityConversationBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.IconRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.RatingDialog
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.AppRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.RatingThreshold
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.pulse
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
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.database.FirebaseDatabase

import java.util.Random

class ConversationActivity : AppCompatActivity() {

    /**
     * Log tag taken from the runtime class's simple name, used by the rating and interstitial logs
     * below.
     */
    private val TAG = this::class.java.simpleName
    /**
     * Scoped to this activity, so it outlives configuration changes; onCreate feeds it through
     * initData, and its loadingStateConversationData drives the loading overlay.
     */
    private val mConversationDataViewModel: ConversationDataViewModel by viewModels()
    /**
     * Set only from the "json" extra; being lateinit, it must be supplied by the launching intent,
     * because onCreate reads it unconditionally when calling initData.
     */
    private lateinit var mElementJson: String
    private lateinit var mBinding: ActivityConversationBinding
    /**
     * Read once when the activity is constructed, so a rating saved during this visit doesn't
     * change the finish button's behaviour until a new instance is created.
     */
    private val mIsAlreadyRateApp = AppPreferences.isAlreadyRateApp
    private var mIdentification: String? = null
    private var mImage: String? = null
    private var mTitle: String? = null

    //ads
    private val mIsAdsRemove = AdsPreferences.isAdsRemove()
    /**
     * Holds the interstitial kept ready by loadInterstitialAds; showInterstitial clears it once
     * the ad is dismissed or fails to show, so the same ad is never shown twice.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var mAdView: AdView? = null
    /**
     * One timer at a time: createTimer cancels the previous instance before replacing it, and
     * onFinish calls showInterstitial.
     */
    private var mCountDownTimer: CountDownTimer? = null
    private var mAdIsLoading = false
    /**
     * Limits the rating prompt to one per activity instance; once set, the next back press or
     * finish tap simply finishes.
     */
    private var mIsAlreadyRateAppOnThisSection = false

    /**
     * Cancelling stops the countdown while the screen is away; onResume restarts the timer from
     * its full length rather than continuing it, so the time left is discarded.
     */
    public override fun onPause() {
        if (!mIsAdsRemove) {
            if (mCountDownTimer != null) {
                mCountDownTimer!!.cancel()
            }
        }
        super.onPause()
    }

    /**
     * Each resume builds a 60,000 ms (1000L * 60) countdown only when no timer exists yet, then
     * starts the current timer, so the shorter one built in onCreate runs first.
     */
    public override fun onResume() {
        if (!mIsAdsRemove) {
            if (mCountDownTimer == null) {
                createTimer(1000L * 60)
            }
            mCountDownTimer?.start()
        }
        super.onResume()
    }

    override fun onDestroy() {
        mAdView?.destroy()
        mAdView = null
        super.onDestroy()
    }

    /**
     * With ads active and no prompt yet in this instance, it waits 200 ms on the main looper and
     * then flips a coin between the custom rating dialog and the store-rating dialog. The flag is
     * set right away, not inside the delayed block, so a second press during the delay finishes
     * instead of queuing another prompt. With ads removed it only finishes.
     */
    @Deprecated("Deprecated in Java")
    public override fun onBackPressed() {
        if (mIsAdsRemove || mIsAlreadyRateAppOnThisSection) {
            super.onBackPressed()
        }
        if (!mIsAdsRemove) {
            if (mIsAlreadyRateAppOnThisSection) {
                finish()
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    val random = Random()
                    if (random.nextBoolean()) {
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

    /**
     * Hides the status and navigation bars; if the decor view has no insets controller it returns
     * early and the bars stay visible.
     */
    private fun hideSystemBars() {
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView) ?: return
        windowInsetsController.let {
            // Configure the behavior of the hidden system bars.
            it.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            // Hide both the status bar and the navigation bar.
            it.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    private val imageBackground = AppPreferences.imageBackground
    /**
     * Order matters here: the binding must exist before the background, tabs and click handlers
     * touch it, and the title must be read from the extras before initActionMethod copies it into
     * tvTopicTitle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tell the system to use the window and display our own UI.
        this.window?.apply {
            // Full immersive mode.
            this.attributes.apply {
                // Stretches the window to the full screen in both directions, then writes the
                // attributes back so the change takes effect.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = this
            }
        }
        hideSystemBars()
        //keep screen on always show view.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Inflated view binding; every view access in this activity goes through mBinding, so
        // nothing may use it before this line.
        mBinding = ActivityConversationBinding.inflate(layoutInflater)
        val viewConversationActivity = mBinding.root
        setContentView(viewConversationActivity)

        // imageBackground is read once at construction; a stored file name draws that wallpaper
        // into ivBackGround, otherwise the root layout gets the plain background colour.
        if (imageBackground != null) {
            val imageFileName = imageBackground!!
            SetImageViewWallpaper.sharedInstance
                .setImageViewWallpaper(imageFileName, mBinding.ivBackGround)
        } else {
            //set color background
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.backgroundColor
                )
            )
        }
        // Every extra is optional here, but a missing "json" leaves mElementJson unset for
        // initData below.
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("identification")) {
                mIdentification = extras.getString("identification") as String
            }
            if (extras.containsKey("image")) {
                mImage = extras.getString("image") as String
            }
            if (extras.containsKey("json")) {
                mElementJson = extras.getString("json") as String
            }
            // Sets the activity title; a missing key gives an empty title, which initActionMethod
            // then shows as the topic title.
            title = if (extras.containsKey("title")) {
                extras.getString("title")!!
            } else {
                ""
            }
        }
        /*
         * Tab Layout
         */
        setupTabLayout()

        /*
         * action click
         */
        initActionMethod()

        /*
         * view model loading data
         */
        mConversationDataViewModel.initData(mElementJson)

        // LOADING shows the overlay with its animation running, LOADED swaps in the tab content,
        // and ERROR shows a short toast and closes the screen.
        mConversationDataViewModel.loadingStateConversationData.observe(this) { loadingState ->
            if (loadingState == LoadingStateConversationData.LOADING) {
                showIntroView()
            }
            if (loadingState == LoadingStateConversationData.LOADED) {
                hideIntroView()
            }
            if (loadingState == LoadingStateConversationData.ERROR) {
                Toast.makeText(this, "Error!!!", Toast.LENGTH_SHORT).show()
                finish()
            }
        }

        //setup Ads
        if (!mIsAdsRemove) {
            // Both interstitial helpers request an ad: initInterstitialAds shows its ad as soon as
            // it arrives, while loadInterstitialAds keeps its ad in mInterstitialAd for the timer.
            initInterstitialAds()
            initBannerAds()
            loadInterstitialAds()

            // Create the initial timer. Note that this (first) timer is created with a length
            // of 30 sec because we want the first Ad show faster than usual (60 sec).
            createTimer(1000L * 30)
        }
    }

    private fun showIntroView() {
        // INVISIBLE rather than GONE keeps the tab container's layout space while the overlay
        // covers it.
        mBinding.flWaiting.visibility = View.VISIBLE
        mBinding.containerConversation.visibility = View.INVISIBLE
        // Start the animation
        mBinding.idLottieAnimationView.playAnimation()
    }

    private fun hideIntroView() {
        mBinding.flWaiting.visibility = View.INVISIBLE
        mBinding.containerConversation.visibility = View.VISIBLE
        // Stop the animation
        mBinding.idLottieAnimationView.pauseAnimation()
    }

    private fun initActionMethod() {
        // Translator returns null when no translation exists, so each label here and below falls
        // back to fixed English text.
        mBinding.tvUpgrade.text = Translator.getTranslator(FileNameTranslator.Upgrade.fileName) ?: "Upgrade"
        mBinding.tvTopicTitle.text = title
        // The finish button prompts at most once per instance, and only when no rating was stored
        // at construction; the dialog is posted 200 ms later on the main looper and chosen by a
        // coin flip.
        mBinding.imbFinish.setOnClickListener {
            if (!mIsAlreadyRateApp){
                if (mIsAlreadyRateAppOnThisSection) {
                    finish()
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        val random = Random()
                        if (random.nextBoolean()) {
                            showCustomDialogOnSession()
                        }else{
                            rateAppPlayStore()
                        }
                    }, 200)
                    mIsAlreadyRateAppOnThisSection = true
                }
            }else{
                finish()
            }
        }
        // Pulses the tapped view and opens PurchaseActivity on top; this screen stays on the back
        // stack.
        mBinding.rlUpgrade.setOnClickListener { view ->
            view.pulse()
            Intent(this, PurchaseActivity::class.java).apply {
                startActivity(this)
            }
        }
    }

    private fun setupTabLayout() {
        val tabLayout = mBinding.tabLayout
        // set tab text color
        tabLayout.setBackgroundColor(ContextCompat.getColor(this,   android.R.color.white))
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this,  android.R.color.white))
        // This call replaces the white colours set on the line before, so tab labels end up black.
        tabLayout.setTabTextColors(ContextCompat.getColorStateList(this,android.R.color.black))
        // Set tabMode programmatically
        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.isInlineLabel = true

        // The page count 3 matches the three positions handled in the mediator below; a position
        // outside 0..2 would get a tab with no text or icon.
        val tabsPagerConversationAdapter =
            TabsPagerConversationAdapter(supportFragmentManager, lifecycle, 3)
        val viewPager2 = mBinding.tabsViewpager
        viewPager2.adapter = tabsPagerConversationAdapter
        viewPager2.isUserInputEnabled = true
        val conversationTitle = Translator.getTranslator(FileNameTranslator.Conversation.fileName) ?: "Conversation"
        val quizzesTitle = Translator.getTranslator(FileNameTranslator.Quizzes.fileName) ?: "Quizzes"
        val vocabularyTitle = Translator.getTranslator(FileNameTranslator.Vocabulary.fileName) ?: "Vocabulary"

        // attach() creates the tabs and keeps them in step with the pager; each position gets its
        // translated title, falling back to English, and an icon.
        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = conversationTitle
                    tab.setIcon(R.drawable.ic_dialog)
                }

                1 -> {
                    tab.text = quizzesTitle
                    tab.setIcon(R.drawable.ic_quiz)
                }

                2 -> {
                    tab.text = vocabularyTitle
                    tab.setIcon(R.drawable.ic_vocabulary)
                }
            }
        }.attach()

        /*
         * set Custom Font Tab Layout
         */
        setCustomTabTitles()
    }

    /**
     * Reaches into TabLayout's view tree: the first child is taken as the strip of tab views, and
     * every TextView directly inside a tab gets the Amaranth bold font at 18sp. It can only find
     * labels after the mediator has attached, which is why setupTabLayout calls it last.
     */
    private fun setCustomTabTitles() {
        val tabLayout = mBinding.tabLayout
        // Set custom font for each tab
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tab = tabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tab.childCount) {
                val tabView = tab.getChildAt(j)
                if (tabView is TextView) {

                    // Optionally set the font size
                    tabView.setTypeface(Typeface.DEFAULT_BOLD)
                    // Replaces the DEFAULT_BOLD typeface set just above with the bundled font
                    // resource.
                    tabView.typeface = ResourcesCompat.getFont(this, R.font.amaranth_bold)
                    tabView.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        18f
                    ) // Set constant text size in SP
                }
            }
        }
    }

    /**
     * Builds the AppRating dialog from translated strings with English fallbacks, a random icon
     * and a three-and-a-half rating threshold; showIfMeetsConditions leaves it to the builder
     * whether anything appears.
     */
    private fun rateAppPlayStore() {
        val titleViewComponent =   Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName)
        val rateNowButtonText =  Translator.getTranslator(FileNameTranslator.RatePopupAskOk.fileName)
        val rateLaterButtonText =   Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName)
        val messageText =  Translator.getTranslator(FileNameTranslator.RatePopupAskMessage.fileName)
        val confirmButtonText =  Translator.getTranslator(FileNameTranslator.Confirm.fileName)
        val feedbackTitleText =  Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName)
        val storeRatingMessageText =  Translator.getTranslator(FileNameTranslator.RatePopupMessage.fileName)
        val noFeedbackButtonText =  Translator.getTranslator(FileNameTranslator.Cancel.fileName)
        val customFeedbackMessageText =  Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName)
        val storeRatingTitleText =  Translator.getTranslator(FileNameTranslator.RateInThePlayStore.fileName)
        val customFeedbackButtonText =  Translator.getTranslator(FileNameTranslator.Submit.fileName)
        // A random drawable id from IconRating.iconRatingArray, so the icon can differ each time
        // the dialog is built.
        val feedbackDrawable = ContextCompat.getDrawable(
            this, IconRating.iconRatingArray.random()
        )
        AppRating.Builder(this)
            .setDebug(true)
            .setIconDrawable(feedbackDrawable)
            .setRatingThreshold(RatingThreshold.THREE_AND_A_HALF)
            .setUseCustomFeedback(true)
            .setTitleText(titleViewComponent ?: "Please rate your experience")

            // Feedback Viewcomponent contents.
            .setFeedbackTitleText(feedbackTitleText ?: "If We make some mistakes, please help us by let us know soon and we will complete it. Please leave your email if you need our assistance. Thank you very much!")
            .setNoFeedbackButtonText(noFeedbackButtonText ?: "Cancel")
            .setCustomFeedbackButtonText(customFeedbackButtonText ?: "Submit")

            // Storeviewcomponent contents.
            .setStoreRatingMessageText(storeRatingMessageText ?: "Would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!,")
            .setStoreRatingTitleText(storeRatingTitleText ?: "Rate in the App Store")
            .setCustomFeedbackMessageText(customFeedbackMessageText ?: "Please write your comments/suggestions/feedback here...")
            .setRateNowButtonText(rateNowButtonText ?: "Yes I do")
            .setRateLaterButtonText(rateLaterButtonText ?: "Remind me later")
            .setMessageText(messageText ?: "Do you like using this application?")
            .setConfirmButtonText(confirmButtonText ?: "Confirm")
            .setCancelable(true)
            .setCustomFeedbackButtonClickListener {
                // Written feedback is saved at user_feedback/<id>, where id is a random Int from
                // min to max inclusive; setValue replaces whatever is already stored at that
                // child.
                Log.d(TAG, "onRatingBarFormSubmit: $it")
                val min = 0
                val max = 10090900
                val randomNewId = (min..max).random()
                //Firebase
                val firebaseDatabase = FirebaseDatabase.getInstance()
                val databaseReference = firebaseDatabase.getReference("user_feedback")
                databaseReference.child(randomNewId.toString()).setValue(it)
            }
            .setAdditionalRateNowButtonClickListener {
                // Persists the rating, so later screens read isAlreadyRateApp as true; this
                // instance keeps the value it read at construction.
                AppPreferences.isAlreadyRateApp = true
            }
            .showIfMeetsConditions()
    }

    /**
     * session defaults to 1 and is passed straight to the builder; the threshold of 4 and the
     * listeners below decide what follows a rating.
     */
    private fun showCustomDialogOnSession(session: Int = 1) {

        val titleViewComponent =   Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName)
        val feedbackTitleText =  Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName)
        val customFeedbackMessageText =  Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName)
        val noFeedbackButtonText =  Translator.getTranslator(FileNameTranslator.Cancel.fileName)
        val customFeedbackButtonText =  Translator.getTranslator(FileNameTranslator.Submit.fileName)
        val rateLaterButtonText =   Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName)
        RatingDialog.Builder(this).apply {
            icon(IconRating.iconRatingArray.random())
            session(session)
            threshold(4)
            title(
                titleViewComponent?:"Please rate your experience",
                R.color.primaryTextColor
            )
            positiveButton(
                rateLaterButtonText?:"Remind me later",
                R.color.colorPrimary,
                R.drawable.button_selector_positive
            )
            // This label has no translation lookup and is always shown as "Never".
            negativeButton(
                "Never",
                R.color.secondaryTextColor
            )
            formTitle(feedbackTitleText ?:"If We make some mistakes, please help us by let us know soon and we will complete it. Please leave your email if you need our assistance. Thank you very much!")
            formHint(customFeedbackMessageText ?: "Please write your comments/suggestions/feedback here...")
            feedbackTextColor(R.color.feedbackTextColor)
            formSubmitText(customFeedbackButtonText ?: "Submit")
            formCancelText(noFeedbackButtonText ?: "Cancel")
            ratingBarColor(R.color.ratingBarColor)
            // A rating at or above 4 stores isAlreadyRateApp; a lower rating leaves the flag
            // unset.
            onRatingChanged { rating, thanksToShow ->
                Log.i(TAG, "onRatingChanged: $rating $thanksToShow")
                if (rating >= 4)
                    AppPreferences.isAlreadyRateApp = true
            }
            // Same storage as the AppRating form: a random child of user_feedback receives the
            // submitted value.
            onRatingBarFormSubmit {
                Log.i(TAG, "onRatingBarFormSubmit: $it")
                val min = 0
                val max = 10090900
                val randomNewId = (min..max).random()
                //Firebase
                val firebaseDatabase = FirebaseDatabase.getInstance()
                val databaseReference = firebaseDatabase.getReference("user_feedback")
                databaseReference.child(randomNewId.toString()).setValue(it)
            }
        }
            .build()
            .show()
    }

    /**
     * - Note: Shows the interstitial ad if it's loaded, otherwise requests a new one.
     */
    fun showInterstitial() {
        // Show the ad if it's ready. Otherwise reload the ad.
        if (mInterstitialAd != null) {
            // The callback is attached before show() so that dismissal and failure are reported.
            // On dismissal the reference is cleared, the next ad is requested and a new 60-second
            // timer is built, which createTimer leaves unstarted.
            mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {

                /**
                 * - Note: Called when fullscreen content is dismissed.
                 */
                override fun onAdDismissedFullScreenContent() {
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    Log.d(TAG, "Ad was dismissed.")
                    // Cleared before reloading so this dismissed ad can't be shown again while the
                    // next one loads.
                    mInterstitialAd = null

                    // Create a new ad to be displayed immediately. This ensures that there's another ad
                    // immediately available to be shown.
                    loadInterstitialAds()

                    // Create a new timer for when the next Interstitial ad will be shown.
                    createTimer(1000L * 60)
                }

                /**
                 * - Note: Called when fullscreen content failed to show.
                 *
                 * @param adError The error that occurred
                 */
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Make sure to set your reference to null, so you don't show it a second time.
                    Log.d(TAG, "Ad failed to show.")
                    // Dropping the failed ad means the next showInterstitial call requests a new
                    // one instead of retrying this one.
                    mInterstitialAd = null
                }

                /**
                 * - Note: Called when fullscreen content is shown.
                 */
                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            })

            mInterstitialAd?.show(this)
        } else {
            // No ad is ready yet, so one is requested for a later call instead of waiting here.
            loadInterstitialAds()
        }
    }

    /**
     * - Note: Creates the CountDownTimer that's responsible for showing the Interstitial ad
     * when it finishes.
     *
     * @param time time to pass to CountDownTimer's initializer.
     */
    private fun createTimer(time: Long) {
        // Cancelling first means only one timer can ever fire showInterstitial; the new timer is
        // only built here, and the caller must start it.
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        // Counts down time milliseconds in 1000 ms ticks; with 1000L * 60, onFinish fires about
        // 60,000 ms after start().
        mCountDownTimer = object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Not useful for our purposes.
            }

            // When the countdown ends, the ready ad is shown or, if none is loaded, a new one is
            // requested.
            override fun onFinish() {
                showInterstitial()
            }
        }
    }

    /**
     * - Note: Creates a request for a new interstitial ad.
     */
    private fun loadInterstitialAds() {
        // Each ad helper repeats this setup: MobileAds is initialized, and in test mode the
        // configured device ids are registered so those devices receive test ads; otherwise an
        // empty configuration replaces any earlier one.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this) { }
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                    .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(this) { }
            val configuration =
                RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        val adRequest = AdRequest.Builder().build()
        // Loads asynchronously; the callbacks run later and only set or clear mInterstitialAd,
        // leaving the showing to showInterstitial.
        InterstitialAd.load(
            this,
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    Log.d("onAdLoaded", "Ad was loaded.")
                    // From now on showInterstitial can show this ad instead of requesting one.
                    mInterstitialAd = interstitialAd
                    mAdIsLoading = false
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: " + adError.domain + ", code: " + adError.code + ", message: " + adError.message
                    )
                    // A failed load leaves no ad; the next showInterstitial call tries to load
                    // again.
                    mInterstitialAd = null
                    mAdIsLoading = false
                }
            }
        )
    }

    /**
     * Unlike loadInterstitialAds it keeps no reference: the loaded ad is shown straight away and
     * then forgotten, and a failed load is only logged.
     */
    private fun initInterstitialAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this) { }
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                    .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(this) { }
            val configuration =
                RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Show the ad as soon as it is loaded.
                    interstitialAd.show(this@ConversationActivity)
                    // This callback is set after show() and its handlers are empty, so dismissing
                    // this ad neither reloads an ad nor rebuilds the timer.
                    interstitialAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {

                            }

                            override fun onAdShowedFullScreenContent() {

                            }
                        }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Handle the error
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: " + adError.domain + ", code: " + adError.code + ", message: " + adError.message
                    )
                }
            }
        )
    }

    /**
     * Builds a BANNER-size AdView in code, adds it to llContentAds and starts the request; the
     * listener is assigned after loadAd, and all its handlers are empty.
     */
    private fun initBannerAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this) { }
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                    .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(this) { }
            val configuration =
                RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        val adView = AdView(this)
        adView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        adView.setAdSize(AdSize.BANNER)
        // The banner is added once per onCreate; the container is not cleared first, so each new
        // activity instance gets its own view.
        mBinding.llContentAds.addView(adView)
        mAdView = adView
        val adRequest = AdRequest.Builder().build()
        // Start loading the ad in the background.
        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        }

    }

}
