/*
 * An Android activity that hosts the English sounds screen: it builds a one-tab pager, sets up two
 * ViewModels with a root fragment, and shows ads and rating prompts. onCreate hides the system
 * bars, inflates the binding and measures the screen. It then builds the tabs, which set up the
 * ViewModels and the root fragment, requests a Play review and adds a banner unless ads are off. A
 * LOADING state from AmericanSoundsViewModel opens a details fragment in the container. Back
 * presses and onRateApp go through rateApp, which picks at random between the settings widget and
 * two rating dialogs; written feedback goes to Firebase Realtime Database.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.navigation.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.fragments.DetailsAmericanSoundsFragment
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.fragments.RootAmericanSoundsFragment
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel.AmericanSoundsViewModel
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel.LoadingStateAmericanSounds
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel.LoadingStateRootAmericanSounds
import com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel.RootAmericanSoundsViewModel
import com.dortarix.english15000wordwithpicture.english_sounds.common.contracts.EnglishSoundsContracts
import com.dortarix.english15000wordwithpicture.english_sounds.navigation.R
import com.dortarix.english15000wordwithpicture.english_sounds.navigation.adapter.TabPagerEnglishSoundsAdapter
import com.dortarix.english15000wordwithpicture.english_sounds.navigation.databinding.ActivityNavigationAmericanSoundsOfModuleAmericanSoundsBinding
import com.dortarix.english15000wordwithpicture.profiles.widget.SettingsWidgetFragment
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.IconRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.RatingDialog
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.AppRating
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.PreferenceUtil
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.rating_dialog.preferences.RatingThreshold
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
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
import com.google.firebase.database.FirebaseDatabase
import java.util.Random
import kotlin.properties.Delegates
import org.jetbrains.annotations.Nullable

/**
 * Fulfils the two EnglishSoundsContracts interfaces through showInterstitialAd and onRateApp at
 * the end of the class; both entry points re-check the ad gating fields or random choices on every
 * call.
 */
class NavigationEnglishSoundsActivity : AppCompatActivity(),
    EnglishSoundsContracts.GoogleMobileAdsManager,
    EnglishSoundsContracts.OnRateApp {

    /**
     * Only addFragment and showFragment go through this reference; the other methods call
     * supportFragmentManager directly, and both name the activity's fragment manager.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * The fragment currently visible in the conversations container; null until the first
     * addFragment. addFragment and showFragment hide it before showing the next one and then
     * replace it.
     */
    @Nullable
    private var activeFragment: Fragment? = null

    private lateinit var binding: ActivityNavigationAmericanSoundsOfModuleAmericanSoundsBinding
    private lateinit var rootAmericanSoundsViewModel: RootAmericanSoundsViewModel
    private lateinit var americanSoundsViewModel: AmericanSoundsViewModel
    /**
     * These two flags are always set together at the end of the first setupObservationConversation
     * run, and they block a second observer registration and a second root fragment.
     */
    private var isSetupObservationRootAmericanSoundsViewModel: Boolean = false
    private var isSetupObservationAmericanSoundsViewModel: Boolean = false

    /**
     * Assigned only in the first setupObservationConversation run; the other branch reads it only
     * after both flags are true, so it is initialised by then.
     */
    private lateinit var rootAmericanSoundsFragment: RootAmericanSoundsFragment
    private val modelFont: List<ModelFont> = ModelFont.modes
    /**
     * The font fields are read from AppPreferences once, when the activity is constructed, so a
     * change made while this instance lives shows up only in a new instance. Tab text size is
     * fontSize * fontSmaller * bestFrameSizeScreen; for example, 20 * 0.0003 * 1080 = 6.48 sp.
     */
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontBig: Float = 0.0005F
    private var fontSize: Float = AppPreferences.fontSize
    private val fontMedium: Float = 0.0004F
    private val fontSmaller: Float = 0.0003F
    private var textColor: Int = AppPreferences.textColor

    /**
     * manager and reviewInfo are filled asynchronously by initReviewFlow; launchReviewFlow needs
     * both and gives up with a warning while reviewInfo is still null.
     */
    private var manager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null
    private var bestFrameSizeScreen: Int by Delegates.notNull()

    private val TAG: String = "TopicVocabularyActivity"
    /**
     * Captured once at construction. The rating callbacks later write true to
     * AppPreferences.isRateAppPlayStore, but this field keeps its starting value for the life of
     * the instance.
     */
    private var isAlreadyRatedApp = AppPreferences.isRateAppPlayStore
    /**
     * Both ad gates are snapshots taken at construction and are shared by onCreate (banner) and
     * showInterstitialAd.
     */
    private val isAdsRemoved = AdsPreferences.isAdsRemoved()
    private val isCountriesWithoutAds = FirebaseRemoteConfigManager.isCountriesWithoutAds()
    /**
     * Kept only so onDestroy can destroy the banner; it stays null when the ad gates skip
     * initBannerAds.
     */
    private var adView: AdView? = null

    private fun addFragment(fragment: Fragment) {
        // Adding a fragment that is already added would throw IllegalStateException, so a repeated
        // call is a no-op and leaves activeFragment unchanged.
        if (fragment.isAdded) return

        // The previously active fragment is hidden in its own transaction before the new one is
        // added.
        activeFragment?.let {
            fragmentManager?.beginTransaction()?.hide(it)?.commitAllowingStateLoss()
        }

        val fragmentTransaction = fragmentManager?.beginTransaction()
        // The fragment's simple class name is its tag, so it can later be found with
        // findFragmentByTag.
        fragmentTransaction?.add(
            R.id.container_navigation_conversations_activity,
            fragment,
            fragment.javaClass.simpleName
        )
        fragmentTransaction?.setCustomAnimations(
            R.anim.design_bottom_sheet_slide_in,
            R.anim.design_bottom_sheet_slide_out
        )
        // commitAllowingStateLoss does not throw when the activity state is already saved, and
        // like the hide above it is applied asynchronously on the main thread.
        fragmentTransaction?.show(fragment)?.commitAllowingStateLoss()

        activeFragment = fragment
    }

    /**
     * Walks the TabLayout's own child views: child 0 is the strip of tab views, and each TextView
     * inside a tab view gets the chosen typeface, size and colour. It finds nothing to style until
     * TabLayoutMediator.attach has created the tabs.
     */
    private fun adjustTabFonts() {
        val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tabView.childCount) {
                val tabTextView = tabView.getChildAt(j)
                if (tabTextView is TextView) {
                    // fontStyle indexes ModelFont.modes directly, so a stored value outside that
                    // list's range throws IndexOutOfBoundsException here.
                    val roboto = ResourcesCompat.getFont(this, modelFont[fontStyle].raw)
                    with(tabTextView) {
                        typeface = roboto
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmaller * bestFrameSizeScreen)
                        setTextColor(textColor)
                    }
                }
            }
        }
    }

    /**
     * Maps a pager position to a tab title and icon. Position 0 uses the translated text, or
     * "Grammar" when Translator returns null; any other position gets an empty title and resource
     * id 0.
     */
    private fun getTabInfo(position: Int): Pair<String, Int> {
        return when (position) {
            0 -> Pair(Translator.getTranslator(FileNameTranslator.Grammar.fileName) ?: "Grammar", R.drawable.ic_american_sounds)
            else -> Pair("", 0)
        }
    }

    /**
     * LOADING is the only state that changes the UI: each LOADING value delivered opens a new
     * details fragment. Every other state, including unexpected ones caught by else, is only
     * logged.
     */
    private fun handleAmericanSoundsViewModelState(state: LoadingStateAmericanSounds) {
        when (state) {
            LoadingStateAmericanSounds.LOADING -> {
                Log.d("LoadingStateAmericanSounds", "LOADING")
                openDetailsAmericanSoundsFragment()
            }
            LoadingStateAmericanSounds.LOADED -> Log.d("LoadingStateAmericanSounds", "LOADED")
            LoadingStateAmericanSounds.LOADING_MORE -> Log.d("LoadingStateAmericanSounds", "LOADING_MORE")
            LoadingStateAmericanSounds.LOADED_MORE -> Log.d("LoadingStateAmericanSounds", "LOADED_MORE")
            else -> Log.d("LoadingStateAmericanSounds", "ERROR_UNKNOWN")
        }
    }

    /**
     * Root loading states are only logged; none of them drives navigation here.
     */
    private fun handleRootAmericanSoundsViewModelState(state: LoadingStateRootAmericanSounds) {
        when (state) {
            LoadingStateRootAmericanSounds.LOADING_ROOT -> Log.d("LoadingStateRoot", "LOADING_ROOT")
            LoadingStateRootAmericanSounds.LOADED_ROOT -> Log.d("LoadingStateRoot", "LOADED_ROOT")
            LoadingStateRootAmericanSounds.LOADED_FIRST_FIVE -> Log.d("LoadingStateRoot", "LOADED_FIRST_FIVE")
            LoadingStateRootAmericanSounds.LOADED_MORE -> Log.d("LoadingStateRoot", "LOADED_MORE")
            LoadingStateRootAmericanSounds.ERROR -> Log.d("LoadingStateRoot", "ERROR")
            LoadingStateRootAmericanSounds.LOADING_IN_PROGRESS -> Log.d("LoadingStateRoot", "LOADING_IN_PROGRESS")
            LoadingStateRootAmericanSounds.LOADED_IN_PROGRESS -> Log.d("LoadingStateRoot", "LOADED_IN_PROGRESS")
            else -> Log.d("LoadingStateRoot", "ERROR_UNKNOWN")
        }
    }

    /**
     * Only position 0 has a handler, and it runs the same setup as the initial call in
     * setupTapLayoutForConversation; selecting any other position does nothing.
     */
    private fun handleTabSelection(position: Int) {
        when (position) {
            0 -> setupObservationConversation()
        }
    }

    /**
     * If no insets controller is available the bars stay visible and nothing else happens. With
     * BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, a swipe from the screen edge shows the bars again for
     * a short while.
     */
    private fun hideSystemBars() {
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView) ?: return
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hide both the status bar and the navigation bar
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Initialises the Mobile Ads SDK, builds a standard BANNER AdView in code with the unit id
     * from AdsSetting, adds it to llContentAds and starts one load. The view is stored in adView
     * so onDestroy can release it.
     */
    private fun initBannerAds() {
        val adsSetting = AdsSetting.sharedInstance
        if (adsSetting.isTestAds) {
            MobileAds.initialize(this) {}
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
        } else {
            MobileAds.initialize(this) {}
            val requestConfiguration =
                RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        }
        val adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = adsSetting.adUnitIdBanner()
        binding.llContentAds.addView(adView)
        this.adView = adView
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.setAdListener(object : AdListener() {
            override fun onAdClicked() {
            }

            override fun onAdClosed() {
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
            }

            override fun onAdLoaded() {
            }

            override fun onAdOpened() {
            }
        })
    }

    /**
     * Each call starts a fresh interstitial load, and the ad is shown as soon as it arrives, so
     * nothing is cached between calls. A failed load is only logged, with its domain, code and
     * message.
     */
    private fun initInterstitialAds() {
        val adsSetting = AdsSetting.sharedInstance
        if (adsSetting.isTestAds) {
            MobileAds.initialize(this) {}
            MobileAds.setRequestConfiguration(RequestConfiguration.Builder().build())
        } else {
            MobileAds.initialize(this) {}
            val requestConfiguration =
                RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        }
        InterstitialAd.load(
            this,
            adsSetting.adUnitIdInterstitialTextImages(),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.show(this@NavigationEnglishSoundsActivity)
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                        }

                        override fun onAdShowedFullScreenContent() {
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error
                    var domain = loadAdError.domain
                    var code = loadAdError.code
                    var message = loadAdError.message
                    Log.d("onAdFailedToLoad", "domain: $domain, code: $code, message: $message")
                }
            })
    }

    /**
     * requestReviewFlow runs asynchronously, and on success the ReviewInfo is kept for
     * launchReviewFlow. On failure both the complete and the failure listeners run, so the error
     * is logged by each.
     */
    private fun initReviewFlow() {
        val reviewFlow = ReviewManagerFactory.create(this)
        manager = reviewFlow
        reviewFlow.requestReviewFlow()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewInfo = task.result
                    Log.d(TAG, "Review flow initialized successfully.")
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        Log.e(TAG, "Failed to initialize review flow: ${exception.localizedMessage}", exception)
                    } else {
                        Log.e(TAG, "Unknown error occurred during review flow initialization.")
                    }
                }
            }
            .addOnFailureListener { exception ->
                Log.e(TAG, "Failed to request review flow: ${exception.localizedMessage}", exception)
            }
    }

    private fun launchReviewFlow() {
        // Copying the mutable property to a local val lets Kotlin smart-cast it to non-null for
        // the launch call.
        val reviewInfo = this.reviewInfo
        if (reviewInfo == null) {
            Log.w(TAG, "ReviewInfo is null, cannot launch review flow.")
            return
        }
        // Uses the manager created in initReviewFlow; if manager is null the safe calls skip the
        // launch without logging anything.
        this.manager?.launchReviewFlow(this, reviewInfo)
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "Review flow completed successfully.")
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        Log.e(TAG, "Failed to complete review flow: ${exception.localizedMessage}", exception)
                    } else {
                        Log.e(TAG, "Review flow failed for an unknown reason.")
                    }
                }
            }
            ?.addOnFailureListener { exception ->
                Log.e(TAG, "Error during review flow launch: ${exception.localizedMessage}", exception)
            }
    }

    /**
     * apply returns the transaction and add returns that same transaction, so commit applies the
     * slide/fade animation and the add together. There is no back stack entry, and commit throws
     * IllegalStateException if the activity state is already saved.
     */
    private fun openDetailsAmericanSoundsFragment() {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.shared_slide_in,
                R.anim.shared_fade_out
            )
        }.let {
            val fragment = DetailsAmericanSoundsFragment.newInstance()
            it.add(R.id.container_navigation_english_sounds_activity, fragment)
        }.commit()
    }

    /**
     * Adds the settings widget on top of the current content in the English sounds container,
     * under the tag "SettingsFragment", with the same animations and commit rules as the details
     * fragment.
     */
    private fun openSettingsFragment() {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.shared_slide_in,
                R.anim.shared_fade_out
            )
        }.let {
            it.add(R.id.container_navigation_english_sounds_activity, SettingsWidgetFragment.newInstance(), "SettingsFragment")
        }.commit()
    }

    /**
     * For the first five calls the stored counter goes up by one and a coin flip picks between the
     * settings widget and a rating prompt; from then on only the rating prompt is possible. For
     * example, a count of 3 becomes 4 and heads opens settings unless isDoNotAskOpenWidgets is
     * set. A count of 5 is not incremented and schedules rating unless isAlreadyRatedApp is true.
     */
    private fun rateApp() {
        val number = PreferenceUtil.getNumberOfLaterButtonClicks(this)
        if (number < 5) {
            PreferenceUtil.increaseNumberOfLaterButtonClicks(this)

            if (Random().nextBoolean()) {
                if (AppPreferences.isDoNotAskOpenWidgets) return
                openSettingsFragment()
            } else {
                if (isAlreadyRatedApp) return
                scheduleRateAction()
            }
        } else {
            if (isAlreadyRatedApp) return
            scheduleRateAction()
        }
    }

    /**
     * Builds the AppRating dialog with a random icon, a 3.5-star threshold and translated texts
     * that fall back to English defaults. Written feedback goes to saveFeedbackToFirebase, and
     * pressing rate-now stores isRateAppPlayStore = true. Whether the dialog actually appears is
     * decided by showIfMeetsConditions.
     */
    private fun rateAppPlayStore() {
        val iconIdRandom = IconRating.iconRatingArray.random()
        val randomIcon = ContextCompat.getDrawable(this, iconIdRandom)

        AppRating.Builder(this)
            .setDebug(true)
            .setIconDrawable(randomIcon)
            .setRatingThreshold(RatingThreshold.THREE_AND_A_HALF)
            .setUseCustomFeedback(true)
            .setTitleText(Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName) ?: "Please rate your experience")
            .setFeedbackTitleText(Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName) ?: "We value your feedback!")
            .setNoFeedbackButtonText(Translator.getTranslator(FileNameTranslator.Cancel.fileName) ?: "Cancel")
            .setCustomFeedbackButtonText(Translator.getTranslator(FileNameTranslator.Submit.fileName) ?: "Submit")
            .setStoreRatingMessageText(Translator.getTranslator(FileNameTranslator.RatePopupMessage.fileName) ?: "Would you mind rating our app?")
            .setStoreRatingTitleText(Translator.getTranslator(FileNameTranslator.RateInThePlayStore.fileName) ?: "Rate on the App Store")
            .setMessageText(Translator.getTranslator(FileNameTranslator.RatePopupAskMessage.fileName) ?: "Do you like using this application?")
            .setRateNowButtonText(Translator.getTranslator(FileNameTranslator.RatePopupAskOk.fileName) ?: "Yes, I do")
            .setRateLaterButtonText(Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName) ?: "Remind me later")
            .setCustomFeedbackMessageText(Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName) ?: "Please write your feedback here...")
            .setConfirmButtonText(Translator.getTranslator(FileNameTranslator.Confirm.fileName) ?: "Confirm")
            .setCancelable(true)
            .setCustomFeedbackButtonClickListener { negativeButtonMessage -> this.saveFeedbackToFirebase(negativeButtonMessage) }
            .setAdditionalRateNowButtonClickListener { AppPreferences.isRateAppPlayStore = true }
            .showIfMeetsConditions()
    }

    private fun saveFeedbackToFirebase(feedback: String) {
        // The key is a random number from 0 to 10090900 inclusive. setValue on an existing child
        // replaces it, so two submissions that draw the same number keep only the later text.
        val feedbackId = (0..10090900).random().toString()

        // The catch covers only exceptions thrown while the write is being started; failures
        // reported later by the database reach the failure listener instead.
        try {
            FirebaseDatabase.getInstance()
                .getReference("user_feedback")
                .child(feedbackId)
                .setValue(feedback)
                .addOnSuccessListener {
                    Log.i(TAG, "Feedback submitted successfully with ID: $feedbackId")
                }
                .addOnFailureListener { exception ->
                    Log.e(TAG, "Failed to submit feedback: ${exception.localizedMessage}", exception)
                }
        } catch (e: Exception) {
            // Log the generic exception
            Log.e(TAG, "Unexpected error occurred while saving feedback: ${e.localizedMessage}", e)
        }
    }

    private fun scheduleRateAction() {
        // Randomly show either the custom rating dialog or the store rating dialog
        Handler(Looper.getMainLooper()).postDelayed({
            // By then back may have finished and destroyed the activity, whose window can no
            // longer show a dialog.
            if (isDestroyed) return@postDelayed
            if (Random().nextBoolean()) {
                showCustomDialogOnSession()
            } else {
                rateAppPlayStore()
            }
        }, 200)
    }

    /**
     * session defaults to 1 and threshold is 4. Any rating of 4.0 or more stores
     * isRateAppPlayStore = true, whatever thresholdCleared says; for example, 3.5 stores nothing
     * and 4.0 stores true. Form text is saved through saveFeedbackToFirebase. The "Never" label is
     * the only text here without a translation.
     */
    private fun showCustomDialogOnSession(session: Int = 1) = with(RatingDialog.Builder(this)) {
        icon(IconRating.iconRatingArray.random())
        session(session)
        threshold(4)
        title(Translator.getTranslator(FileNameTranslator.PleaseRateYourExperience.fileName) ?: "Please rate your experience", R.color.shared_primaryTextColor)
        positiveButton(Translator.getTranslator(FileNameTranslator.RatePopupLater.fileName) ?: "Remind me later", R.color.shared_colorPrimary, R.drawable.button_border)
        negativeButton("Never", R.color.shared_secondaryTextColor)
        formTitle(Translator.getTranslator(FileNameTranslator.FeedbackTitle.fileName) ?: "We value your feedback!")
        formHint(Translator.getTranslator(FileNameTranslator.PleaseWriteYourCommentsSuggestionsFeedbackHere.fileName) ?: "Please write your feedback here...")
        formSubmitText(Translator.getTranslator(FileNameTranslator.Submit.fileName) ?: "Submit")
        formCancelText(Translator.getTranslator(FileNameTranslator.Cancel.fileName) ?: "Cancel")
        onRatingChanged { rating, thresholdCleared ->
            Log.i(TAG, "Rating changed: $rating, threshold cleared: $thresholdCleared")
            if (rating >= 4.0F) {
                AppPreferences.isRateAppPlayStore = true
            }
        }
        onRatingBarFormSubmit { feedback -> saveFeedbackToFirebase(feedback.toString()) }
        build().show()
    }

    private fun showFragment(fragment: Fragment?) {
        // A null fragment, or the one already active, is ignored, so a repeated setup call is
        // harmless.
        if (fragment == null || fragment == activeFragment) return

        // As in addFragment, the previously active fragment is hidden in its own transaction.
        activeFragment?.let {
            // commitNow applies the hide and the show synchronously, in order, but unlike
            // addFragment it throws if the activity state is already saved.
            fragmentManager?.beginTransaction()?.hide(it)?.commitNow()
        }

        fragmentManager?.beginTransaction()?.let {
            it.show(fragment)
            it.commitNow()
        }

        activeFragment = fragment
    }

    private fun setupObservationConversation() {
        // Both flags are set together in the else branch, so once setup has run this condition is
        // true and later calls only show the existing root fragment.
        if (isSetupObservationRootAmericanSoundsViewModel && isSetupObservationAmericanSoundsViewModel) {
            showFragment(rootAmericanSoundsFragment)
        } else {
            // ViewModelProvider(this) returns the same instances across configuration changes,
            // while the flags and fragment fields start fresh in each new activity instance.
            rootAmericanSoundsViewModel = ViewModelProvider(this)[RootAmericanSoundsViewModel::class.java]
            americanSoundsViewModel = ViewModelProvider(this)[AmericanSoundsViewModel::class.java]
            // The observers use the activity as lifecycle owner, so they are removed on destroy.
            // They are attached before initializeData, so state changes that call triggers reach
            // the handlers.
            rootAmericanSoundsViewModel.loadingState.observe(this) { handleRootAmericanSoundsViewModelState(it) }
            americanSoundsViewModel.loadingState.observe(this) { handleAmericanSoundsViewModelState(it) }
            rootAmericanSoundsFragment = RootAmericanSoundsFragment()
            addFragment(rootAmericanSoundsFragment)
            // The root fragment has already been added asynchronously when data loading starts;
            // only the flag assignments below follow it.
            rootAmericanSoundsViewModel.initializeData()
            isSetupObservationRootAmericanSoundsViewModel = true
            isSetupObservationAmericanSoundsViewModel = true
        }
    }

    private fun setupTapLayoutForConversation() {
        // The pager is shown, while the tab layout and the conversations container are hidden; the
        // tab layout is still fully configured, because the mediator and the font styling need it.
        binding.tabsViewpager.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.GONE
        binding.containerNavigationConversationsActivity.visibility = View.GONE

        with(binding.tabLayout) {
            setBackgroundColor(ContextCompat.getColor(this@NavigationEnglishSoundsActivity, android.R.color.white))
            setTabTextColors(ContextCompat.getColorStateList(this@NavigationEnglishSoundsActivity, android.R.color.black))
            isInlineLabel = true
        }

        // Setup ViewPager
        val adapter = TabPagerEnglishSoundsAdapter(supportFragmentManager, lifecycle, 1)
        // isUserInputEnabled = false disables swiping between pages, so pages change only through
        // the tab layout or code.
        with(binding.tabsViewpager) {
            this.adapter = adapter
            isUserInputEnabled = false
        }

        // Tab Layout Mediator
        TabLayoutMediator(binding.tabLayout, binding.tabsViewpager) { tab, position ->
            val (title, iconRes) = getTabInfo(position)
            tab.text = title
            tab.icon = ContextCompat.getDrawable(this, iconRes)
        }.attach()

        // Customize tab layout
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // This must come after attach, because adjustTabFonts styles only tab views that already
        // exist.
        adjustTabFonts()

        // Listen for tab changes
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                handleTabSelection(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        // Select the first tab by default
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))

        // This setup does not depend on onTabSelected firing for the selectTab call above; if both
        // run, the flags make the second run call showFragment, which returns because the root
        // fragment is already active.
        setupObservationConversation()
    }

    /**
     * Handles the back button press event.
     *
     * Runs the default back navigation, removes every fragment still attached
     * to the activity and then performs the custom action for rating the app.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        // Remove all fragments still attached
        val fragmentList = supportFragmentManager.fragments
        // Each removal is a separate asynchronous commit covering every fragment the manager
        // lists, including the root, details and settings fragments; commit throws if the state
        // has already been saved.
        for (f in fragmentList) {
            supportFragmentManager.beginTransaction().remove(f).commit()
        }

        // rateApp runs after the default back handling, so a prompt it schedules may find the
        // activity finishing; the delayed task checks isDestroyed for that.
        rateApp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = this.window
        if (window != null) {
            // The window attributes are set to MATCH_PARENT in both directions before the content
            // view is installed.
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
        /** hide status bar and bottom navigation bar */
        hideSystemBars()
        /** keep screen on */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Initialize view binding
        binding = ActivityNavigationAmericanSoundsOfModuleAmericanSoundsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before setupTapLayoutForConversation, which reads the value through
        // adjustTabFonts.
        bestFrameSizeScreen = bestFrameSizeScreen()
        setupTapLayoutForConversation()

        initReviewFlow()

        // Only the banner is skipped here; the tabs, the fragments and the review request are
        // already set up.
        if (isAdsRemoved || isCountriesWithoutAds) return

        initBannerAds()
    }

    override fun onDestroy() {
        // Released before super.onDestroy while the banner is still attached; adView is null when
        // no banner was created.
        adView?.destroy()
        super.onDestroy()
    }

    /**
     * A coin flip between the random prompt logic of rateApp and the Play in-app review, which is
     * launched 200 ms later on the main thread and needs initReviewFlow to have finished by then.
     */
    override fun onRateApp() {
        // Randomly either run the rating logic or launch the in-app review flow
        if (Random().nextBoolean()) {
            rateApp()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({ launchReviewFlow() }, 200)
        }
    }

    override fun showInterstitialAd() {
        // Uses the same construction-time gates as the banner in onCreate, so removing ads or a
        // country exclusion also stops interstitial loads.
        if (isAdsRemoved || isCountriesWithoutAds) return

        initInterstitialAds()
    }

}
