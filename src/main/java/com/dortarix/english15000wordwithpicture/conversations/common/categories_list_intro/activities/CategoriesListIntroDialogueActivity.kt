/*
 * Hosts the categories intro screen full screen with the system bars hidden, and keeps the screen
 * on. onCreate reads the DATA_ROOT_PATH extra and hands it to a
 * CategoriesIntroDialogueDataViewModel. It watches that ViewModel's loading state, asks for the
 * first pages and then adds the categories fragment. A banner ad loads at start and an
 * interstitial loads on request, but only when neither AdsPreferences nor the remote config turns
 * ads off. The showDictionary callback opens a dictionary fragment in a second container on the
 * back stack.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.activities

import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.conversations.common.R
import com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.fragments.CategoriesIntroDialogueFragment
import com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.viewmodel.CategoriesIntroDialogueDataViewModel
import com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.viewmodel.LoadingCategoriesIntroDialogueDataViewModel
import com.dortarix.english15000wordwithpicture.conversations.common.contracts.ConversationsContracts
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.ActivityCategoriesListIntroDialogueOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.dictionaries.dictionary.fragments.HolderDictionaryFragment
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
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
import kotlin.properties.Delegates

/**
 * Answers the showDictionary and showInterstitialAd callbacks of the two contracts it implements,
 * so callers reach the dictionary and interstitial ads through this activity.
 */
class CategoriesListIntroDialogueActivity : AppCompatActivity(),
    VocabulariesContracts.DictionaryHandler,
    ConversationsContracts.GoogleMobileAdsManager {
    private lateinit var binding: ActivityCategoriesListIntroDialogueOfModuleCommonBinding
    /**
     * The fragment last added or shown in the main container. addFragment and showFragment both
     * update it, and showFragment does nothing when asked for this same fragment.
     */
    private var activeFragment: Fragment? = null


    /**
     * Set by processIntentExtras and read in setupObservationConversation, so that order is
     * required. Reading this lateinit before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataRootPath: String

    //ViewModels
    private lateinit var categoriesIntroDialogueDataViewModel: CategoriesIntroDialogueDataViewModel

    //fragments
    private lateinit var categoriesIntroDialogueFragment: CategoriesIntroDialogueFragment
    private val fragmentManager = supportFragmentManager

    //shared preferences
    private val modelFont = ModelFont.modes
    /**
     * These preference values are copied once when the activity is constructed, so this instance
     * does not see later changes to AppPreferences.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor
    private var fontBig = 0.0005F
    private val fontMedium = 0.0004F
    private val fontSmaller = 0.0003F


    /**
     * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns it.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()

    //utils
    private var isSetupObservationCategoriesIntroDialogueDataViewModel = false
    private var adView: AdView? = null
    /**
     * Both flags are read once at construction. Both must be false before onCreate loads a banner
     * or showInterstitialAd loads an interstitial.
     */
    private val isAdsRemoved = AdsPreferences.isAdsRemoved()
    private val isCountriesWithoutAds = FirebaseRemoteConfigManager.isCountriesWithoutAds()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the window layout to MATCH_PARENT in both directions. Assigning attributes back
        // is the step that applies the change to the window.
        this.window?.apply {
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = layoutParams
        }
        hideSystemBars()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The binding must be inflated and set as content before initBannerAds, which adds the ad
        // view into binding.llContentAds.
        binding = ActivityCategoriesListIntroDialogueOfModuleCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bestFrameSizeScreen = bestFrameSizeScreen(this)

        // Must run before setupObservationConversation, which passes dataRootPath to the
        // ViewModel.
        processIntentExtras()
        setupObservationConversation()

        if (!isAdsRemoved && !isCountriesWithoutAds) {
            initBannerAds()
        }
    }

    override fun onDestroy() {
        // Releases the banner's resources and drops the reference before the activity is torn
        // down. This is a no-op when no banner was created because ads were off.
        adView?.destroy()
        adView = null
        super.onDestroy()
    }

    /**
     * Returns early for a fragment that is already added, such as one the FragmentManager
     * restored. Otherwise it adds the fragment with its simple class name as tag, which is the tag
     * setupObservationConversation looks up. commitAllowingStateLoss lets the commit go through
     * even after state has been saved.
     */
    private fun addFragment(fragment: Fragment) {
        if (fragment.isAdded)
            return

        activeFragment?.let {
            fragmentManager.beginTransaction()
                .hide(it)
        }

        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.design_bottom_sheet_slide_in,
                R.anim.design_bottom_sheet_slide_out
            )
            .add(
                R.id.container_categories_intro_dialogue_activity,
                fragment,
                fragment.javaClass.simpleName
            )
            .show(fragment)
            .commitAllowingStateLoss()

        activeFragment = fragment
    }

    /**
     * Every loading state is only logged under the same tag. The else branch covers any value
     * other than the five listed.
     */
    private fun handleCategoriesIntroDialogueState(
        state: LoadingCategoriesIntroDialogueDataViewModel
    ) {
        when (state) {
            LoadingCategoriesIntroDialogueDataViewModel.LOADING -> {
                Log.d("LoadingCategoriesIntroDialogueDataViewModel", "LOADING")
            }

            LoadingCategoriesIntroDialogueDataViewModel.LOADED -> {
                Log.d("LoadingCategoriesIntroDialogueDataViewModel", "LOADED")
            }

            LoadingCategoriesIntroDialogueDataViewModel.LOADED_FIRST_FIVE_MODEL -> {
                Log.d(
                    "LoadingCategoriesIntroDialogueDataViewModel",
                    "LOADED_FIRST_FIVE_MODEL"
                )

            }

            LoadingCategoriesIntroDialogueDataViewModel.LOADED_MORE -> {
                Log.d(
                    "LoadingCategoriesIntroDialogueDataViewModel",
                    "LOADED_MORE"
                )
            }

            LoadingCategoriesIntroDialogueDataViewModel.ERROR -> {
                Log.d(
                    "LoadingCategoriesIntroDialogueDataViewModel",
                    "ERROR"
                )
            }

            else -> {
                Log.d(
                    "LoadingCategoriesIntroDialogueDataViewModel",
                    "ERROR_UNKNOWN"
                )
            }
        }
    }

    private fun hideSystemBars() {
        // The controller may be null, and then the bars stay visible. When hidden, a swipe brings
        // them back only for a short time.
        ViewCompat.getWindowInsetsController(this.window.decorView)?.apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Both branches initialize MobileAds. The test branch stores a default RequestConfiguration in
     * AdsSetting, while the live branch applies it through MobileAds. The banner is kept in adView
     * so onDestroy can destroy it.
     */
    private fun initBannerAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this) {}
            AdsSetting.sharedInstance.requestConfigurationTestDevices = RequestConfiguration.Builder().build()
        } else {
            MobileAds.initialize(this) {}
            val requestConfiguration = RequestConfiguration.Builder()
                .build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        }
        // Create a new ad view.
        val mAdView = AdView(this)
        adView = mAdView
        mAdView.setAdSize(AdSize.BANNER)
        mAdView.setAdUnitId(AdsSetting.sharedInstance.adUnitIdBanner())
        binding.llContentAds.addView(mAdView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // Set an AdListener on the AdView to respond to lifecycle events.
        mAdView.adListener = object : AdListener() {

            override fun onAdOpened() {
            }

            override fun onAdClicked() {
            }

            override fun onAdClosed() {
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {}

            override fun onAdLoaded() {
            }
        }

    }


    /**
     * Runs on every showInterstitialAd call while ads are allowed. Each call initializes MobileAds
     * and loads a fresh interstitial, which is shown as soon as it loads.
     */
    private fun initInterstitialAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(this) {}
            AdsSetting.sharedInstance.requestConfigurationTestDevices = RequestConfiguration.Builder().build()
        } else {
            MobileAds.initialize(this) {}
            val requestConfiguration = RequestConfiguration.Builder()
                .build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        }
        var adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            this,
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.show(this@CategoriesListIntroDialogueActivity)
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {

                        override fun onAdShowedFullScreenContent() {
                        }

                        override fun onAdDismissedFullScreenContent() {
                        }
                    }
                }

                // A failed load only logs the error's domain, code and message, so the user sees
                // nothing.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    val domain: String = loadAdError.domain
                    val code: Int = loadAdError.code
                    val message: String = loadAdError.message
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: $domain, code: $code, message: $message"
                    )
                }

            })
    }


    private fun processIntentExtras() {
        intent.extras?.apply {
            // Falls back to an empty path when the intent has no DATA_ROOT_PATH key.
            dataRootPath = this.getString(
                "DATA_ROOT_PATH",
                ""
            )
        }

    }

    /**
     * Passes the word and dictionary type straight to showDictionaryFragment.
     */
    override fun showDictionary(
        word: String,
        dataDictionaryType: DataDictionaryType
    ) {
        showDictionaryFragment(word, dataDictionaryType)
    }

    override fun showInterstitialAd() {
        if (!isAdsRemoved && !isCountriesWithoutAds) {
            initInterstitialAds()
        }
    }

    /**
     * Adds a new HolderDictionaryFragment to the dictionary container on each call, tagged and on
     * the back stack as "DictionaryFragment", so Back pops it. Two calls stack two instances.
     */
    private fun showDictionaryFragment(
        word: String,
        dataDictionaryType: DataDictionaryType
    ) {

        supportFragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(
                R.anim.shared_slide_in,
                R.anim.shared_fade_out
            )
            add(
                R.id.container_categories_intro_dialogue_activity_for_dictionary,
                HolderDictionaryFragment.newInstance(
                    word = word,
                    dataDictionaryType = dataDictionaryType

                ),
                "DictionaryFragment"
            )
            addToBackStack("DictionaryFragment")
        }?.commit()
            ?: Log.e("showDictionaryFragment", "Context is not a FragmentActivity")

    }

    /**
     * Null and the fragment that is already active are ignored. commitNow applies the show
     * synchronously before activeFragment is updated.
     */
    private fun showFragment(fragment: Fragment?) {
        if (fragment != null && fragment != activeFragment) {
            activeFragment?.let {
                fragmentManager.beginTransaction()
                    .hide(it)
            }

            fragmentManager.beginTransaction()
                .show(fragment)
                .commitNow()

            activeFragment = fragment
        }
    }



    /**
     * The first call on this instance wires the ViewModel and adds the fragment, and later calls
     * only reshow it. The flag is an instance field, so a recreated activity runs setup again and
     * relies on the tag lookup to reuse a restored fragment.
     */
    private fun setupObservationConversation() {

        if (isSetupObservationCategoriesIntroDialogueDataViewModel.not()) {

            val restoredFragment = fragmentManager.findFragmentByTag(
                CategoriesIntroDialogueFragment::class.java.simpleName
            ) as? CategoriesIntroDialogueFragment
            // ViewModelProvider(this) returns the same ViewModel across configuration changes,
            // which is why dataPage may still hold pages here.
            categoriesIntroDialogueDataViewModel =
                ViewModelProvider(this)[CategoriesIntroDialogueDataViewModel::class.java]
            categoriesIntroDialogueDataViewModel.apply {
                // The activity is the lifecycle owner, so states arrive only while it is started.
                // The !! throws if the LiveData ever emits null.
                loadingStateCategoriesIntroDialogue.observe(
                    this@CategoriesListIntroDialogueActivity
                ) { state ->
                    handleCategoriesIntroDialogueState(state!!)
                }
                // The path is handed over before initPages, so the request uses this path.
                setDataRootPath(this@CategoriesListIntroDialogueActivity.dataRootPath)
                // This first page request is sent once, and not again when the categories
                // fragment is restored with the pages still held here.
                if (restoredFragment == null || dataPage.value == null) this.initPages(0, 10)
            }

            // Reuses the restored fragment when one exists. addFragment then returns early if that
            // fragment is already added, and activeFragment stays null.
            categoriesIntroDialogueFragment =
                restoredFragment ?: CategoriesIntroDialogueFragment.newInstance()
            addFragment(categoriesIntroDialogueFragment)
            // Set only after the fragment is added, so any later call goes to the showFragment
            // branch.
            isSetupObservationCategoriesIntroDialogueDataViewModel = true
        } else {
            showFragment(categoriesIntroDialogueFragment)
        }
    }

}
