/*
 * Shows a word-of-the-day screen. onCreate makes the window full-screen and keeps it awake, then
 * inflates the layout. It gets a ViewModel whose LiveData turns each non-null word into a
 * DataDownloadWordWithPhoto download, asks it to load, and places WordOfTheDayDictionariesFragment
 * in the container. When neither the ad-free state nor the config feature flag is set, it adds a
 * banner and loads an interstitial. Fragments call back through showDictionary to stack a
 * DictionaryFragment and through showInterstitialAd to load another interstitial under the same ad
 * condition.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.activity

import ads.BannerAdListener
import ads.InterstitialLoadCallback
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdFreeState
import com.dortarix.english15000wordwithpicture.advertising.utils.AdUnitIds
import com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.enum_class.DataDictionaryType
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.mlkit_common.FrameSize
import config.ConfigDefaults
import databinding.ActivityYouTubeCaptionBinding
import delegates.CloseFrameSizeDelegate
import dictionary.DictionaryFragment
import factory.ViewModelFactory
import fragments.WordOfTheDayDictionariesFragment
import preferences.AppPreferences
import viewmodels.WordOfTheDayDictionariesViewModel

class WordOfTheDayDictionariesActivity : AppCompatActivity(), VocabulariesContracts.DictionaryHandler,
    VocabulariesContracts.GoogleMobileAdsManager {

    private lateinit var binding: ActivityYouTubeCaptionBinding
    private lateinit var wordOfTheDayDictionariesViewModel: WordOfTheDayDictionariesViewModel
    private lateinit var wordOfTheDayDictionariesFragment: WordOfTheDayDictionariesFragment
    /**
     * Set to true only after the ViewModel, the observer and the first fragment placement are
     * done. While it is true, onCreate takes the else branch and only re-shows the stored
     * fragment.
     */
    private var isInitialized: Boolean = false
    /**
     * Holds the fragment last put on screen, so it can be removed before another is placed. It
     * stays null until the first placement succeeds.
     */
    private var currentFragment: Fragment? = null
    /**
     * Read once at construction, and used for every transaction in onCreate.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager
    private val wordLetters: List<Char?> = ModelFont.wordLetters

    init {
        // The returned values are not kept.
        AppPreferences.fontName()
        AppPreferences.textSize()
        AppPreferences.themeMode()
    }

    /**
     * Backed by CloseFrameSizeDelegate. It is assigned in onCreate before the observer is
     * registered, so every download built there receives it.
     */
    private var bestFrameSizeScreen: Int by CloseFrameSizeDelegate()
    /**
     * Both ad flags are read once, when the activity instance is constructed. A change during this
     * instance's life does not turn ads on or off.
     */
    private val isAdFree = AdFreeState.isAdFree()
    private val isFeatureEnabled = ConfigDefaults.isFeatureEnabled()

    /**
     * Initializes the SDK with an empty completion callback, applies a default request
     * configuration and requests an interstitial. The result goes to InterstitialLoadCallback,
     * which is given this activity. Both onCreate and showInterstitialAd call it.
     */
    private fun loadInterstitialAd() {
        MobileAds.initialize(this) {}

        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().build()
        )

        val adRequest: AdRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            this,
            AdUnitIds.interstitialAdUnitId(),
            adRequest,
            InterstitialLoadCallback(this)
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stretches the window to match its parent in both dimensions.
        window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
        }

        // Configures the system bars for the decor view.
        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // Because of the behavior set above, a swipe brings the hidden bars back for a short
            // time.
            hide(519)
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = ActivityYouTubeCaptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Assigned before the observer below is created, so its value is captured when each
        // download is built.
        bestFrameSizeScreen = FrameSize.ofScreen(this@WordOfTheDayDictionariesActivity)

        if (!isInitialized) {
            // ViewModelProvider uses this factory only when no instance exists yet for this owner.
            // Otherwise it returns the existing one.
            val factory: ViewModelFactory = ViewModelFactory { WordOfTheDayDictionariesViewModel(application) }

            wordOfTheDayDictionariesViewModel =
                ViewModelProvider(this, factory)[WordOfTheDayDictionariesViewModel::class.java]

            wordOfTheDayDictionariesViewModel
                .wordOfTheDayDictionaryLiveData
                .observe(this@WordOfTheDayDictionariesActivity, Observer {
                    // Null emissions are ignored. Each non-null value starts a new download
                    // attached to this activity, so repeated emissions start repeated downloads.
                    it
                        ?.let { itInner: DataWordOfTheDayWithPhotoAndAudio? ->
                            DataDownloadWordWithPhoto(
                                dataWordOfTheDayWithPhotoAndAudio = itInner,
                                wordLetters = wordLetters,
                                bestFrameSizeScreen = bestFrameSizeScreen
                            )
                                .attach(wordOfTheDayDictionaryActivity = this@WordOfTheDayDictionariesActivity)
                                .download()
                        }
                })

            // Runs after the observer is registered, so the loaded word reaches the download code
            // above.
            wordOfTheDayDictionariesViewModel.loadWordOfTheDay()

            wordOfTheDayDictionariesFragment = WordOfTheDayDictionariesFragment()
            wordOfTheDayDictionariesFragment.let { itInner ->
                if (!itInner.n()) {
                    // Removes any earlier fragment synchronously first, so only the new fragment
                    // occupies the screen.
                    currentFragment?.let { fragmentInner: Fragment ->
                        fragmentManager
                            .beginTransaction()
                            .remove(fragmentInner)
                            .commitNowAllowingStateLoss()
                    }
                    // Replaces the container's content, tagged with the class's simple name.
                    // commitNowAllowingStateLoss runs immediately and does not throw if the state
                    // is already saved.
                    fragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            R.anim.anim_in_scale_ux,
                            R.anim.anim_out_right_ux,
                            0,
                            0
                        )
                        .replace(
                            R.id.dictionaryFragmentContainer,
                            itInner,
                            WordOfTheDayDictionariesFragment::class.java.simpleName
                        )
                        .commitNowAllowingStateLoss()
                    currentFragment = itInner
                }
            }
            isInitialized = true
        } else {
            wordOfTheDayDictionariesFragment.let {
                // Nothing happens if the stored fragment is already current. Otherwise the old
                // fragment is removed and the stored one is shown in a single transaction.
                if (it != currentFragment) {
                    fragmentManager.beginTransaction().apply {
                        currentFragment?.let { removeInner: Fragment -> remove(removeInner) }
                        show(it)
                    }.commitNowAllowingStateLoss()
                    currentFragment = it
                }
            }
        }
        // Ads load only when both flags are false.
        if (!isAdFree && !isFeatureEnabled) {

            MobileAds.initialize(this) {}

            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().build()
            )

            val adView: AdView = AdView(this)
            adView.setAdSize(t9.AAAA.h)
            adView.setAdUnitId(AdUnitIds.bannerAdUnitId())
            binding.adMobView.addView(adView)

            val adRequest: AdRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

            adView.adListener = BannerAdListener()

            loadInterstitialAd()
        }
    }

    /**
     * Adds a DictionaryFragment on top of the caption container rather than replacing what is
     * there. Its word and type are set before the commit. The back-stack entry lets Back remove
     * it. Unlike the onCreate transactions, this commit is asynchronous, and currentFragment is
     * not updated.
     */
    override fun showDictionary(
        word: String,
        dataDictionaryType: DataDictionaryType,
    ) {
        supportFragmentManager?.beginTransaction()
            ?.apply {
                setCustomAnimations(
                    R.anim.anim_in_left_ux,
                    R.anim.anim_out_scale_ux,
                    0,
                    0,
                )

                add(R.id.activity_you_tube_caption_container, DictionaryFragment().apply {
                    this.word = word
                    this.dataDictionaryType = dataDictionaryType
                }, "DictionaryFragment")
                addToBackStack("DictionaryFragment")
            }
            ?.commit()
    }

    /**
     * Only starts a new load under the same ad condition as onCreate. This method does not show
     * the ad.
     */
    override fun showInterstitialAd() {
        if (!isAdFree && !isFeatureEnabled) {
            loadInterstitialAd()
        }
    }
}
