/*
 * Shows one topic's words as swipeable cards in a ViewPager2, fed by an activity-scoped
 * TopicVocabularyViewModel whose streams push items, loading states and three progress values into
 * this fragment. onViewCreated builds the adapter first, because the model stream observer hands
 * every item straight to it, then registers observers, wires the buttons and sets up a half-ring
 * chart that is filled only when the view model reports CHART_LOADED. Selecting a page plays the
 * word's audio after a short delay and asks the view model for more items near the end, while a
 * Handler loop can advance pages on a fixed period. Unless ads are removed, a 30-second
 * CountDownTimer rebuilt in every onResume requests a native ad for the adapter and shows a stored
 * interstitial when it runs out.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.topic_vocabulary.OnRateApp
import com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.FragmentTopicVocabularyBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.dpToPx
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenHeight
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.system_configuration.utils.ResizeAnimation
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.ui.DictionarySearchFragment
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.viewmodel.DictionarySearchViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.viewmodel.LoadingStateDictionarySearch
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.adapters.TopicVocabularyAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.LoadingStateTopicVocabulary
import com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel.TopicVocabularyViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions

import kotlin.properties.Delegates

class TopicVocabularyFragment : Fragment() {

    private lateinit var mTopicVocabularyAdapter: TopicVocabularyAdapter
    private lateinit var mBinding: FragmentTopicVocabularyBinding

    /**
     * Log tag used by the interstitial callbacks; the other logs use literal tags.
     */
    private var TAG = "TopicVocabularyFragment"

    private val mTopicVocabularyViewModel: TopicVocabularyViewModel by activityViewModels()

    /**
     * A Delegates.notNull property: reading it before newInstance assigns it throws
     * IllegalStateException, and setAdapter reads it during onViewCreated, which first takes it
     * back from the arguments (for a fragment that the system recreates).
     */
    private var mIsLearnEnglishBasic: Boolean by Delegates.notNull()

    private val mDictionarySearchViewModel: DictionarySearchViewModel by activityViewModels()

    /**
     * The shared player that every page-selection audio path goes through.
     */
    private var mPlayAudio: PlayAudio = PlayAudio.sharedInstance
    private var mOnRateApp: OnRateApp? = null

    /**
     * True while the auto-advance loop is meant to run. The floating button flips it only after
     * calling pauseAutoPlay or resumeAutoPlay, so inside those methods it still holds the previous
     * state.
     */
    private var autoPlay = false
    /**
     * Controls whether selecting a page plays the word audio; it starts on and imbAutoPlayAudio
     * toggles it.
     */
    private var mIsAutoPlayAudio: Boolean = true


    /**
     * Starts true, but onViewCreated calls isShowOrHideChart once, which flips it, so the chart
     * opens collapsed with the down arrow.
     */
    private var mIsShowChart: Boolean = true
    /**
     * Read once when the fragment is constructed, so onPageSelected does not see an accent change
     * made while this fragment lives.
     */
    private var mIsAmericanAccent = AppPreferences.isAmericanAccent
    /**
     * The layout height and width of rlChart, recorded in initActionMethod. Both are notNull
     * delegates, so isShowOrHideChart throws if it runs before initActionMethod.
     */
    private var mChartHeight: Float by Delegates.notNull()
    private var mChartWidth: Float by Delegates.notNull()


    /**
     * Language codes captured at construction; mCodeLanguageLearn is the key looked up in each
     * LanguageDatasets item's audio map.
     */
    private val mCodeLanguageSpeak = AppPreferences.codeLanguageSpeak
    private val mCodeLanguageLearn = AppPreferences.codeLanguageLearn


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that implements OnRateApp gets a callback when the finish button closes this
        // fragment; for any other host mOnRateApp stays null and the call is skipped.
        if (context is OnRateApp) {
            mOnRateApp = context
        }
    }

    /**
     * Used only by the auto-play loop, so removeCallbacksAndMessages(null) on it cancels
     * auto-advance without touching the delayed audio posts, which use separate Handlers.
     */
    private var mHandler = Handler(Looper.getMainLooper())


    /**
     * Indexed by mFontStyle in setupFont, so the stored style must be a valid index into this
     * table.
     */
    private val mModelFont = ModelFont.modes
    private var mFontStyle = AppPreferences.fontStyle
    private var mFontSize = AppPreferences.fontSize
    private var mTextColor = AppPreferences.textColor
    /**
     * Scale factors multiplied by the stored font size and the frame size to give text sizes;
     * setupFont has the arithmetic.
     */
    private var mFontBig = 0.0005f
    private val mFontMedium = 0.0004f
    private var mBestFrameSizeScreen: Int by Delegates.notNull()
    private val mImageBackground = AppPreferences.imageBackground
    /**
     * Both load callbacks in loadInterstitialAds reset it to false.
     */
    private var mAdIsLoading: Boolean = false
    /**
     * The interstitial stored by loadInterstitialAds and held until showInterstitial uses it; null
     * means none is ready.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Read once at construction; when true, the lifecycle methods skip every timer and ad step.
     */
    private var mIsAdsRemove: Boolean = AdsPreferences.isAdsRemove()
    /**
     * The single ad countdown: createTimer replaces it, and only onResume starts it.
     */
    private var mCountDownTimer: CountDownTimer? = null


    override fun onPause() {
        // Stops the countdown so time spent off this screen does not count toward the next ad.
        if (!mIsAdsRemove) {
            mCountDownTimer?.cancel()
        }
        super.onPause()
    }

    override fun onResume() {
        if (!mIsAdsRemove) {
            // A new 30000 ms timer is built on each resume, so the wait restarts from a full 30
            // seconds rather than resuming where onPause stopped it.
            createTimer(30000)
            mCountDownTimer?.start()
        }
        // Replays the chart's rise animation every time the screen comes back.
        animateChart()
        super.onResume()
    }

    override fun onDestroyView() {
        if (!mIsAdsRemove) {
            mCountDownTimer?.cancel()
        }
        // Stops the auto-advance runnable, which otherwise keeps using mBinding after the view is
        // gone.
        pauseAutoPlay()
        super.onDestroyView()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentTopicVocabularyBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared so no placeholder shows until END_SETUP_MODEL supplies the topic name.
        mBinding.tvTopicTitle.text = ""

        // A stored background image is drawn into ivBackGround; without one the root gets the
        // plain background colour.
        if (mImageBackground != null) {
            SetImageViewWallpaper.sharedInstance
                .setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
        } else {
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.backgroundColor
                )
            )
        }

        arguments?.let { mIsLearnEnglishBasic = it.getBoolean("isLearnEnglishBasic") }
        // The order matters: the adapter must exist before setUpObservation delivers items,
        // initActionMethod records mChartHeight and mChartWidth before isShowOrHideChart reads
        // them, and initPieChart configures the chart before animateChart restyles it.
        setAdapter()
        setUpObservation()
        initActionMethod()
        initPieChart()
        animateChart()
        isShowOrHideChart()
        setUpObservationDictionarySearchViewModel()
        setupFont()

        // Two interstitial requests start here. initInterstitialAds shows its ad as soon as it
        // loads, while loadInterstitialAds keeps one for the countdown. createTimer only builds a
        // timer, which onResume then rebuilds and starts.
        if (!mIsAdsRemove) {
            initInterstitialAds()
            initBannerAds()
            loadInterstitialAds()
            createTimer(30000)
        }
    }

    private fun setupFont() {

        // Text sizes scale with the frame size. With a stored font size of 40 and a frame size of
        // 1080, the title gets 40 × 0.0005 × 1080 = 21.6 and the upgrade label gets 40 × 0.0004 ×
        // 1080 = 17.28.
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        mBinding.tvTopicTitle.textSize = mFontSize * mFontBig * mBestFrameSizeScreen
        // Falls back to the English label when the translator has no entry.
        mBinding.tvUpgrade.text =
            Translator.getTranslator(FileNameTranslator.Upgrade.fileName) ?: "Upgrade"
        mBinding.tvUpgrade.textSize = mFontSize * mFontMedium * mBestFrameSizeScreen

        val rawID = mModelFont[mFontStyle].raw
        val font = ResourcesCompat.getFont(requireContext(), rawID)
        mBinding.tvTopicTitle.typeface = font
        mBinding.tvUpgrade.typeface = font
        mBinding.tvTopicTitle.setTextColor(mTextColor)
        mBinding.tvUpgrade.setTextColor(mTextColor)
    }

    private fun setUpObservationDictionarySearchViewModel() {
        // Shows the dictionary button once the dictionary view model reports LOADED; nothing here
        // hides it again.
        mDictionarySearchViewModel.loadingState.observe(viewLifecycleOwner) {
            if (it == LoadingStateDictionarySearch.LOADED) {
                mBinding.floatingActionDictionary.visibility = View.VISIBLE
            }
        }

    }

    private fun isShowOrHideChart() {
        // Toggles first, so each call moves the chart to the opposite of its current state; the
        // first call, from onViewCreated, collapses it.
        mIsShowChart = !mIsShowChart
        setDrawableShowHideChart(mIsShowChart, mBinding.imbShowHideChart)
        if (mIsShowChart) {
            // Expanding animates rlChart over one second between the size recorded in
            // initActionMethod and its current layout size.
            val anim = ResizeAnimation(
                mBinding.rlChart,
                mChartHeight,
                mBinding.rlChart.layoutParams.height.toFloat(),
                mChartWidth,
                mBinding.rlChart.layoutParams.width.toFloat(),
                1000L
            )
            mBinding.rlChart.startAnimation(anim)

        } else {

            // Collapsing animates the height between 50 and the recorded height, and the width
            // stays at the recorded width.
            val anim = ResizeAnimation(
                mBinding.rlChart,
                50f,
                mChartHeight,
                mChartWidth,
                mChartWidth,
                1000L
            )
            mBinding.rlChart.startAnimation(anim)
        }
    }

    private fun setDrawableAutoPlay(
        isAutoPlay: Boolean,
        btn: ImageButton,
    ) {
        if (isAutoPlay) {
            btn.setBackgroundResource(R.drawable.ic_speak)
        } else {
            btn.setBackgroundResource(R.drawable.ic_speak_off)
        }
    }

    private fun setDrawableShowHideChart(
        isShowChart: Boolean,
        btn: ImageButton,
    ) {
        if (isShowChart) {
            btn.setBackgroundResource(R.drawable.ic_arrow_up)
        } else {
            btn.setBackgroundResource(R.drawable.ic_arrow_down)
        }
    }

    /**
     * Delay in milliseconds before the first auto-advance and between later ones.
     */
    private var autoPlayDelay = 3000L


    private fun initActionMethod() {

        // Removes only this fragment, and only while it is attached to an activity, then asks the
        // host to offer rating.
        mBinding.imbFinish.setOnClickListener { view ->
            view.pulse()
            if (this.activity != null) {
                requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.slide_out, R.anim.fade_out
                ).remove(this@TopicVocabularyFragment).commit()
            }
            mOnRateApp?.onRateApp()
        }
        mBinding.rlUpgrade.setOnClickListener { view ->
            view.pulse()
            // The context is cast to Activity, so this assumes the fragment's context is its host
            // activity; any other context would throw ClassCastException.
            val intent = Intent(requireContext() as Activity, PurchaseActivity::class.java)
            requireContext().startActivity(intent)
        }
        // The icon is set before the listener is attached so it matches the starting value of
        // mIsAutoPlayAudio.
        setDrawableAutoPlay(mIsAutoPlayAudio, mBinding.imbAutoPlayAudio)
        mBinding.imbAutoPlayAudio.setOnClickListener { view ->
            view.pulse()
            mIsAutoPlayAudio = !mIsAutoPlayAudio
            setDrawableAutoPlay(mIsAutoPlayAudio, mBinding.imbAutoPlayAudio)
        }
        setDrawableShowHideChart(mIsShowChart, mBinding.imbShowHideChart)
        // Reads the size from the layout params rather than the measured size, so these are the
        // values declared in the layout; isShowOrHideChart uses them as the expanded size.
        mChartHeight = mBinding.rlChart.layoutParams.height.toFloat()
        mChartWidth = mBinding.rlChart.layoutParams.width.toFloat()
        mBinding.imbShowHideChart.setOnClickListener {
            isShowOrHideChart()
        }



        // Pause or resume runs before the flag flips, which matches their own checks. With
        // autoPlay false, resumeAutoPlay starts the loop and the flag becomes true; with it true,
        // pauseAutoPlay cancels the loop and the flag becomes false.
        mBinding.floatingActionButton.setOnClickListener {
            if (autoPlay) {
                pauseAutoPlay()
                mBinding.floatingActionButton.setImageResource(R.drawable.ic_play)
            } else {
                resumeAutoPlay()
                mBinding.floatingActionButton.setImageResource(R.drawable.ic_pause)
            }
            autoPlay = !autoPlay
        }

        mBinding.floatingActionDictionary.setOnClickListener {

            // Adds the dictionary screen on top in container_topic_vocabulary instead of
            // replacing, so this fragment and its state stay underneath; the transaction tags it
            // "SettingsFragment".
            val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()

            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in, R.anim.fade_in)

            fragmentTransaction.add(
                R.id.container_topic_vocabulary,
                DictionarySearchFragment.newInstance(),
                "SettingsFragment"
            )
            fragmentTransaction.commit()
        }
    }

    private fun pauseAutoPlay() {
        // Does nothing unless autoPlay is true, so onDestroyView leaves the handler alone when
        // auto-play was never started.
        if (autoPlay) {
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    private fun resumeAutoPlay() {
        if (!autoPlay) {
            initAutoPlay()
        }
    }

    private fun initAutoPlay() {
        // Clears any earlier loop first, so repeated starts never stack two runnables on the same
        // handler.
        mHandler.removeCallbacksAndMessages(null)
        if (!autoPlay) {
            // The runnable moves one page forward with smooth scroll and reposts itself, so pages
            // advance every autoPlayDelay until the handler is cleared. Each move fires
            // onPageSelected, which can play audio and request more items.
            mHandler.postDelayed(object : Runnable {
                override fun run() {
                    mBinding.viewPagerTopicVocabulary.setCurrentItem(
                        mBinding.viewPagerTopicVocabulary.currentItem + 1, true
                    )
                    mHandler.postDelayed(this, autoPlayDelay)
                }
            }, autoPlayDelay)
        }
    }


    private fun setUpObservation() {

        // Loading states drive the screen: END_SETUP_MODEL sets the title and starts the progress
        // calculation, and CHART_LOADED draws the chart from the three values last received below.
        mTopicVocabularyViewModel.getLoadingStateTopicVocabulary()
            .observe(viewLifecycleOwner) { loadingState ->
                if (loadingState == LoadingStateTopicVocabulary.SETUP_MODEL) {
                    Log.d("LoadingStateVocabulary", "SETUP_MODEL")
                }
                if (loadingState == LoadingStateTopicVocabulary.END_SETUP_MODEL) {
                    mBinding.tvTopicTitle.text = mTopicVocabularyViewModel.getTopicName()
                    mTopicVocabularyViewModel.calculatorProcess()
                    Log.d("LoadingStateVocabulary", "END_SETUP_MODEL")
                }
                if (loadingState == LoadingStateTopicVocabulary.CHART_LOADED) {
                    // Uses whatever values the three stream observers last stored; a stream that
                    // has not emitted yet leaves its slice at 0.
                    setDataChart(mAlreadyKnew, mShouldLearn, mUnKnown)
                }

            }

        // Each emitted item is appended to the adapter, so the pager grows as the view model
        // streams items.
        mTopicVocabularyViewModel.getModelStream().observe(viewLifecycleOwner) { item ->
            mTopicVocabularyAdapter.addData(item)

        }



        // These observers only store values; nothing is redrawn until the next CHART_LOADED state.
        mTopicVocabularyViewModel.getStreamValueShouldLearn()
            .observe(viewLifecycleOwner) { value ->
                mShouldLearn = value
                Log.d("streamValueShouldLearn", mShouldLearn.toString())
            }
        mTopicVocabularyViewModel.getStreamValueAlreadyKnew()
            .observe(viewLifecycleOwner) { value ->
                mAlreadyKnew = value
                Log.d("streamValueAlreadyKnew", mAlreadyKnew.toString())
            }
        mTopicVocabularyViewModel.getStreamValueUnKnown().observe(viewLifecycleOwner) { value ->
            mUnKnown = value
            Log.d("streamValueUnKnown", mUnKnown.toString())
        }

    }

    private fun setAdapter() {
        // The adapter starts with an empty list and is filled later by the model stream observer.
        mTopicVocabularyAdapter = TopicVocabularyAdapter(
            context!!, requireActivity(), arrayListOf(), mTopicVocabularyViewModel,mIsLearnEnglishBasic
        )
        mBinding.viewPagerTopicVocabulary.adapter = mTopicVocabularyAdapter
        val displayMetrics = resources.displayMetrics
        // Side padding of 68 px with clipping turned off lets the neighbouring cards show at the
        // edges. This padding is in raw pixels, unlike the 1 dp margin below.
        mBinding.viewPagerTopicVocabulary.setPadding(68, 8, 68, 8)
        mBinding.viewPagerTopicVocabulary.clipToPadding = false
        mBinding.viewPagerTopicVocabulary.clipChildren = false
        // Keeps three pages bound on each side of the current one.
        mBinding.viewPagerTopicVocabulary.offscreenPageLimit = 3
        // The pager's first child is its internal RecyclerView; turning off its overscroll removes
        // the edge glow at both ends of the list.
        mBinding.viewPagerTopicVocabulary.getChildAt(0).overScrollMode =
            View.OVER_SCROLL_NEVER

        // Cards fade and shrink with distance from the centre. At position 0, closeness is 1, giving
        // alpha 1.25 and full height. At 0.5, alpha is 0.75 and scaleY is 0.925. At ±1, alpha is
        // 0.25 and scaleY is 0.85.
        val pageTransformer = ViewPager2.PageTransformer { page, position ->
            val closeness = 1 - Math.abs(position)
            page.alpha = 0.25f + closeness
            page.scaleY = 0.85f + closeness * 0.15f
        }

        val dpToPx = 1.dpToPx(displayMetrics)
        val marginPageTransformer = MarginPageTransformer(dpToPx)

        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(pageTransformer)
        compositePageTransformer.addTransformer(marginPageTransformer)
        mBinding.viewPagerTopicVocabulary.setPageTransformer(compositePageTransformer)


        mBinding.viewPagerTopicVocabulary.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The 500 ms delay runs on a new Handler, so clearing mHandler never cancels it;
                // the item is looked up by the captured position when the delay ends.
                if (mIsAutoPlayAudio) {
                    Handler(Looper.getMainLooper()).postDelayed({

                        // The study type is read from preferences when the delay ends; any value
                        // other than the two strings plays nothing. Items of any other type than
                        // the ones checked below are skipped.
                        val typeOfDataStudy = AppPreferences.typeOfDataTypeStudy
                        if (typeOfDataStudy == "LEARN_ENGLISH") {

                            if (mIsAmericanAccent) {

                                val item = mTopicVocabularyAdapter.getItemAtPosition(position)
                                if (item is ObjectWordAPI) {
                                    playAudioUS(item)
                                }
                            } else {
                                val item = mTopicVocabularyAdapter.getItemAtPosition(position)
                                if (item is ObjectWordAPI) {
                                    playAudioUK(item)
                                }
                            }
                        } else if (typeOfDataStudy == "LEARN_OTHER_LANGUAGES") {
                            val item = mTopicVocabularyAdapter.getItemAtPosition(position)
                            if (item is LanguageDatasets) {
                                // Looks up the recording for the language being learned; a missing
                                // key gives null and nothing plays.
                                val audioUrl = item.audio[mCodeLanguageLearn]
                                if (audioUrl != null) {
                                    mPlayAudio.playAudio(audioUrl)
                                }
                            }
                        }


                    }, 500)
                }

                // Load more items when nearing or reaching the end of the list
                if (position == mTopicVocabularyAdapter.itemCount - 5 || position == mTopicVocabularyAdapter.itemCount - 1) {
                    // With 20 items, positions 15 and 19 both trigger a load, and later thresholds
                    // move as itemCount grows. With fewer than 5 items only the last page
                    // triggers, since itemCount - 5 is negative.
                    mTopicVocabularyViewModel.updateDataViewModel()
                }
            }
        })
    }

    /**
     * Plays the American recording if the word has one; a null anywhere along extensionWord,
     * audios, enUS or fileName means silence.
     */
    fun playAudioUS(wordAPI: ObjectWordAPI) {
        val audios = wordAPI.extensionWord?.audios
        val audioFilePath = audios?.enUS?.fileName
        if (audioFilePath != null) {
            mPlayAudio.playAudio(audioFilePath)
        }
    }

    /**
     * Works like playAudioUS, but reads the British enGB recording.
     */
    fun playAudioUK(wordAPI: ObjectWordAPI) {
        val audios = wordAPI.extensionWord?.audios
        val audioFilePath = audios?.enGB?.fileName
        if (audioFilePath != null) {
            mPlayAudio.playAudio(audioFilePath)
        }
    }

    /**
     * The last progress values from the view model streams, consumed by setDataChart when
     * CHART_LOADED arrives; all start at 0.
     */
    private var mAlreadyKnew: Float = 0f
    private var mShouldLearn: Float = 0f
    private var mUnKnown: Float = 0f

    private fun initPieChart() {
        // Runs first so the chart's negative bottom margin is in place before the ring is
        // configured.
        moveOffScreen()
        mBinding.pieChart.setUsePercentValues(true)
        mBinding.pieChart.description.isEnabled = true
        mBinding.pieChart.setCenterTextTypeface(
            Typeface.createFromAsset(
                requireActivity().assets, "OpenSans-Light.ttf"
            )
        )
        mBinding.pieChart.setDrawHoleEnabled(true)
        mBinding.pieChart.setHoleColor(Color.WHITE)
        mBinding.pieChart.setTransparentCircleColor(Color.WHITE)
        mBinding.pieChart.setTransparentCircleAlpha(110)
        mBinding.pieChart.holeRadius = 58f
        mBinding.pieChart.transparentCircleRadius = 61f
        mBinding.pieChart.setDrawCenterText(true)
        mBinding.pieChart.isHighlightPerTapEnabled = true
        // A 180-degree sweep that starts at 180 degrees draws only the upper half of the ring,
        // from left to right.
        mBinding.pieChart.maxAngle = 180f
        mBinding.pieChart.rotationAngle = 180f
        mBinding.pieChart.isRotationEnabled = false
        mBinding.pieChart.setCenterTextOffset(0f, -20f)
        mBinding.pieChart.legend.isEnabled = true
        // This Y animation plays at setup; animateChart repeats it, along with the legend styling,
        // on every resume.
        mBinding.pieChart.animateY(1400, Easing.EaseInOutQuad)
        val legend: Legend = mBinding.pieChart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.xEntrySpace = 7f
        legend.yEntrySpace = 0f
        legend.yOffset = 0f
        mBinding.pieChart.setEntryLabelColor(Color.WHITE)
        mBinding.pieChart.setEntryLabelTypeface(
            Typeface.createFromAsset(
                requireActivity().assets, "OpenSans-Regular.ttf"
            )
        )
        mBinding.pieChart.setEntryLabelTextSize(12f)
    }

    /**
     * Each value becomes one slice, and with percent values on the slices show shares of the
     * total: 12 learned, 6 to learn and 2 unknown give 60%, 30% and 10%.
     */
    private fun setDataChart(alreadyKnew: Float, shouldLearn: Float, unKnown: Float) {


        // The translated labels fall back to English when the translator returns null; the third
        // label is the literal "unKnown".
        val learned = Translator.getTranslator(FileNameTranslator.Learned.fileName) ?: "Learned"
        val shouldLearnTranslate =
            Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName) ?: "Should Learn"


        val entries = ArrayList<PieEntry>()
        entries.add(PieEntry(alreadyKnew, learned))
        entries.add(PieEntry(shouldLearn, shouldLearnTranslate))
        entries.add(PieEntry(unKnown, "unKnown"))
        val dataSet = PieDataSet(entries, null)
        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 5f
        // Colours are applied in entry order, so the first goes to learned, the second to
        // should-learn and the third to unknown.
        val colors = ArrayList<Int>()
        colors.add(ColorTemplate.rgb("#2ecc71"))
        colors.add(ColorTemplate.rgb("#e74c3c"))
        colors.add(ColorTemplate.rgb("#ff9e9e9e"))
        dataSet.colors = colors
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        data.setValueTypeface(
            Typeface.createFromAsset(
                requireActivity().assets, "OpenSans-Light.ttf"
            )
        )
        // invalidate forces a redraw with the new data.
        mBinding.pieChart.setData(data)
        mBinding.pieChart.invalidate()
    }


    private fun animateChart() {

        // Reapplies the legend and label styling from initPieChart and replays the 1400 ms Y
        // animation; it runs from onViewCreated and again on every onResume.
        val legend: Legend = mBinding.pieChart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.setDrawInside(false)
        legend.xEntrySpace = 7f
        legend.yEntrySpace = 0f
        legend.yOffset = 0f
        mBinding.pieChart.animateY(1400, Easing.EaseInOutQuad)
        mBinding.pieChart.setEntryLabelColor(Color.WHITE)
        mBinding.pieChart.setEntryLabelTypeface(
            Typeface.createFromAsset(
                requireActivity().assets, "OpenSans-Regular.ttf"
            )
        )
        mBinding.pieChart.setEntryLabelTextSize(12f)
    }

    // Pushes the half-pie chart down so only its upper half is visible
    private fun moveOffScreen() {

        // On a 2000 px tall screen this gives a bottom margin of -1300 px. The cast below requires
        // the chart to sit inside a RelativeLayout.
        val height = (getScreenHeight(requireActivity()) * .65).toInt()

        val params = mBinding.pieChart.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, -height)
        mBinding.pieChart.layoutParams = params
    }

    private fun showInterstitial() {
        // Shows the stored interstitial if one is ready; otherwise it only requests one, and this
        // path builds no new timer.
        if (mInterstitialAd != null) {
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d(TAG, "Ad was dismissed.")
                    // After dismissal the used ad is dropped, the next one is requested and a new
                    // timer is built; createTimer does not start it, which is left to onResume.
                    mInterstitialAd = null
                    loadInterstitialAds()
                    createTimer(30000)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    Log.d(TAG, "Ad failed to show.")
                    // A failed show drops the ad without requesting another; the next timer finish
                    // requests one through the else branch.
                    mInterstitialAd = null
                }


                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d(TAG, "Ad showed fullscreen content.")

                }
            }
            mInterstitialAd?.show(requireActivity())
        } else {

            loadInterstitialAds()

        }
    }

    private fun createTimer(milliseconds: Long) {
        // Cancels the previous timer so only one countdown exists; the new one ticks every second
        // but does work only when it finishes.
        mCountDownTimer?.cancel()
        mCountDownTimer = object : CountDownTimer(milliseconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // When the countdown ends, a native ad is requested for the adapter and the stored
                // interstitial is shown if one is ready.
                initNativeAd()
                showInterstitial()

            }
        }
    }

    private fun loadInterstitialAds() {

        // Test mode registers the test device IDs from AdsSetting; otherwise an empty
        // configuration replaces any earlier one. MobileAds is initialized on every call.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireActivity()) {}

            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)

        } else {
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }
        val adRequest = AdRequest.Builder().build()

        // On success the ad is only stored in mInterstitialAd; showInterstitial is what shows it.
        InterstitialAd.load(requireActivity(), AdsSetting.sharedInstance
            .adUnitIdInterstitialTextImages(), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Handle the error.
                Log.d(
                    "onAdFailedToLoad",
                    "domain: ${loadAdError.domain}, code: ${loadAdError.code}, " + "message: ${loadAdError.message}"
                )

                mInterstitialAd = null
                mAdIsLoading = false

            }

            override fun onAdLoaded(ad: InterstitialAd) {
                Log.d("onAdLoaded", "Ad was loaded.")
                mInterstitialAd = ad
                mAdIsLoading = false
            }
        })
    }

    private fun initInterstitialAds() {

        // Uses the same SDK setup as loadInterstitialAds, but the ad from this request is shown
        // the moment it loads and is never kept in mInterstitialAd.
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireActivity()) {}

            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)

        } else {
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(requireActivity(), AdsSetting.sharedInstance
            .adUnitIdInterstitialTextImages(), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Handle the error.
                Log.d(
                    "onAdFailedToLoad",
                    "domain: ${loadAdError.domain}, code: ${loadAdError.code}, " + "message: ${loadAdError.message}"
                )
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // Shown at once on load, with empty callbacks attached afterwards.
                interstitialAd.show(activity ?: return)
                interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {

                    }

                    override fun onAdShowedFullScreenContent() {

                    }
                }

            }
        })
    }

    private fun initBannerAds() {

        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)

        } else {

            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // The banner view is created in code, added to llContentAds and then loaded; all of its
        // listener methods are empty.
        val adView = AdView(requireActivity())
        adView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        adView.setAdSize(AdSize.BANNER)
        mBinding.llContentAds.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        }
    }


    /**
     * Called when the countdown finishes. Each call requests one native ad with video starting
     * muted and passes it to the adapter through addDataADS; load failures are ignored.
     */
    fun initNativeAd() {

        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId).build()
            MobileAds.setRequestConfiguration(configuration)

        } else {

            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        val builder =
            AdLoader.Builder(requireActivity(), AdsSetting.sharedInstance.adUnitIdNativeAdvanced())

        builder.forNativeAd { nativeAd ->
            mTopicVocabularyAdapter.addDataADS(nativeAd)
        }
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }


    companion object {
        /**
         * The only place mIsLearnEnglishBasic gets a value (kept in the arguments too), so the
         * fragment must come from here before its view is created.
         */
        fun newInstance(isLearnEnglishBasic: Boolean): TopicVocabularyFragment {
            val fragment = TopicVocabularyFragment()
            fragment.mIsLearnEnglishBasic = isLearnEnglishBasic
            fragment.arguments = Bundle().apply { putBoolean("isLearnEnglishBasic", isLearnEnglishBasic) }
            return fragment
        }

    }


}
