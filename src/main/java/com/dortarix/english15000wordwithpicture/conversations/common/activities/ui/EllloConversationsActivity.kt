/*
 * Hosts a full-screen, three-tab conversation screen with Conversation, Quizzes and Vocabulary
 * tabs, whose content ConversationsViewModel loads from JSON passed in the launching intent.
 * onCreate runs setup in a fixed order (window flags, layout, background, intent extras, tabs,
 * click handlers, review request, ViewModel observer, ads) because later steps read fields that
 * earlier steps assign. Leaving through the finish button or a back press may first show one of
 * three rating prompts, picked at random, at most once per activity instance. When ads are
 * enabled, a banner is added and an interstitial is preloaded, and a CountDownTimer shows the
 * interstitial when it expires; onPause cancels that timer and onResume restarts it. Pages request
 * word lookups through the DictionaryHandler contract, and each lookup opens a dictionary fragment
 * on the back stack.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.activities.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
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

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.conversations.common.R
import com.dortarix.english15000wordwithpicture.conversations.common.activities.adapters.TabsPagerConversationsAdapter
import com.dortarix.english15000wordwithpicture.conversations.common.activities.viewmodel.ConversationsViewModel
import com.dortarix.english15000wordwithpicture.conversations.common.activities.viewmodel.LoadingStateConversation
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ActivityEllloConversationsOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments.HolderDictionaryFragment
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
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
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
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
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import kotlin.properties.Delegates
import kotlin.random.Random

import androidx.activity.viewModels

/**
 * Implements VocabulariesContracts.DictionaryHandler so that hosted pages can ask the activity to
 * open a dictionary over the conversation content.
 */
class EllloConversationsActivity : AppCompatActivity(), VocabulariesContracts.DictionaryHandler {

    private val TAG = "ConversationActivity"
    private lateinit var binding: ActivityEllloConversationsOfModuleCommonBinding
    /**
     * Read once when the activity is constructed. The rating dialogs later write
     * AppPreferences.isRateAppPlayStore, but that does not change this field, so this instance
     * keeps the value it started with.
     */
    private var isAlreadyRateApp = AppPreferences.isRateAppPlayStore
    /**
     * Kept per activity instance and never persisted. Once true, the next finish or back press
     * closes the screen without a prompt.
     */
    private var isRateAppOnThisSection = false
    private var reviewInfo: ReviewInfo? = null
    private var reviewManager: ReviewManager? = null
    /**
     * Holds the preloaded interstitial until it is shown. Both show methods set it to null after
     * use so the same ad is not shown twice, and the load callback fills it again.
     */
    private var interstitialAd: InterstitialAd? = null
    private var adView: AdView? = null
    private var isAdLoading: Boolean = false
    private val conversationsViewModel: ConversationsViewModel by viewModels()
    private val isAdsRemoved = AdsPreferences.isAdsRemoved()
    /**
     * Both ad flags are read once at construction. Ads, banner and timers run only when both are
     * false.
     */
    private val isCountriesWithoutAds = FirebaseRemoteConfigManager.isCountriesWithoutAds() //true la ko, flase la co
    /**
     * The single timer shared by startAdTimer and createTimer. Each of them cancels the previous
     * timer first, so at most one countdown is pending.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Assigned only when the intent carries extras. A key that is missing from the extras becomes
     * an empty string.
     */
    private lateinit var identification: String
    private lateinit var image: String
    private lateinit var title: String
    private lateinit var elementJson: String


    //Font
    private val modelFont = ModelFont.modes

    /**
     * Used as an index into modelFont to pick the typeface resource applied to the tab labels.
     */
    private var fontStyle = AppPreferences.fontStyle

    private var fontSize = AppPreferences.fontSize

    private var textColor = AppPreferences.textColor

    /**
     * Scale factors for text size: sp = fontSize × factor × bestFrameSizeScreen. For example, with
     * fontSize 40 and bestFrameSizeScreen 1080, fontSmaller gives 40 × 0.0003 × 1080 = 12.96 sp.
     */
    private var fontBig = 0.0005F
    private val fontMedium = 0.0004F
    private val fontSmaller = 0.0003F

    /**
     * Backed by Delegates.notNull, so reading it before a value is assigned throws
     * IllegalStateException.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()

    //BackGround
    private val imageBackground = AppPreferences.imageBackground

    /**
     * A stored color of null or -1 means no color was chosen, and setupBackground then uses the
     * image instead.
     */
    private val colorBackground = AppPreferences.colorBackground

    /**
     * While a fragment is on the back stack, the FragmentManager's back callback is enabled, so
     * this back press pops the dictionary fragment instead of reaching the rating logic.
     */
    override fun onBackPressed() {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
            return
        }
        // Back presses that no fragment or callback handles go to handleBackPressed, which
        // decides whether to finish.
        handleBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window flags and system-bar hiding are applied before setContentView, so the layout is
        // first drawn full screen with the screen kept on.
        setupFullScreenMode()
        binding = ActivityEllloConversationsOfModuleCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBackground()
        // Must run before initializeActions and observeViewModel, which read title and
        // elementJson.
        processIntentExtras()
        setupTabLayout()
        initializeActions()
        initReviewFlow()
        observeViewModel()
        setupAds()
    }

    /**
     * Cancelling here stops the interstitial countdown while the screen is not in the foreground.
     * onResume starts a fresh one.
     */
    override fun onPause() {
        countDownTimer?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This check matches setupAds. It starts a new timer on every resume and cancels any
        // timer that setupAds started.
        if (!isAdsRemoved && !isCountriesWithoutAds) {
            startAdTimer(60000L)
        }
    }

    /**
     * Releases the banner created in initBannerAds. adView stays null when ads are off, so the
     * safe call does nothing then.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    /**
     * A stored color takes priority. Otherwise a non-empty image path is drawn into ivBackGround,
     * and with neither set the layout's own background remains.
     */
    private fun setupBackground() {
        if (colorBackground == null || colorBackground == -1) {
            if (!imageBackground.isNullOrEmpty()) {
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, binding.ivBackGround)
            }
        } else {
            binding.clRoot.setBackgroundColor(colorBackground)
        }
    }

    private fun setupFullScreenMode() {
        window.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            hideSystemBars()
        }
    }

    /**
     * Hidden bars reappear briefly on a swipe from the screen edge and then hide again.
     */
    private fun hideSystemBars() {
        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    private fun processIntentExtras() {
        intent.extras?.let { bundle ->
            identification = bundle.getString("IDENTIFICATION", "")
            image = bundle.getString("IMAGE", "")
            title = bundle.getString("TITLE", "")
            elementJson = bundle.getString("JSON", "")
        }
    }

    /**
     * The adapter is given a page count of 3, which matches the three positions handled by the
     * mediator below.
     */
    private fun setupTabLayout() {
        val adapter = TabsPagerConversationsAdapter(supportFragmentManager, lifecycle, 3)

        binding.tabsViewpager.apply {
            this.adapter = adapter
            // With swiping disabled, the page changes only when a tab is tapped.
            isUserInputEnabled = false
            this.visibility = View.VISIBLE
        }

        binding.tabLayout.apply {
            visibility = View.VISIBLE
            setBackgroundColor(ContextCompat.getColor(this@EllloConversationsActivity, android.R.color.white))
            setTabTextColors(ContextCompat.getColorStateList(this@EllloConversationsActivity, android.R.color.black))
            isInlineLabel = true
            tabGravity = TabLayout.GRAVITY_FILL
        }

        adjustTabFonts()

        // Labels each tab with its translated text, or the English fallback when no translation is
        // found, plus an icon.
        TabLayoutMediator(binding.tabLayout, binding.tabsViewpager) { tab, position ->
            when (position) {
                0 -> tab.setTab(FileNameTranslator.Conversation, "Conversation", R.drawable.ic_dialog)
                1 -> tab.setTab(FileNameTranslator.Quizzes, "Quizzes", R.drawable.ic_quiz)
                2 -> tab.setTab(FileNameTranslator.Vocabulary, "Vocabulary", R.drawable.ic_vocabulary)
            }
        }.attach()

        // Runs last, so the bold 18 sp font set here replaces any typeface and size that
        // adjustTabFonts put on the same TextViews. The text color from adjustTabFonts stays.
        customizeTabAppearance()
    }

    /**
     * The TabLayout's first child is the strip of tab views. Each TextView inside each tab gets
     * the user's font style, a scaled size and the user's text color.
     */
    private fun adjustTabFonts() {
        val tabLayout = binding.tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabLayout.childCount) {
            val tab = tabLayout.getChildAt(i) as ViewGroup
            for (j in 0 until tab.childCount) {
                val tabViewChild = tab.getChildAt(j)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface =
                        ResourcesCompat.getFont(this, modelFont[fontStyle].raw)
                    tabViewChild.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmaller * bestFrameSizeScreen)
                    tabViewChild.setTextColor(textColor)
                }
            }
        }
    }

    private fun initializeActions() {
        binding.tvTopicTitle.text = title

        // Finishing may be delayed by a rating prompt. See handleFinishAction.
        binding.imbFinish.setOnClickListener {
            handleFinishAction()
        }

        binding.rlUpgrade.setOnClickListener {
            it.pulse()
            navigateToPurchaseActivity()
        }
    }

    /**
     * Targets the purchase screen by package and class-name strings, so this module needs no
     * compile-time reference to that class.
     */
    private fun navigateToPurchaseActivity() {
        try {
            val intent = Intent().apply {
                setClassName("com.dortarix.english15000wordwithpicture", "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity")
            }
            startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Log.e("EllloConversationsActivity", "Purchase activity class not found: ${e.message}")
            Toast.makeText(this, "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    private fun observeViewModel() {
        conversationsViewModel.apply {
            // initData is called before observing. The observer then receives the current loading
            // state and every later change.
            initData(elementJson)
            loadingStateConversation.observe(this@EllloConversationsActivity) { loadingState ->
                when (loadingState) {
                    LoadingStateConversation.LOADING -> showLoadingView()
                    LoadingStateConversation.LOADED -> hideLoadingView()
                    // A load error ends the screen after a short toast, so no empty tabs are left
                    // showing.
                    LoadingStateConversation.ERROR -> handleLoadError()
                    else -> {}
                }
            }
        }
    }

    private fun setupAds() {
        if (!isAdsRemoved && !isCountriesWithoutAds) {
            initBannerAds()
            loadInterstitialAds()
            // On first launch the 60 s timer from onResume replaces this 30 s timer, because
            // startAdTimer cancels the running one.
            startAdTimer(30000L)
        }
    }

    /**
     * Unlike handleFinishAction, users with ads removed also skip the prompt and the screen closes
     * at once.
     */
    private fun handleBackPressed() {
        if (!isAdsRemoved && !isAlreadyRateApp) {
            // Like handleFinishAction, users who have already rated are not prompted again.
            if (isRateAppOnThisSection) {
                finish()
            } else {
                // The first back press in a session queues a rating prompt 200 ms later and marks
                // the session as prompted. The activity stays open, so the next back press
                // closes it.
                Handler(Looper.getMainLooper()).postDelayed({ runBackPressPrompt() }, 200)
                isRateAppOnThisSection = true
            }
        } else {
            finish()
        }
    }

    /**
     * The first tap for a user who has not rated only queues a prompt. The screen closes on a
     * later tap, once runRatingPrompt has set isRateAppOnThisSection.
     */
    private fun handleFinishAction() {
        if (!isAlreadyRateApp) {
            if (isRateAppOnThisSection) {
                finish()
            } else {
                showRatingPrompt()
            }
        } else {
            finish()
        }
    }

    /**
     * Hides the content with INVISIBLE rather than GONE, so the layout keeps its size while the
     * Lottie animation plays.
     */
    private fun showLoadingView() {
        with(binding) {
            flWaiting.visibility = View.VISIBLE
            containerEllloConversationsActivity.visibility = View.INVISIBLE
            idLottieAnimationView.playAnimation()
        }
    }

    private fun hideLoadingView() {
        with(binding) {
            flWaiting.visibility = View.INVISIBLE
            containerEllloConversationsActivity.visibility = View.VISIBLE
            idLottieAnimationView.pauseAnimation()
        }
    }

    private fun handleLoadError() {
        Toast.makeText(this, "Error loading data!", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * The flag that lets the next tap finish the screen is set only when runRatingPrompt runs, 200
     * ms later.
     */
    private fun showRatingPrompt() {
        Handler(Looper.getMainLooper()).postDelayed({ runRatingPrompt() }, 200)
    }

    /**
     * The review request starts at creation so that reviewInfo is ready by the time a prompt may
     * need it. If the request fails, reviewInfo stays null.
     */
    private fun initReviewFlow() {
        reviewManager = ReviewManagerFactory.create(this)
        reviewManager?.requestReviewFlow()?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
            }
        }
    }

    /**
     * Does nothing while reviewInfo is null, so the random choice of this option can leave the
     * user with no prompt at all.
     */
    private fun launchReviewFlow() {
        reviewInfo?.let { info ->
            reviewManager?.launchReviewFlow(this, info)
        }
    }

    /**
     * The range (0..2) includes both ends, so each of the three prompts has a one-in-three chance.
     */
    private fun runRatingPrompt() {
        val randomValue = (0..2).random(Random.Default)

        when (randomValue) {
            0 -> showCustomDialogOnSession()
            1 -> rateAppPlayStore()
            2 -> launchReviewFlow()
        }

        isRateAppOnThisSection = true
    }

    /**
     * Same random choice as runRatingPrompt but without setting the flag, because
     * handleBackPressed already sets it when it queues this call.
     */
    private fun runBackPressPrompt() {
        val randomValue = (0..2).random(Random.Default)

        when (randomValue) {
            0 -> showCustomDialogOnSession()
            1 -> rateAppPlayStore()
            2 -> launchReviewFlow()
        }
    }

    @SuppressLint("LogNotTimber")
    private fun showCustomDialogOnSession(session: Int = 1) {
        val pleaseRateYourExperience = Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName)
        val feedbackTitle = Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName)
        val pleaseWriteYourCommentsSuggestionsFeedbackHere = Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName)
        val cancel = Translator.getTranslator(FileNameTranslator.Cancel.fileName)
        val submit = Translator.getTranslator(FileNameTranslator.Submit.fileName)
        val remindMeLater = Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName)

        val iconRating = IconRating.iconRatingArray.random(Random.Default)

        RatingDialog.Builder(this)
            .icon(iconRating)
            .session(session)
            .threshold(4)
            .title(pleaseRateYourExperience ?: "Please rate your experience", R.color.shared_primaryTextColor)
            .positiveButton(remindMeLater ?: "Remind me later", R.color.colorPrimary, R.drawable.button_selector_positive)
            .negativeButton("Never", R.color.shared_secondaryTextColor)
            .formTitle(feedbackTitle ?: "If We make some mistakes, please help us by let us know soon and we will complete it. Please leave your email if you need our assistance. Thank you very much!")
            .formHint(pleaseWriteYourCommentsSuggestionsFeedbackHere ?: "Please write your comments/suggestions/feedback here...")
            .feedbackTextColor(R.color.shared_feedbackTextColor)
            .formSubmitText(submit ?: "Submit")
            .formCancelText(cancel ?: "Cancel")
            .ratingBarColor(R.color.shared_ratingBarColor)
            .onRatingChanged { rating, fromUser ->
                Log.i(TAG, "onRatingChanged: $rating $fromUser")
                // Only 4 or 5 stars marks the app as rated in preferences. Lower ratings leave the
                // user eligible for prompts in later sessions.
                if (rating >= 4) {
                    AppPreferences.isRateAppPlayStore = true
                }
            }
            .onRatingBarFormSubmit { feedbackText ->
                // Do nothing
            }
            .build()
            .show()
    }

    /**
     * Builds the AppRating flow with a 3.5-star threshold and translated texts, each with an
     * English fallback. Whether it appears is decided inside showIfMeetsConditions.
     */
    private fun rateAppPlayStore() {
        val pleaseRateYourExperience = Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName)
        val yesIDo = Translator.getTranslator(FileNameTranslator.RatePopupAskOk.fileName)
        val remindMeLater = Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName)
        val doYouLikeUsingThisApplication = Translator.getTranslator(FileNameTranslator.RatePopupAskMessage.fileName)
        val confirm = Translator.getTranslator(FileNameTranslator.Confirm.fileName)
        val feedbackTitle = Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName)
        val wouldYouMindTakingAMomentToRateIt = Translator.getTranslator(FileNameTranslator.RatePopupMessage.fileName)
        val cancel = Translator.getTranslator(FileNameTranslator.Cancel.fileName)
        val pleaseWriteYourCommentsSuggestionsFeedbackHere = Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName)
        val rateInTheAppStore = Translator.getTranslator(FileNameTranslator.RateInThePlayStore.fileName)
        val submit = Translator.getTranslator(FileNameTranslator.Submit.fileName)

        val iconRating: Drawable? = ContextCompat.getDrawable(this, IconRating.iconRatingArray.random(Random.Default))

        AppRating.Builder(this)
            .setDebug(true)
            .setIconDrawable(iconRating)
            .setRatingThreshold(RatingThreshold.THREE_AND_A_HALF)
            .setUseCustomFeedback(true)
            .setTitleText(pleaseRateYourExperience ?: "Please rate your experience")
            .setFeedbackTitleText(feedbackTitle ?: "If We make some mistakes, please help us by let us know soon and we will complete it. Please leave your email if you need our assistance. Thank you very much!")
            .setNoFeedbackButtonText(cancel ?: "Cancel")
            .setCustomFeedbackButtonText(submit ?: "Submit")
            .setStoreRatingMessageText(wouldYouMindTakingAMomentToRateIt ?: "Would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!,")
            .setStoreRatingTitleText(rateInTheAppStore ?: "Rate in the App Store")
            .setCustomFeedbackMessageText(pleaseWriteYourCommentsSuggestionsFeedbackHere ?: "Please write your comments/suggestions/feedback here...")
            .setRateNowButtonText(yesIDo ?: "Yes I do")
            .setRateLaterButtonText(remindMeLater ?: "Remind me later")
            .setMessageText(doYouLikeUsingThisApplication ?: "Do you like using this application?")
            .setConfirmButtonText(confirm ?: "Confirm")
            .setCancelable(true)
            .setCustomFeedbackButtonClickListener { feedbackText ->
                // Do nothing
            }
            .setAdditionalRateNowButtonClickListener {
                // Only the rate-now button records the rating in preferences. Cancelling or
                // submitting feedback leaves prompts enabled for later sessions.
                AppPreferences.isRateAppPlayStore = true
            }
            .showIfMeetsConditions()
    }

    /**
     * Prefers the translated string for the tab key and uses the given English text when no
     * translation is found.
     */
    private fun TabLayout.Tab.setTab(fileNameTranslator: FileNameTranslator, text: String, iconRes: Int) {
        val textCorrect = Translator.getTranslator(fileNameTranslator.fileName)
        this.text = textCorrect ?: text
        setIcon(iconRes)
    }

    override fun showDictionary(word: String, dataDictionaryType: DataDictionaryType) {
        showDictionaryFragment(word, dataDictionaryType)
    }

    /**
     * Adds the dictionary on top of the conversation content instead of replacing it, and puts it
     * on the back stack under the same tag, so a back press removes it and shows the pages again.
     */
    private fun showDictionaryFragment(word: String, dataDictionaryType: DataDictionaryType) {
        val supportFragmentManager = supportFragmentManager
        if (supportFragmentManager != null) {
            val transaction = supportFragmentManager.beginTransaction()
            if (transaction != null) {
                transaction.setCustomAnimations(R.anim.shared_slide_in, R.anim.shared_fade_out)
                transaction.add(
                    R.id.container_elllo_conversations_activity_for_dictionary,
                    HolderDictionaryFragment.newInstance(word, dataDictionaryType),
                    "DictionaryFragment"
                )
                transaction.addToBackStack("DictionaryFragment")
                transaction.commit()
                return
            }
        }
        Log.e("showDictionaryFragment", "Context is not a FragmentActivity")
    }

    /**
     * Both ad loaders run the same MobileAds initialization. Test builds register the test device
     * IDs before any request is made.
     */
    private fun initBannerAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this) {}
            // Test builds register the test devices before requesting ads
            val testDeviceIds = AdsSetting.sharedInstance.listTestId
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
        } else {
            MobileAds.initialize(this) {}
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
        }

        val adView = AdView(this)
        adView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        adView.setAdSize(AdSize.BANNER)
        // The banner is placed in llContentAds and kept in adView so that onDestroy can release
        // it.
        binding.llContentAds.addView(adView)
        this.adView = adView
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            override fun onAdClicked() {}

            override fun onAdClosed() {}

            override fun onAdFailedToLoad(adError: LoadAdError) {}

            override fun onAdLoaded() {}

            override fun onAdOpened() {}
        }
    }

    /**
     * Loads asynchronously. The callback stores the ad in interstitialAd on success or clears it
     * on failure, and the show methods read it later.
     */
    private fun loadInterstitialAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this) {}
            // Test builds register the test devices before requesting ads
            val testDeviceIds = AdsSetting.sharedInstance.listTestId
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
        } else {
            MobileAds.initialize(this) {}
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
        }

        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            this,
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    val toastError =
                        "domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}"
                    Log.d("onAdFailedToLoad", toastError)
                    interstitialAd = null
                    isAdLoading = false
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d("onAdLoaded", "Ad was loaded.")
                    interstitialAd = ad
                    isAdLoading = false
                }
            },
        )
    }

    /**
     * Called when the startAdTimer countdown ends. It shows any ready ad and starts loading the
     * next, or, if none is ready, only starts a load. It does not start another timer, so the next
     * countdown comes from onResume.
     */
    internal fun showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd?.show(this)
            interstitialAd = null
            loadInterstitialAds()
        } else {
            loadInterstitialAds()
        }
    }

    /**
     * Unlike showInterstitialAd, this attaches a callback. When the ad is dismissed, the callback
     * reloads and calls createTimer(60000L), which repeats a 60 s show cycle. Within this class it
     * is reached only from createTimer's timer.
     */
    internal fun showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad was dismissed.")
                    interstitialAd = null
                    loadInterstitialAds()
                    createTimer(60000L)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d(TAG, "Ad failed to show.")
                    interstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            }
            interstitialAd?.show(this)
        } else {
            loadInterstitialAds()
        }
    }

    /**
     * Ticks every second but uses only onFinish. For example, startAdTimer(30000L) shows an ad
     * after 30 s unless it is cancelled first.
     */
    private fun startAdTimer(milliseconds: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(milliseconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                showInterstitialAd()
            }
        }.start()
    }

    /**
     * This cancels the running timer and starts a new one.
     */
    private fun createTimer(milliseconds: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(milliseconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // Calls showInterstitial, whose dismiss callback calls createTimer again. The
                // cycle continues until no ad is ready or onPause cancels the timer.
                showInterstitial()
            }
        }.start()
    }

    /**
     * Walks the same tab view tree as adjustTabFonts, but applies a fixed bold font and an 18 sp
     * size that do not depend on user preferences.
     */
    private fun customizeTabAppearance() {
        val tabLayout = binding.tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabLayout.childCount) {
            val tab = tabLayout.getChildAt(i) as ViewGroup
            for (j in 0 until tab.childCount) {
                val tabViewChild = tab.getChildAt(j)
                if (tabViewChild is TextView) {
                    tabViewChild.setTypeface(ResourcesCompat.getFont(this, R.font.shared_amaranth_bold))
                    tabViewChild.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                }
            }
        }
    }
}
