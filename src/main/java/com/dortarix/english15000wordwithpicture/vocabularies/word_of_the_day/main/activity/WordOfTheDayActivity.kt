/*
 * Shows the word of the day, with optional banner and interstitial ads, and opens dictionary
 * entries on request. When the object is built, init reads config defaults and the ad-free and
 * subscription flags are read once. onCreate sets up fullscreen and records the screen frame size.
 * It then builds the view model through a factory, shows its states as toasts, requests the word
 * and places the tagged fragment. If neither flag is set, it also adds a banner to adViewLayout
 * and calls initMobileAds to load an interstitial, the same path showInterstitialAd uses.
 * showDictionary places a dictionary fragment in its own container and adds it to the back stack.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.activity

import wordoftheday.ViewModelFactory
import wordoftheday.WordOfTheDayViewModel

import captionbinding.ActivityYouTubeCaptionBinding

import delegates.CloseFrameSizeDelegate

import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdStatus
import com.dortarix.english15000wordwithpicture.advertising.utils.AdUnitIds
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts.DictionaryHandler
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts.GoogleMobileAdsManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration.PublisherPrivacyPersonalizationState
import com.google.android.gms.internal.mlkit_common.FrameSize
import com.google.firebase.database.core.AAEE

import ads.AdViewSize
import ads.AdsRequest
import ads.AdsRequestConfiguration
import ads.BannerAdView

import adcallbacks.BannerAdListener
import adcallbacks.InterstitialLoadCallback

import interstitial.InterstitialAdLoader

import stateobserver.StateObserver

import wordofthedayfragment.WordOfTheDayFragment

import dictionary.DictionaryFragment

import wordletters.WordLetterProvider

import config.ConfigDefaults

import featureflags.FeatureFlags

class WordOfTheDayActivity : AppCompatActivity(), DictionaryHandler, GoogleMobileAdsManager {
    private lateinit var binding: ActivityYouTubeCaptionBinding
    private lateinit var wordOfTheDayFragment: WordOfTheDayFragment
    private lateinit var wordOfTheDayViewModel: WordOfTheDayViewModel
    private var hasCreatedFragment: Boolean = false
    private var currentFragment: Fragment? = null
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * Read from the provider once, when the activity object is built.
     */
    private val wordList = WordLetterProvider.getList()

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so these reads
     * happen after wordList is set but before isAdFree and isSubscribed are evaluated.
     */
    init {
        ConfigDefaults.readConfig()
        ConfigDefaults.readDefaults()
        ConfigDefaults.readSettings()
    }

    /**
     * Reads and writes go through CloseFrameSizeDelegate rather than a plain field; onCreate
     * assigns it from the screen's frame size.
     */
    private var bestFrameSizeScreen: Int by CloseFrameSizeDelegate()
    /**
     * Both flags are read once per instance, so a change in ad or subscription status only affects
     * a newly created activity.
     */
    val isAdFree = AdStatus.isAdFree()
    val isSubscribed = FeatureFlags.isSubscribed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretch the window to fill the whole screen
        window?.apply {
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }
        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            // Configure the system bars for fullscreen
            b()
            a(519)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = ActivityYouTubeCaptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bestFrameSizeScreen = FrameSize.ofScreen(this)

        if (!hasCreatedFragment) {
            // The factory lambda passes application, not this activity, to the view model's
            // constructor.
            wordOfTheDayViewModel = ViewModelProvider(
                this,
                ViewModelFactory({ WordOfTheDayViewModel(application) }, 0)
            )[WordOfTheDayViewModel::class.java]
            // Each emitted state is shown as a short toast of its toString(), and only while this
            // activity's lifecycle is active.
            wordOfTheDayViewModel.wordOfTheDayState.observe(
                this, StateObserver(1) { state ->
                    Toast.makeText(this, state.toString(), Toast.LENGTH_SHORT).show()
                }
            )
            // Requested only on the first-setup branch, right after the observer is attached, so
            // the resulting state reaches the toast.
            wordOfTheDayViewModel.getWordOfTheDay()
            // Reuses a fragment already held under the class simple name; a new one is created
            // only when none is found or the tag holds another type.
            wordOfTheDayFragment = fragmentManager.findFragmentByTag(
                WordOfTheDayFragment::class.java.simpleName
            ) as? WordOfTheDayFragment ?: WordOfTheDayFragment()
            if (wordOfTheDayFragment.isAdded.not()) {
                // Hide the currently visible fragment if it exists
                val visibleFragment = currentFragment
                if (visibleFragment != null) {
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    fragmentTransaction.l(visibleFragment)
                    fragmentTransaction.i(true, true)
                }
                fragmentManager.beginTransaction().apply {
                    // Slide animations play on enter and exit; the zeros give no pop animation.
                    setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        0,
                        0
                    )
                    d(
                        binding.wordOfTheDayFragmentContainer.id,
                        wordOfTheDayFragment,
                        WordOfTheDayFragment::class.java.simpleName
                    )
                    i(true, true)
                }
                currentFragment = wordOfTheDayFragment
            }
            hasCreatedFragment = true
        } else if (wordOfTheDayFragment != currentFragment) {
            fragmentManager.beginTransaction().apply {
                currentFragment?.let {
                    l(it)
                }
                p(wordOfTheDayFragment).j()
            }
            currentFragment = wordOfTheDayFragment
        }

        // Uses the flags captured at construction; when either is true, no banner or interstitial
        // is set up here.
        if (!isAdFree && !isSubscribed) {
            binding.apply {
                MobileAds.a(this@WordOfTheDayActivity) { }
                MobileAds.b(
                    AdsRequestConfiguration(
                        mutableListOf(),
                        PublisherPrivacyPersonalizationState.DEFAULT
                    )
                )
                // Create a new ad view.
                val adView = BannerAdView(this@WordOfTheDayActivity)
                adView.setAdSize(AdViewSize.BANNER)
                adView.setAdUnitId(AdUnitIds.getBannerAdUnitId())
                adViewLayout.addView(adView)

                // Load an ad.
                adView.loadAd(AdsRequest(AAEE(15)))

                adView.setAdListener(BannerAdListener(13))
                // initMobileAds repeats the two MobileAds calls above and then starts an
                // interstitial load.
                initMobileAds()
            }
        }
    }

    /**
     * Starts a new interstitial load each time it is called, from onCreate and from
     * showInterstitialAd, with this activity as the context and callback owner.
     */
    fun initMobileAds() {
        MobileAds.a(this@WordOfTheDayActivity) { }
        MobileAds.b(AdsRequestConfiguration(mutableListOf(), PublisherPrivacyPersonalizationState.DEFAULT))
        InterstitialAdLoader.load(
            this,
            AdUnitIds.getInterstitialAdUnitId(),
            AdsRequest(AAEE(15)),
            InterstitialLoadCallback(this, 15)
        )
    }

    /**
     * Each call creates a new DictionaryFragment and sets its word and type before the transaction
     * is built, so they are in place before the fragment joins the container. The entry is added
     * to the back stack as "DictionaryFragment"; it slides in from the top, with no pop animation.
     */
    override fun showDictionary(word: String, dataDictionaryType: DataDictionaryType) {
        supportFragmentManager?.apply {
            val transaction =
                beginTransaction().setCustomAnimations(
                    R.anim.slide_in_top,
                    R.anim.slide_out_top,
                    0,
                    0
                )
            val dictionaryFragment =
                DictionaryFragment()
            dictionaryFragment.word = word
            dictionaryFragment.dataDictionaryType = dataDictionaryType
            transaction.c(
                binding.dictionaryFragmentContainer.id,
                dictionaryFragment,
                "DictionaryFragment",
                1
            )
            transaction.addToBackStack("DictionaryFragment")
            transaction.h()
        }
    }

    /**
     * Does nothing for ad-free or subscribed users; otherwise starts a fresh interstitial load
     * through initMobileAds.
     */
    override fun showInterstitialAd() {
        if (!isAdFree && !isSubscribed) {
            initMobileAds()
        }
    }
}
