/*
 * Shows one vocabulary card taken from the activity-scoped VocabularyViewModel, lets the user say
 * the word aloud, and marks the spoken answer right or wrong. onViewCreated sizes the text, fills
 * the card, wires the buttons and passes the text-to-speech engine and the result launcher to the
 * fragment-scoped BaseViewModel. It then loads an interstitial and a banner ad unless ad removal
 * was bought. A recognition result comes back through startForResult into checkUserSpeak, which
 * compares it with the card's English word. The speech engine is created on first use and shut
 * down in onDestroy.
 */
package com.dortarix.english15000wordwithpicture.fragment.voicerecognition

import android.app.Activity
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.ads.AdsPreferences
import com.dortarix.english15000wordwithpicture.ads.AdsSetting
import com.dortarix.english15000wordwithpicture.customfun.SetImageView
import com.dortarix.english15000wordwithpicture.fragment.vocabulary.viewmodel.VocabularyViewModel
import com.dortarix.english15000wordwithpicture.fragment.voicerecognition.model.BaseViewModel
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

import java.util.Locale

import kotlin.properties.Delegates

import unnamed.FirebaseConfigPreferences

class VoiceRecognitionFragment : Fragment() {

    /**
     * Both values are read once, when the fragment object is built, so a later change to the
     * stored ad settings only takes effect in a new instance.
     */
    private var valueAdsLimitsPerPage = FirebaseConfigPreferences.adLimitsPerPage
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()

    private var fontSize = AppPreferences.fontSize
    /**
     * Delegates.notNull throws IllegalStateException if this is read before setFontSize assigns
     * it.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    /**
     * Scale factors multiply the stored font size and the screen frame size to give a size in sp;
     * the word itself uses the larger factor.
     */
    private var fontBig = 0.0008f
    private val fontMedium = 0.0006f
    /**
     * Used as the key into each card's translate map to pick the user's language; a null or
     * unknown code finds no entry.
     */
    private val codeLanguage: String? = AppPreferences.codeLanguage
    private var isAmericanAccent: Boolean = AppPreferences.isAmericanAccent

    private lateinit var btnClose: ImageButton
    private lateinit var imgViewData: ImageView
    private lateinit var tvVocabulary: TextView
    private lateinit var tvVocabularyTranslate: TextView
    private lateinit var tvPronunciation: TextView
    private lateinit var tvUserSpeedToText: TextView
    private lateinit var btnSpeak: ImageButton
    private lateinit var imgIconTrueFalse: ImageView
    private lateinit var llIndex: LinearLayout

    private val model: BaseViewModel by viewModels()
    private val viewModel: VocabularyViewModel by activityViewModels()
    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. Only RESULT_OK is handled, so a cancelled recognition leaves
     * the true or false icon as it was. The first entry of EXTRA_RESULTS is the recognizer's top
     * candidate.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val thingsYouSaid: ArrayList<String>? =
                data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            checkUserSpeak(userSpeak = thingsYouSaid?.get(0))
        }
    }
    /**
     * Built on first access, which happens in setupModelSpeak during onViewCreated, when
     * requireContext is valid. The init listener sets US English only when the engine reports
     * SUCCESS; on failure the engine keeps its default language.
     */
    private val textToSpeechEngine: TextToSpeech by lazy {
        TextToSpeech(requireContext()) {
            if (it == TextToSpeech.SUCCESS) {
                textToSpeechEngine.language = Locale.US
            }
        }
    }

    /**
     * The check is exact and case-sensitive: a card word "Apple" heard as "apple" shows the false
     * icon. A null result changes nothing.
     */
    private fun checkUserSpeak(userSpeak: String?) {
        if (userSpeak != null) {
            // Only the "en" entry is compared, whatever codeLanguage is set to.
            if (userSpeak == viewModel.topCard.translate["en"]) {
                imgIconTrueFalse.setBackgroundResource(R.drawable.ic_true)
            } else {
                imgIconTrueFalse.setBackgroundResource(R.drawable.icon_false)
            }
        }
    }

    /**
     * Both branches initialize MobileAds; the test branch also registers the test device ids, so
     * requests from those devices are served as test ads.
     */
    private fun initBannerAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(
                requireActivity()
            ) {}

            val testDeviceIds: List<String> = AdsSetting.sharedInstance.listTestId
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(
                requireActivity()
            ) {}

            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // The banner is added to llIndex before it is loaded, so its space is in the layout while
        // the request runs. The listener is attached after loadAd and all its callbacks are empty.
        val mAdView = AdView(requireActivity())
        mAdView.setAdSize(AdSize.SMART_BANNER)
        mAdView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        llIndex.addView(mAdView)
        val addRequest = AdRequest.Builder().build()
        mAdView.loadAd(addRequest)
        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {}
            override fun onAdOpened() {
            }

            override fun onAdClicked() {
            }

            override fun onAdClosed() {
            }
        }

    }

    /**
     * Repeats the MobileAds setup from initBannerAds because the two loaders are called one after
     * the other from onViewCreated and each must work without the other.
     */
    private fun initInterstitialAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(
                requireActivity()
            ) {}

            val testDeviceIds: List<String> = AdsSetting.sharedInstance.listTestId
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(
                requireActivity()
            ) {}

            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        InterstitialAd.load(requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                // A failed load is only logged with its domain, code and message; no retry is made
                // and nothing is shown.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: " + loadAdError.domain + ", code: " + loadAdError.code + ", message: " + loadAdError.message
                    )

                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The interstitial is shown as soon as it loads, and the content callback is
                    // set only after show() is called. If the fragment is detached by then,
                    // the ad is not shown.
                    activity?.let { interstitialAd.show(it) }

                    interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        }

                        override fun onAdShowedFullScreenContent() {
                        }
                    })
                }
            })
    }

    /**
     * Speech recognition is started by the view model, which received the launcher in
     * setupModelSpeak; the result still arrives in startForResult here.
     */
    private fun observeActionMethod() {
        btnSpeak.setOnClickListener {
            model.displaySpeechRecognizer()
        }

        // Closing hands off to the activity's back handling instead of removing the fragment
        // directly.
        btnClose.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Example: with fontSize 20 and a frame size of 1000, the word gets 20 × 0.0008 × 1000 = 16 sp
     * and the other three texts get 20 × 0.0006 × 1000 = 12 sp.
     */
    private fun setFontSize() {
        closeFrameSizeView = bestFrameSizeScreen(requireActivity())
        tvVocabulary.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView
        )
        tvVocabularyTranslate.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView
        )
        tvPronunciation.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView
        )
        tvUserSpeedToText.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView
        )
    }

    /**
     * Must run after the views exist and before the user taps speak, since the model needs both
     * the engine and the launcher to start recognition.
     */
    private fun setupModelSpeak() {
        model.initial(textToSpeechEngine,startForResult)
    }

    /**
     * Reads topCard once; the card is not refreshed if the shared view model later changes its top
     * card.
     */
    private fun updateCards() {
        val item = viewModel.topCard
        SetImageView.sharedInstance.setImageView(item.images, imgViewData)
        tvVocabulary.text = item.translate["en"]
        // If the card has no entry for codeLanguage, for example a null code, the translation line
        // is hidden. It is never set back to visible here.
        if (item.translate[codeLanguage] != null) {
            tvVocabularyTranslate.text = item.translate[codeLanguage]
        } else {
            tvVocabularyTranslate.visibility = View.GONE
        }
        // The accent preference is read when the fragment is built, so a change made while it is
        // shown only applies to a new instance.
        if (isAmericanAccent) {
            tvPronunciation.text = item.americanAccentPronunciation
        } else {
            tvPronunciation.text = item.britishAccentPronunciation
        }
    }

    companion object {
        fun newInstance(): VoiceRecognitionFragment = VoiceRecognitionFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * stop() ends any speech in progress before shutdown() releases the engine; super.onDestroy()
     * is called last.
     */
    override fun onDestroy() {
        textToSpeechEngine.stop()
        textToSpeechEngine.shutdown()
        super.onDestroy()
    }

    /**
     * All the lateinit views are bound here, so every method run from onViewCreated can use them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_voice_recognition, container, false)
        btnClose = view.findViewById(R.id.btnClose)
        imgViewData = view.findViewById(R.id.imgViewData)
        tvVocabulary = view.findViewById(R.id.tvVocabulary)
        tvVocabularyTranslate = view.findViewById(R.id.tvVocabularyTranslate)
        tvPronunciation = view.findViewById(R.id.tvPronunciation)
        tvUserSpeedToText = view.findViewById(R.id.tvUserSpeedToText)
        btnSpeak = view.findViewById(R.id.btnSpeak)
        imgIconTrueFalse = view.findViewById(R.id.imgIconTrueFalse)
        llIndex = view.findViewById(R.id.llIndex)
        return view
    }

    /**
     * updateCards, observeActionMethod and initBannerAds need the views bound in onCreateView. Ads
     * load only when ad removal has not been bought.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFontSize()
        updateCards()
        observeActionMethod()
        setupModelSpeak()
        if (!didAdsRemovalPurchased) {
            initInterstitialAds()
            initBannerAds()
        }
    }
}
