/*
 * Shows one vocabulary card at a time for a topic and lets the user page through cards, hear
 * American or British pronunciation, save words, auto-advance, and open detail, voice, game and
 * purchase screens. The cards come from a view model shared with the host activity. onCreateView
 * binds every view field. onViewCreated then sizes the text, subscribes to the view model's card
 * and saved-count streams, wires the click listeners and, unless ad removal was bought, loads
 * interstitial and banner ads. Each emitted card goes through updateCards, which fills the views,
 * plays audio and finds a translation. Page changes go to the view model, and the page label is
 * refreshed from getCurrentIndex after each one.
 */
package com.dortarix.english15000wordwithpicture.fragment.vocabulary.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.dortarix.english15000wordwithpicture.activity.VocabularyActivityListener
import com.dortarix.english15000wordwithpicture.ads.AdsPreferences
import com.dortarix.english15000wordwithpicture.ads.AdsSetting
import com.dortarix.english15000wordwithpicture.ads.PurchaseFragment
import com.dortarix.english15000wordwithpicture.customfun.PlayAudio
import com.dortarix.english15000wordwithpicture.customfun.SetImageView
import com.dortarix.english15000wordwithpicture.fragment.description.DescriptionFragment
import com.dortarix.english15000wordwithpicture.fragment.dialoggame.DialogGameFragment
import com.dortarix.english15000wordwithpicture.fragment.vocabulary.model.VocabularyData
import com.dortarix.english15000wordwithpicture.fragment.vocabulary.viewmodel.VocabularyViewModel
import com.dortarix.english15000wordwithpicture.fragment.voicerecognition.VoiceRecognitionFragment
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
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions

import kotlin.properties.Delegates

import unnamed.FirebaseConfigPreferences

import www.sanju.motiontoast.R
import com.dortarix.english15000wordwithpicture.R as AppR

/**
 * Must be created through newInstance, because topicTitleString is lateinit and setFontSize reads
 * it while the view is being set up (newInstance keeps it in the arguments too, and onViewCreated
 * takes it back for a fragment that the system recreates).
 */
class VocabularyFragment : Fragment() {
    private lateinit var topicTitleString: String

    /**
     * Every view field below is bound in onCreateView, and being lateinit, touching one before
     * that throws.
     */
    private lateinit var tvPage: TextView
    private lateinit var tvAmericanAccentPronunciation: TextView
    private lateinit var tvBritishAccentPronunciation: TextView
    private lateinit var badge_notification: TextView
    private lateinit var tvVocabulary: TextView
    private lateinit var tvVocabularyTranslate: TextView
    private lateinit var tvTopic: TextView
    private lateinit var imgData: ImageView
    private lateinit var btnUnSaved: ImageButton
    private lateinit var llIndex: LinearLayout
    private lateinit var btnMicrophone: ImageButton
    private lateinit var imbBilling: ImageButton
    private lateinit var btnNextPage: ImageButton
    private lateinit var btnBackPage: ImageButton
    private lateinit var imgGame: ImageButton
    private lateinit var btnFinnish: ImageButton
    private lateinit var btnSaved: ImageButton
    private lateinit var btnSavedToolBar: ImageButton
    private lateinit var imgDetail: ImageButton
    private lateinit var btnAutoPlay: ImageButton
    private lateinit var btnBritishAccentPronunciation: ImageButton
    private lateinit var btnAmericanAccentPronunciation: ImageButton
    private lateinit var btnStopAutoPlay: ImageButton
    private lateinit var badge_layout_saved: RelativeLayout
    private lateinit var store_MainRelativeLayout: RelativeLayout
    private lateinit var store_RelativeLayout: RelativeLayout
    /**
     * The card last emitted by the view model; the pronunciation buttons play its audio, so the
     * first emission must have arrived before they are tapped.
     */
    private lateinit var vocabularyData: VocabularyData
    /**
     * Created in onViewCreated; while it is null, mStatusChecker cannot re-post itself, so
     * auto-play would advance only once.
     */
    private var mHandler: Handler? = null
    /**
     * Set in onAttach only when the host implements VocabularyActivityListener; btnFinnish needs
     * it.
     */
    private lateinit var listener: VocabularyActivityListener
    /**
     * These preference reads happen once, when the fragment object is built, so a later change is
     * seen only by a new instance.
     */
    private var valueAdsLimitsPerPage = FirebaseConfigPreferences.getAdLimitsPerPage()
    private var didAdsRemovalPurchased = AdsPreferences.isAdsRemove()
    private var fontSize = AppPreferences.fontSize
    /**
     * Frame size from bestFrameSizeScreen, set in setFontSize; the notNull delegate throws if it
     * is read earlier.
     */
    private var closeFrameSizeView by Delegates.notNull<Int>()
    /**
     * Text size in sp is fontSize × factor × closeFrameSizeView; with fontSize 100 and a frame
     * size of 1000, the word gets 100 × 0.0008 × 1000 = 80 sp and the other texts 100 × 0.0006 ×
     * 1000 = 60 sp.
     */
    private var fontBig = 0.0008f
    private val fontMedium = 0.0006f
    private val codeLanguage = AppPreferences.getCodeLanguage()
    /**
     * Scoped to the activity, so the current page, saved words and streams outlive this fragment's
     * view and are shared with other fragments of the same activity.
     */
    private val viewModel: VocabularyViewModel by activityViewModels()
    private var isAmericanAccent = AppPreferences.isAmericanAccent
    /**
     * Set only by checkVocabularySaved; the notNull delegate makes any read before that throw.
     */
    private var isDataSaved by Delegates.notNull<Boolean>()
    /**
     * Auto-play delay in milliseconds.
     */
    private val mInterval = 3000

    // Advances one page and re-posts itself every mInterval ms while auto-play runs
    private val mStatusChecker: Runnable = object : Runnable {
        override fun run() {
            try {
                viewModel.nextPage()
                tvPage.text = viewModel.getCurrentIndex().toString()
            } finally {
                // Re-posting in finally keeps auto-play going even when nextPage or the label
                // update throws.
                mHandler?.postDelayed(this, mInterval.toLong())
            }
        }
    }

    companion object {
        fun newInstance(topicTitle: String): VocabularyFragment {
            val fragment = VocabularyFragment()
            fragment.topicTitleString = topicTitle
            fragment.arguments = Bundle().apply { putString("topicTitle", topicTitle) }
            return fragment
        }
    }

    /**
     * Reads the saved flag for the current card from the view model and shows exactly one of
     * btnSaved and btnUnSaved, hiding the other.
     */
    private fun checkVocabularySaved() {
        isDataSaved = viewModel.checkIsDataSaved()
        if (isDataSaved) {
            btnSaved.visibility = View.VISIBLE
            btnUnSaved.visibility = View.INVISIBLE
        } else {
            btnSaved.visibility = View.INVISIBLE
            btnUnSaved.visibility = View.VISIBLE
        }
    }

    private fun observeActionMethod() {
        // Leaving the screen is handed to the host activity through listener.
        btnFinnish.setOnClickListener {
            listener.exit()
        }

        // replace destroys this fragment's view, so onDestroyView stops auto-play and saves the
        // configuration; popping the back stack entry rebuilds the view through onCreateView.
        imbBilling.setOnClickListener {
            val purchaseFragment = PurchaseFragment()
            val fragmentTransaction =
                activity?.supportFragmentManager?.beginTransaction()
            fragmentTransaction?.replace(R.id.container, purchaseFragment)
            fragmentTransaction?.addToBackStack(null)
            fragmentTransaction?.commit()
        }

        // Shown as a dialog over this fragment, which keeps its view; nothing happens when the
        // fragment is not attached to an activity.
        imgGame.setOnClickListener {
            val dialogFragment: DialogFragment = DialogGameFragment()
            if (activity != null) {
                activity?.supportFragmentManager?.let { manager -> dialogFragment.show(manager, "Dialog") }
            }
        }

        btnBackPage.setOnClickListener {
            viewModel.backPage()
            tvPage.text = viewModel.getCurrentIndex().toString()
        }

        btnNextPage.setOnClickListener {
            viewModel.nextPage()
            tvPage.text = viewModel.getCurrentIndex().toString()
            // Only forward paging loads an interstitial, when the new index is a multiple of the
            // limit; with a limit of 5, reaching pages 5, 10 and 15 loads one, and paging back
            // never does.
            if (!didAdsRemovalPurchased && viewModel.getCurrentIndex() % valueAdsLimitsPerPage == 0) {
                initInterstitialAds()
            }
        }

        // Both accent buttons play from vocabularyData, the card stored by the observer, whatever
        // isAmericanAccent holds.
        btnAmericanAccentPronunciation.setOnClickListener {
            PlayAudio.sharedInstance.playAudio(vocabularyData.americanAccentAudio)
        }

        btnBritishAccentPronunciation.setOnClickListener {
            PlayAudio.sharedInstance.playAudio(vocabularyData.britishAccentAudio)
        }

        btnAutoPlay.setOnClickListener {
            btnStopAutoPlay.visibility = View.VISIBLE
            btnAutoPlay.visibility = View.INVISIBLE
            stopRepeatingTask()
        }

        btnStopAutoPlay.setOnClickListener {
            btnStopAutoPlay.visibility = View.INVISIBLE
            btnAutoPlay.visibility = View.VISIBLE
            startRepeatingTask()
        }

        // add, unlike replace, keeps this view alive, so onDestroyView does not run and a running
        // auto-play keeps paging beneath the description screen.
        imgDetail.setOnClickListener {
            val searchFragment = DescriptionFragment.newInstance()
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.container, searchFragment, "findThisFragment")
                .addToBackStack(null).commit()
        }

        // Both save buttons call the same saveWords and swap the visible button locally instead of
        // re-reading checkIsDataSaved.
        btnSaved.setOnClickListener {
            viewModel.saveWords()
            btnSaved.visibility = View.INVISIBLE
            btnUnSaved.visibility = View.VISIBLE
        }

        btnUnSaved.setOnClickListener {
            viewModel.saveWords()
            btnSaved.visibility = View.VISIBLE
            btnUnSaved.visibility = View.INVISIBLE
        }

        btnSavedToolBar.setOnClickListener {
            // After the view model rebuilds its saved-words data, the icons are re-read for the
            // current card.
            viewModel.convertArrSavedVocabularyData()
            checkVocabularySaved()
        }

        btnMicrophone.setOnClickListener {
            // Also added over this fragment, as with imgDetail, so this view stays alive.
            val searchFragment = VoiceRecognitionFragment.newInstance()
            requireActivity().supportFragmentManager.beginTransaction()
                .add(R.id.container, searchFragment, "findThisFragment")
                .addToBackStack(null).commit()
        }
    }

    /**
     * Runs the first step at once, so the page advances immediately and then every mInterval ms.
     */
    private fun startRepeatingTask() {
        mStatusChecker.run()
    }

    private fun stopRepeatingTask() {
        // Cancels the pending step; with nothing queued or mHandler still null it has no effect.
        mHandler?.removeCallbacks(mStatusChecker)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement VocabularyActivityListener; otherwise listener stays
        // unset and tapping btnFinnish throws.
        if (context is VocabularyActivityListener) {
            listener = context
        }
    }

    private fun setUpObservation() {
        // Asks the view model to refresh the card before subscribing; both observers are tied to
        // viewLifecycleOwner, so they end with this view and are added anew for each new view.
        viewModel.updateCards()

        viewModel.getModelStream().observe(viewLifecycleOwner) {
            // updateCards runs before vocabularyData is replaced, so during that call the field
            // still holds the previous card.
            updateCards(it)
            vocabularyData = it
        }

        viewModel.getModelStreamSavedElementWordCount().observe(viewLifecycleOwner) {
            // The badge shows the saved-word count from the view model.
            badge_notification.text = it.toString()
        }
    }

    /**
     * Every size scales with both the user's fontSize and the screen frame size; tvTopic also gets
     * its text here, so topicTitleString must already be set.
     */
    private fun setFontSize() {
        closeFrameSizeView = bestFrameSizeScreen(requireActivity())
        tvVocabulary.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * closeFrameSizeView)
        tvTopic.text = topicTitleString
        tvTopic.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
        tvVocabularyTranslate.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * closeFrameSizeView
        )
        tvBritishAccentPronunciation.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * closeFrameSizeView
        )
        tvAmericanAccentPronunciation.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            fontSize * fontMedium * closeFrameSizeView
        )
        tvPage.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontMedium * closeFrameSizeView)
    }

    private fun updateCards(data: VocabularyData) {
        // Fills the card, plays the audio of the accent chosen in preferences, then picks a
        // translation.
        SetImageView.sharedInstance.setImageView(data.images, imgData)
        tvVocabulary.text = data.translate["en"]
        tvAmericanAccentPronunciation.text = (data.americanAccentPronunciation)
        tvBritishAccentPronunciation.text = (data.britishAccentPronunciation)
        if (isAmericanAccent) {
            PlayAudio.sharedInstance.playAudio(data.americanAccentAudio)
        } else {
            PlayAudio.sharedInstance.playAudio(data.britishAccentAudio)
        }
        // A stored translation for the user's language comes first; otherwise, if ML Kit lists the
        // language, the English word is translated on the device; if neither applies, the
        // translation view keeps its earlier text.
        if (data.translate[codeLanguage] != null) {
            tvVocabularyTranslate.text = data.translate[codeLanguage]
        } else if (TranslateLanguage.getAllLanguages().contains(codeLanguage)) {
            val sourceText = data.translate["en"] as String
            val options = TranslatorOptions.Builder()
                .setSourceLanguage(TranslateLanguage.ENGLISH)
                .setTargetLanguage(codeLanguage!!)
                .build()
            // A new client is built for each card and closed in addOnCompleteListener, whether the
            // translation succeeds or fails.
            val englishSpanishTranslator = Translation.getClient(options)

            // The result arrives asynchronously and is written to the view only on success.
            englishSpanishTranslator.translate(sourceText)
                .addOnSuccessListener { translatedText ->
                    tvVocabularyTranslate.text = translatedText
                }
                .addOnCompleteListener { englishSpanishTranslator.close() }
        }
        // Runs for every emitted card so the save icons match the new word.
        checkVocabularySaved()
    }

    private fun initInterstitialAds() {
        // Initializes the Mobile Ads SDK on each call; the test branch registers the test device
        // ids, and the other branch sets an empty configuration.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(
                requireActivity()
            ) { }
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(
                requireActivity()
            ) { }
            val configuration = RequestConfiguration.Builder()
                .build()
            MobileAds.setRequestConfiguration(configuration)
        }
        val adRequest = AdRequest.Builder().build()
        // The ad is shown as soon as it loads unless the fragment has left its activity by then; a
        // failure is only logged.
        InterstitialAd.load(
            requireActivity(),
            AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: ${error.domain}, code: ${error.code}, message: ${error.message}"
                    )
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.show(activity ?: return)

                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {}

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {}

                        override fun onAdShowedFullScreenContent() {}
                    }
                }
            })
    }

    /**
     * Builds a new smart banner and appends it to llIndex; it is called once per onViewCreated, so
     * each new view gets one banner.
     */
    private fun initBannerAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(
                requireActivity()
            ) { }
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            MobileAds.initialize(
                requireActivity()
            ) { }
            val configuration = RequestConfiguration.Builder()
                .build()
            MobileAds.setRequestConfiguration(configuration)
        }
        val mAdView = AdView(requireActivity())
        mAdView.setAdSize(AdSize.SMART_BANNER)
        mAdView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        llIndex.addView(mAdView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        mAdView.adListener = object : AdListener() {
            override fun onAdClicked() {}

            override fun onAdClosed() {}

            override fun onAdFailedToLoad(adError: LoadAdError) {}

            override fun onAdLoaded() {}

            override fun onAdOpened() {}
        };
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters here: the title is restored before setFontSize reads it, the views exist
        // from onCreateView, and mHandler is created before any tap can start auto-play.
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("topicTitle")?.let { topicTitleString = it }
        setFontSize()
        setUpObservation()
        observeActionMethod()
        // Handler() binds to the looper of the calling thread, the main thread here, so auto-play
        // steps run on the UI thread.
        mHandler = Handler()

        // Without ad removal, an interstitial is requested on entry as well as on each page
        // multiple.
        if (!didAdsRemovalPurchased) {
            initInterstitialAds()
            initBannerAds()
            store_MainRelativeLayout.visibility = View.GONE
        } else {
            store_MainRelativeLayout.visibility = View.GONE
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binds every view field; onViewCreated and the listeners rely on all of them.
        val rootView = inflater.inflate(AppR.layout.fragment_vocabulary, container, false)
        btnFinnish = rootView.findViewById(AppR.id.btnFinnish)
        tvTopic = rootView.findViewById(AppR.id.tvTopic)
        badge_layout_saved = rootView.findViewById(AppR.id.badge_layout_saved)
        btnSavedToolBar = rootView.findViewById(AppR.id.btnSavedToolBar)
        badge_notification = rootView.findViewById(AppR.id.badge_notification)
        store_MainRelativeLayout =
            rootView.findViewById(AppR.id.store_MainRelativeLayout)
        store_RelativeLayout = rootView.findViewById(AppR.id.store_RelativeLayout)
        imbBilling = rootView.findViewById(AppR.id.imbBilling)
        imgData = rootView.findViewById(AppR.id.imgData)
        btnSaved = rootView.findViewById(AppR.id.btnSaved)
        imgGame = rootView.findViewById(AppR.id.imgGame)
        btnUnSaved = rootView.findViewById(AppR.id.btnUnSaved)
        tvVocabulary = rootView.findViewById(AppR.id.tvVocabulary)
        tvVocabularyTranslate = rootView.findViewById(AppR.id.tvVocabularyTranslate)
        imgDetail = rootView.findViewById(AppR.id.imgDetail)
        llIndex = rootView.findViewById(AppR.id.llIndex)
        tvBritishAccentPronunciation = rootView.findViewById(AppR.id.tvBritishAccentPronunciation)
        btnBritishAccentPronunciation = rootView.findViewById(AppR.id.btnBritishAccentPronunciation)
        tvAmericanAccentPronunciation =
            rootView.findViewById(AppR.id.tvAmericanAccentPronunciation)
        btnAmericanAccentPronunciation =
            rootView.findViewById(AppR.id.btnAmericanAccentPronunciation)
        btnMicrophone = rootView.findViewById(AppR.id.btnMicrophone)
        btnBackPage = rootView.findViewById(AppR.id.btnBackPage)
        tvPage = rootView.findViewById(AppR.id.tvPage)
        btnNextPage = rootView.findViewById(AppR.id.btnNextPage)
        btnAutoPlay = rootView.findViewById(AppR.id.btnAutoPlay)
        btnStopAutoPlay = rootView.findViewById(AppR.id.btnStopAutoPlay)
        return rootView
    }

    /**
     * The view model's configuration is saved every time the view is torn down, including when the
     * fragment is replaced, and a running auto-play stops, as its views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopRepeatingTask()
        viewModel.saveConfiguration()
    }
}
