/*
 * Hosts the sentence-examples screen in a full-screen window. On creation it inflates the layout,
 * sets up SentenceExamplesViewModel and places SentencesExamplesFragment in the main container,
 * then starts a banner ad unless ads are removed or the country is one without ads. The
 * ViewModel's loading states are only written to the debug log. Through the dictionary contract,
 * callers can stack a HolderDictionaryFragment in a second container with a back-stack entry.
 * Through the ads contract, they can load and show an interstitial under the same two ad checks.
 * addFragment and showFragment share activeFragment to know which fragment is visible in the main
 * container.
 */
package com.dortarix.english15000wordwithpicture.conversations.sentences_examples.activities

import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.conversations.common.contracts.ConversationsContracts
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.R
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.databinding.ActivitySentenceExamplesOfModuleSentenceExamplesBinding
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.fragments.SentencesExamplesFragment
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.viewmodel.LoadingStateSentenceExamplesViewModel
import com.dortarix.english15000wordwithpicture.conversations.sentences_examples.viewmodel.SentenceExamplesViewModel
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
 * Implements both contracts itself, so a caller holding it as DictionaryHandler or
 * GoogleMobileAdsManager reaches showDictionary or showInterstitialAd here.
 */
class SentenceExamplesActivity: AppCompatActivity(), VocabulariesContracts.DictionaryHandler, ConversationsContracts.GoogleMobileAdsManager {

    private val modelFont: List<ModelFont> = ModelFont.modes

    private lateinit var binding: ActivitySentenceExamplesOfModuleSentenceExamplesBinding

    private val fragmentManager: FragmentManager = supportFragmentManager

    /**
     * Set at the end of the first setupObservationSentenceExamplesViewModel run, so the observer
     * and the fragment are created only once per activity instance.
     */
    private var isSetupObservationSentenceExamplesViewModel = false

    /**
     * The fragment currently shown in the main container, or null until addFragment or
     * showFragment assigns one; showFragment compares against it to skip redundant transactions.
     */
    private var activeFragment: Fragment? = null

    private lateinit var sentencesExamplesFragment: SentencesExamplesFragment
    private lateinit var sentenceExamplesViewModel: SentenceExamplesViewModel

    // Предоставляет текущий выбранный шрифт
    private var fontStyle: Int = AppPreferences.fontStyle
    // Предоставляет размер текста
    private var fontSize: Float = AppPreferences.fontSize
    // Предоставляет цвет текста
    private var textColor: Int = AppPreferences.textColor

    // Делитель размера текста
    private var fontBig = 0.00050f  // размер текста больше
    private val fontMedium = 0.00040f
    private val fontSmaller = 0.00030f

    // Устанавливается в onCreate
    private var bestFrameSizeScreen by Delegates.notNull<Int>()

    // При инициализации устанавливается значение подписки false/true
    private val isAdsRemoved: Boolean = AdsPreferences.isAdsRemoved()

    // При инициализации устанавливается значение страны false/true
    private val isCountriesWithoutAds: Boolean = FirebaseRemoteConfigManager.isCountriesWithoutAds()
    /**
     * Kept so onDestroy can destroy the banner; stays null when initBannerAds never runs.
     */
    private var bannerAdView: AdView? = null

    private fun addFragment(fragment: Fragment) {

        // A fragment that is already attached, such as one the FragmentManager restored after
        // recreation, is not added again, and returning here also leaves activeFragment unchanged.
        if (fragment.isAdded) return

        activeFragment?.let {
            fragmentManager.beginTransaction().hide(it)
        }

        fragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.design_bottom_sheet_slide_in,
                R.anim.design_bottom_sheet_slide_out,
            )
            // The tag is the class simple name, which setupObservationSentenceExamplesViewModel
            // looks up after recreation; changing one tag without the other would lead to a second
            // copy being added.
            add(R.id.container_sentence_examples_activity, fragment, fragment.javaClass.simpleName)
            show(fragment)
            // commitAllowingStateLoss runs the transaction even after state was saved, at the cost
            // of losing it if the activity is then restored; the commit is asynchronous, unlike
            // the commitNow in showFragment.
            commitAllowingStateLoss()
        }
        activeFragment = fragment
    }

    /**
     * Every state, including any caught by else, only produces a debug log under one tag, and
     * nothing on screen changes.
     */
    private fun handleSentenceExamplesState(state: LoadingStateSentenceExamplesViewModel) {
        when (state) {
            LoadingStateSentenceExamplesViewModel.LOADING -> Log.d(
                "LoadingStateSentenceExamplesViewModel",
                "LOADING"
            )

            LoadingStateSentenceExamplesViewModel.LOADED -> Log.d(
                "LoadingStateSentenceExamplesViewModel",
                "LOADED"
            )

            LoadingStateSentenceExamplesViewModel.LOADED_MORE -> Log.d(
                "LoadingStateSentenceExamplesViewModel",
                "LOADED_MORE"
            )

            LoadingStateSentenceExamplesViewModel.ERROR -> Log.d(
                "LoadingStateSentenceExamplesViewModel",
                "ERROR"
            )

            LoadingStateSentenceExamplesViewModel.LOADING_EXAMPLE_AUDIO -> Log.d(
                "LoadingStateSentenceExamplesViewModel",
                "LOADING_EXAMPLE_AUDIO"
            )

            LoadingStateSentenceExamplesViewModel.LOADED_EXAMPLE_AUDIO -> Log.d(
                "LoadingStateSentenceExamplesViewModel",
                "LOADED_EXAMPLE_AUDIO"
            )

            LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO -> Log.d(
                "LoadingStateSentenceExamplesViewModel",
                "ERROR_EXAMPLE_AUDIO"
            )

            else -> Log.d("LoadingStateSentenceExamplesViewModel", "ERROR_UNKNOWN")
        }
    }

    // Скрываем информацию StatusBar
    private fun hideSystemBars() {
        // With no controller available, the method returns and the system bars stay as they are.
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView) ?: return
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hide both the status bar and the navigation bar
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    // Запускает рекламу banner
    private fun initBannerAds() {

        // In test mode the device IDs from AdsSetting go into the request configuration; otherwise
        // an empty configuration is set. MobileAds.initialize is requested on every call, with an
        // empty completion listener.
        if (AdsSetting.sharedInstance.isTestAds) {

            MobileAds.initialize(this) { }

            val requestConfiguration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                .build()

            MobileAds.setRequestConfiguration(requestConfiguration)
        } else {

            MobileAds.initialize(this) { }

            val requestConfiguration = RequestConfiguration.Builder()
                .build()

            MobileAds.setRequestConfiguration(requestConfiguration)
        }

        val adSize = AdSize.BANNER
        // A new AdView is created and appended to llContentAds on each call; onCreate is the only
        // caller.
        val bannerAdView = AdView(this)

        bannerAdView.setAdSize(adSize)
        bannerAdView.setAdUnitId(AdsSetting.sharedInstance.adUnitIdBanner())
        binding.llContentAds.addView(bannerAdView)
        // Stored in the field so onDestroy can release it.
        this.bannerAdView = bannerAdView

        val adRequest = AdRequest.Builder().build()
        bannerAdView.loadAd(adRequest)

        // All callbacks are empty, so a failed load, a click or a close has no effect on the
        // layout.
        bannerAdView.adListener = object : AdListener() {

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

        }
    }

    // Запускает рекламу interstitial
    private fun initInterstitialAds() {

        // Same MobileAds setup as initBannerAds, repeated on every interstitial request.
        if (AdsSetting.sharedInstance.isTestAds) {

            MobileAds.initialize(this) { }

            val requestConfiguration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                .build()

            MobileAds.setRequestConfiguration(requestConfiguration)

        } else {

            MobileAds.initialize(this) { }

            val requestConfiguration = RequestConfiguration.Builder()
                .build()

            MobileAds.setRequestConfiguration(requestConfiguration)
        }

        val adRequest = AdRequest.Builder().build()

        // Each call starts a new load from the text-images unit; no loaded ad is kept, so every
        // showInterstitialAd waits for a fresh load.
        InterstitialAd.load(this, AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(), adRequest, object : InterstitialAdLoadCallback() {

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                val errorDomain = loadAdError.domain
                val errorCode = loadAdError.code
                val errorMessage = loadAdError.message

                // A failed load is only logged with its domain, code and message, and no retry is
                // made.
                Log.d("onAdFailedToLoad", "domain: $errorDomain, code: $errorCode, message: $errorMessage")

            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {

                // The ad is shown as soon as loading finishes, so the delay before it appears
                // equals the load time.
                interstitialAd.show(this@SentenceExamplesActivity)
                interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {

                    override fun onAdDismissedFullScreenContent() {
                    }

                    override fun onAdShowedFullScreenContent() {
                    }
                })
            }
        })
    }

    private fun setupObservationSentenceExamplesViewModel() {

        if (!isSetupObservationSentenceExamplesViewModel) {

            // A provider scoped to this activity returns the same ViewModel after configuration
            // changes, so dataPage may already hold pages from before recreation.
            sentenceExamplesViewModel = ViewModelProvider(this)[SentenceExamplesViewModel::class.java]

            sentenceExamplesViewModel.loadingStateSentenceExamplesViewModel.observe(this) { state ->
                handleSentenceExamplesState(state)
            }

            // After recreation the FragmentManager has already re-added the fragment under the tag
            // set in addFragment, so it is reused rather than duplicated.
            val restoredFragment = fragmentManager.findFragmentByTag(
                SentencesExamplesFragment::class.java.simpleName
            ) as? SentencesExamplesFragment

            // The first page request passes 0 and 25. It is not sent again when the examples
            // fragment is restored with the pages still held in the ViewModel.
            if (restoredFragment == null || sentenceExamplesViewModel.dataPage.value == null) {
                sentenceExamplesViewModel.initPages(0, 25)
            }

            // addFragment then receives this fragment either way; for a restored one it returns at
            // once because isAdded is true.
            sentencesExamplesFragment = restoredFragment ?: SentencesExamplesFragment()

            addFragment(sentencesExamplesFragment)

            isSetupObservationSentenceExamplesViewModel = true
        } else {

            // Reached only when the flag is already set, and shows the fragment kept from the
            // first call.
            showFragment(sentencesExamplesFragment)
        }
    }

    private fun showDictionaryFragment (word: String, dataDictionaryType: DataDictionaryType) {

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        if (fragmentTransaction != null) {
            fragmentTransaction.setCustomAnimations(R.anim.shared_slide_in, R.anim.shared_fade_out)
            // Each call adds a new HolderDictionaryFragment in its own container with the same
            // tag, so two requests stack two dictionaries over the examples.
            fragmentTransaction.add(
                R.id.container_sentence_examples_activity_for_dictionary,
                HolderDictionaryFragment.newInstance(word, dataDictionaryType), "DictionaryFragment"
            )
            // The back-stack entry lets the back button remove the dictionary, leaving the
            // examples fragment underneath untouched.
            fragmentTransaction.addToBackStack("DictionaryFragment")
            // A plain commit is asynchronous and, unlike the commitAllowingStateLoss in
            // addFragment, throws if called after the activity has saved its state.
            fragmentTransaction.commit()
            return
        }
        Log.e("showDictionaryFragment", "Context is not a FragmentActivity")
    }

    private fun showFragment(fragment: Fragment?) {

        if (fragment == null) return

        // A null fragment, or one that is already active, needs no transaction.
        if (fragment == activeFragment) return

        activeFragment?.let {
            fragmentManager.beginTransaction().hide(it)
        }

        fragmentManager.beginTransaction().apply {
            show(fragment)
            // commitNow applies the show synchronously, so the visible fragment matches
            // activeFragment as soon as this returns; no back-stack entry is added, which
            // commitNow would not allow.
            commitNow()
        }

        activeFragment = fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stretches the window to match the parent in both directions before any content is set.
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }

        hideSystemBars()
        // Keeps the display on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding =
            ActivitySentenceExamplesOfModuleSentenceExamplesBinding.inflate(layoutInflater)
        // The layout must be set before fragment setup and the banner, because both rely on views
        // inside it: the fragment container and llContentAds.
        setContentView(binding.root)

        // Получаем размеры экрана
        bestFrameSizeScreen = this.bestFrameSizeScreen()

        // Runs on every creation, including recreation, where the restored-fragment check stops a
        // second page request if the ViewModel still holds pages.
        setupObservationSentenceExamplesViewModel()

        // Запускаем рекламу
        if (!isAdsRemoved && !isCountriesWithoutAds) initBannerAds()
    }

    override fun onDestroy() {
        // The banner is destroyed before super so its resources are released; the ?. skips this
        // when no banner was created.
        bannerAdView?.destroy()
        super.onDestroy()
    }

    // Отправляет данные на отрисовку словарю
    override fun showDictionary(word: String, dataDictionaryType: DataDictionaryType) {

        // Отрисовываем словарь
        showDictionaryFragment(word, dataDictionaryType)
    }

    // Запускает рекламу interstitial
    override fun showInterstitialAd() {

        // Both flags are read once when the activity is constructed, so a later purchase or config
        // change only takes effect in a new instance.
        if (!isAdsRemoved && !isCountriesWithoutAds) initInterstitialAds()

    }
}
