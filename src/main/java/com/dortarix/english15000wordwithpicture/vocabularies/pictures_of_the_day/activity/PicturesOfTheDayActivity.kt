/*
 * Full-screen activity that hosts the pictures-of-the-day fragment and, for users who have neither
 * removed ads nor purchased, a banner and interstitial ads. onCreate first fills the screen, hides
 * the system bars and keeps the screen on. It then inflates the layout, obtains the view model and
 * starts its load on the IO dispatcher, and places the fragment in the main container. As
 * dictionary handler it slides a DictionaryFragment into a separate container on the back stack.
 * As ads manager it requests an interstitial that is shown the moment it loads.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.pictures_of_the_day.activity

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdUnitIds
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsRemoved
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.RequestConfiguration.PublisherPrivacyPersonalizationState
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.internal.mlkit_common.FrameSize

import config.ConfigDefaults

import databinding.ActivityPicturesOfTheDayBinding

import dictionary.DictionaryFragment

import factory.ViewModelFactory

import features.FeatureFlags

import fragment.PicturesOfTheDayFragment

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import viewmodel.PicturesOfTheDayViewModel

class PicturesOfTheDayActivity : AppCompatActivity(), VocabulariesContracts.DictionaryHandler,
    VocabulariesContracts.GoogleMobileAdsManager {

    private lateinit var binding: ActivityPicturesOfTheDayBinding
    private lateinit var picturesOfTheDayFragment: PicturesOfTheDayFragment

    private lateinit var picturesOfTheDayViewModel: PicturesOfTheDayViewModel

    /**
     * Starts false on every new instance, including one the system recreates, and selects which
     * branch of onCreate sets up the fragment.
     */
    private var initialized = false
    /**
     * Holds the fragment last placed on screen so it can be dealt with before another is shown; it
     * starts null, so the first setup skips that step.
     */
    private var currentFragment: Fragment? = null
    private val fragmentManager: FragmentManager = supportFragmentManager

    private val dataItems = ModelFont.listFonts()

    /**
     * Runs during construction, before onCreate, so the saved theme, font and language settings
     * are read before any view is built.
     */
    init {
        ConfigDefaults.readThemeSetting()
        ConfigDefaults.readFontSetting()
        ConfigDefaults.readLanguageSetting()
    }

    /**
     * Delegates.notNull throws if this is read before onCreate assigns it.
     */
    private var bestFrameSizeScreen: Int by Delegates.notNull()
    /**
     * Both flags are read once at construction; ads are requested only when both are false.
     */
    private val adsRemoved = AdsRemoved.isAdsRemoved()
    private val purchased = FeatureFlags.isPurchased()

    /**
     * Initializes the ads SDK and sets default personalization, then requests an interstitial for
     * this activity's unit id. The ad is shown from onAdLoaded, so it appears as soon as loading
     * finishes, and nothing is shown if loading fails.
     */
    fun loadAds() {
        MobileAds.initialize(
            this
        ) {}
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState.DEFAULT)
                .build()
        )

        InterstitialAd.load(
            this,
            AdUnitIds.interstitialAdUnitId(),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.show(this@PicturesOfTheDayActivity)
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The attributes are copied out, changed and assigned back, because reassigning
        // window.attributes is what applies the new match-parent size.
        window?.let {
            val layoutP = window.attributes
            layoutP.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutP.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutP
        }

        val windowInsetsControllerCompat =
            ViewCompat.getWindowInsetsController(window.decorView)
        // Hides the status and navigation bars; with BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE a swipe
        // brings them back briefly before they hide again.
        windowInsetsControllerCompat?.let {
            it.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            it.hide(WindowInsetsCompat.Type.systemBars())
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The content view must be set before any fragment transaction so that
        // main_fragment_container_view exists.
        binding = ActivityPicturesOfTheDayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bestFrameSizeScreen = FrameSize.ofScreen(this)

        fun initPicturesOfTheDayFragment() {
            // The factory runs only when the store holds no PicturesOfTheDayViewModel, so a
            // recreated activity receives the existing instance and the data it already loaded.
            picturesOfTheDayViewModel = ViewModelProvider(
                viewModelStore,
                ViewModelFactory { PicturesOfTheDayViewModel(application) },
                defaultViewModelCreationExtras
            )[PicturesOfTheDayViewModel::class]

            // The observer is tied to this activity's lifecycle, and its empty body leaves
            // reported errors unhandled here.
            picturesOfTheDayViewModel.errors.observe(
                this@PicturesOfTheDayActivity
            ) { }

            // Launched in viewModelScope on the IO dispatcher, so the load continues across
            // activity recreation and is cancelled only when the view model is cleared.
            picturesOfTheDayViewModel.viewModelScope.launch(Dispatchers.IO) {
                picturesOfTheDayViewModel.loadPicturesOfTheDay()
            }

            // The lookup uses the class simple name, the same tag passed when the fragment is
            // placed, so a restored instance is reused instead of creating a duplicate.
            picturesOfTheDayFragment = (fragmentManager.findFragmentByTag(
                PicturesOfTheDayFragment::class.java.simpleName
            ) as? PicturesOfTheDayFragment) ?: PicturesOfTheDayFragment()

            // A fragment restored after recreation is already added, so only a new one is added here.
            if (!picturesOfTheDayFragment.isAdded) {
                // Skipped on the first setup because currentFragment is still null.
                currentFragment?.let {
                    fragmentManager.beginTransaction().apply {
                        l(it)
                        i(true, true)
                    }
                }
                // The fade animations apply on enter and exit; the zero pop arguments mean no
                // animation plays when this entry is popped.
                fragmentManager.beginTransaction().also {
                    it.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        0,
                        0
                    )
                    it.d(R.id.main_fragment_container_view, picturesOfTheDayFragment, PicturesOfTheDayFragment::class.java.simpleName)
                    it.i(true, true)
                }
                currentFragment = picturesOfTheDayFragment
            }
        }

        // On a fresh instance the fragment is created and placed; otherwise it is swapped in only
        // when it differs from the recorded current fragment.
        if (initialized != true) {
            initPicturesOfTheDayFragment()
            initialized = true
        } else {
            if (picturesOfTheDayFragment != currentFragment) {
                fragmentManager.beginTransaction().apply {
                    currentFragment?.let {
                        l(it)
                    }
                    p(picturesOfTheDayFragment)
                    j()
                }
                currentFragment = picturesOfTheDayFragment
            }
        }

        // Same gate as showInterstitialAd: either flag set means no banner and no interstitial.
        if (!adsRemoved && !purchased) {
            MobileAds.initialize(
                this
            ) {}
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setPublisherPrivacyPersonalizationState(PublisherPrivacyPersonalizationState.DEFAULT)
                    .build()
            )

            // The banner is built in code; its size and unit id are set before it is added to
            // adViewContainer and loaded.
            val adView = AdView(this)
            adView.adSize = AdSize.h
            adView.adUnitId = AdUnitIds.bannerAdUnitId()
            binding.adViewContainer.addView(adView)

            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            // Every listener callback is empty, so load results, opens, clicks and closes are
            // ignored.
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

            // Requests an interstitial on top of the banner, shown as soon as it loads.
            loadAds()
        }
    }

    /**
     * Each call builds a new DictionaryFragment with the word and dictionary type set as
     * properties. It is added to main_dictionary_container_view over the main content with
     * slide-up and slide-down animations. The transaction is recorded on the back stack under the
     * same name, so a back press can reverse the add.
     */
    override fun showDictionary(word: String, dataDictionaryType: DataDictionaryType) {
        supportFragmentManager?.let {
            val fragmentTransaction = it.beginTransaction().setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                0,
                0
            )
            val dictionaryFragment = DictionaryFragment()
            dictionaryFragment.word = word
            dictionaryFragment.dataDictionaryType = dataDictionaryType
            fragmentTransaction.add(
                R.id.main_dictionary_container_view,
                dictionaryFragment,
                "DictionaryFragment"
            )
            fragmentTransaction.addToBackStack("DictionaryFragment")
            fragmentTransaction.h()
        }
    }

    /**
     * With ads removed or a purchase made, no interstitial is requested.
     */
    override fun showInterstitialAd() {
        if (!adsRemoved && !purchased) {
            loadAds()
        }
    }
}
