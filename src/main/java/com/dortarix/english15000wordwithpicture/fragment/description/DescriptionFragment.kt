/*
 * Shows a detail card for one vocabulary entry, taken from the activity-scoped
 * VocabularyViewModel, with its picture, English word, translation, definition and example
 * sentences. onCreateView binds the views, then onViewCreated sizes the text, fills it from
 * viewModel.topCard and wires the close button. If ads have not been removed, it then requests an
 * interstitial and a banner. Preference values are read once when the fragment object is built.
 */
package com.dortarix.english15000wordwithpicture.fragment.description

import android.os.Bundle
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.ads.AdsPreferences
import com.dortarix.english15000wordwithpicture.ads.AdsSetting
import com.dortarix.english15000wordwithpicture.customfun.SetImageView
import com.dortarix.english15000wordwithpicture.fragment.vocabulary.viewmodel.VocabularyViewModel
import com.dortarix.english15000wordwithpicture.sharepreference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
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
import kotlin.properties.Delegates

class DescriptionFragment : Fragment() {


    companion object {
        /**
         * Takes no arguments. The entry shown is whatever topCard holds in the shared view model
         * when the view is created.
         */
        fun newInstance() = DescriptionFragment()
    }

    /**
     * Read once at construction, so a purchase made while this instance exists does not stop its
     * ads.
     */
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()
    private var fontSize = AppPreferences.fontSize
    /**
     * Throws if read before setFontSize assigns it. onViewCreated calls setFontSize first, so
     * later reads are covered.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    /**
     * Multiplied by fontSize and the frame size to give the headword size in sp.
     */
    private var fontBig = 0.0008f
    /**
     * Factor for the translation, meaning and example texts, three quarters of fontBig.
     */
    private val fontMedium = 0.0006f
    /**
     * Key into each entry's translate map for the user's own language.
     */
    private val codeLanguage = AppPreferences.codeLanguage

    /**
     * Scoped to the host activity, so the same instance and its topCard are shared with other
     * fragments there.
     */
    private val viewModel: VocabularyViewModel by activityViewModels()


    private lateinit var imageViewData: ImageView
    private lateinit var tvVocabulary: TextView
    private lateinit var tvVocabularyTranslate: TextView
    private lateinit var tvMeaning: TextView
    private lateinit var tvExample: TextView
    private lateinit var btnClose: ImageButton
    private lateinit var llIndex: LinearLayout


    /**
     * Sets up MobileAds, registering test device ids only in test mode. It then adds a banner
     * AdView to llIndex and starts loading it.
     */
    private fun initBannerAds() {

        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireActivity()) {}
            val testDevices: List<String> = AdsSetting.sharedInstance.listTestId
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(testDevices).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // Create a new ad view.
        val adView = AdView(requireActivity())
        adView.adSize = AdSize.SMART_BANNER
        adView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        // Add the ad view to the container.
        llIndex.addView(adView)
        // Start loading the ad in the background.
        adView.loadAd(AdRequest.Builder().build())
        // Set an AdListener for the AdView
        adView.adListener = object : AdListener() {


            override fun onAdFailedToLoad(adError: LoadAdError) {
            }

            override fun onAdClicked() {
            }

            override fun onAdOpened() {
            }

            override fun onAdClosed() {
            }

            override fun onAdLoaded() {
            }


        }
    }

    /**
     * Uses the same MobileAds setup as the banner. It then requests an interstitial with the
     * text-images unit id and shows it from the load callback.
     */
    private fun initInterstitialAds() {

        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireActivity()) {}
            val testDevices: List<String> = AdsSetting.sharedInstance.listTestId
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(testDevices).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // create InterstitialAd
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                // A failed load is only logged, with domain, code and message. There is no retry,
                // so the screen simply stays without an interstitial.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: ${loadAdError.domain}, code: ${loadAdError.code}, " + "message: ${loadAdError.message}"

                    )
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The interstitial is shown as soon as it loads, so it can appear over this
                    // screen at any moment after it opens. It is not shown if the fragment has
                    // been detached by then.
                    activity?.let { interstitialAd.show(it) }
                    interstitialAd.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            }

                            override fun onAdShowedFullScreenContent() {
                            }

                        }

                }
            })
    }


    private fun observeActionMethod() {
        // Closing delegates to the activity's back handling. If the fragment is detached, activity
        // is null and the tap does nothing.
        btnClose.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setFontSize() {

        // Must run after onCreateView, since it needs the activity and the bound text views.
        closeFrameSizeView = bestFrameSizeScreen(requireActivity())

        // For example, with fontSize 100 and a frame size of 1000, the headword is 100 × 0.0008 ×
        // 1000 = 80 sp, and the other texts get 100 × 0.0006 × 1000 = 60 sp.
        tvVocabulary.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, (fontSize * fontBig) * closeFrameSizeView
        )
        tvVocabularyTranslate.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, (fontSize * fontMedium) * closeFrameSizeView
        )
        tvMeaning.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, (fontSize * fontMedium) * closeFrameSizeView
        )
        tvExample.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, (fontSize * fontMedium) * closeFrameSizeView
        )
    }

    private fun updateCards() {

        val vocabularyModel = viewModel.topCard
        SetImageView.sharedInstance.setImageView(
            vocabularyModel.images, imageViewData
        )
        // The English form is always read from the "en" key, whatever the user's language is.
        tvVocabulary.text = vocabularyModel.translate.get("en")
        // If the map has no entry for codeLanguage, the translation view keeps its layout text.
        if (vocabularyModel.translate.get(codeLanguage) != null)
            tvVocabularyTranslate.text =
                vocabularyModel.translate[codeLanguage]
        tvMeaning.text = vocabularyModel.definitions
        // Each sentence is parsed as HTML in legacy mode, so markup in it such as bold shows as
        // styled text. It is appended as a "- " line ending in a newline. An empty list leaves
        // tvExample untouched.
        for (i in vocabularyModel.sentences) {
            val htmlString: Spanned?
            htmlString = HtmlCompat.fromHtml(i, HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvExample.append("- ")
            tvExample.append(htmlString)
            tvExample.append("\n")

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Binds each view field here, because every later method uses these lateinit views.
        val view = inflater.inflate(R.layout.fragment_description, container, false)
        imageViewData = view.findViewById(R.id.imageViewData)

        tvVocabulary = view.findViewById(R.id.tvVocabulary)
        tvVocabularyTranslate = view.findViewById(R.id.tvVocabularyTranslate)
        tvMeaning = view.findViewById(R.id.tvMeaning)
        tvExample = view.findViewById(R.id.tvExample)
        btnClose = view.findViewById(R.id.btnClose)
        llIndex = view.findViewById(R.id.llIndex)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Text sizes are set before the content is filled in. Ads are requested last and only when
        // removal has not been purchased.
        setFontSize()
        updateCards()
        observeActionMethod()
        if (!didAdsRemovalPurchased) {
            initInterstitialAds()
            initBannerAds()
        }
    }

}
