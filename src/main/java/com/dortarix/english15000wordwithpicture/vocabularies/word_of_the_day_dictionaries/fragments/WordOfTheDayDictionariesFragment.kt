/*
 * Shows one date's word-of-the-day cards in a swipeable pager, and lets the user choose another
 * day from a calendar dialog. Picking a date clears the adapter and hands the date's JSON file
 * path to the activity-scoped view model. The fragment then reacts to two LiveData streams:
 * loadingState switches between the waiting animation and the pager, and modelStream appends each
 * item to the adapter. Text size, font and colour come from saved preferences. Unless ads are
 * removed, a banner is added at startup, and an interstitial is loaded and shown after every
 * mAdLimitsPerPage pages.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.fragments

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.DatePickerDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.FragmentWordOfTheDayDictionariesBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.dpToPx
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import unnamed.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.adapters.WordOfTheDayDictionariesAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.database.WordOfTheDayDictionariesModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.viewmodel.LoadingStateWordOfTheDayDictionariesViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.viewmodel.WordOfTheDayDictionariesViewModel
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
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates

class WordOfTheDayDictionariesFragment : Fragment() {

    companion object {
        fun newInstance() = WordOfTheDayDictionariesFragment()
    }

    private lateinit var mBinding: FragmentWordOfTheDayDictionariesBinding
    private lateinit var mWordOfTheDayDictionariesAdapter: WordOfTheDayDictionariesAdapter
    /**
     * Scoped to the host activity, so the same view model instance and its LiveData outlive this
     * fragment's view and are shared with anything else in that activity that uses it.
     */
    private val mWordOfTheDayDictionariesViewModel: WordOfTheDayDictionariesViewModel by activityViewModels()

    private var mPlayAudio = PlayAudio.sharedInstance

    /**
     * Preferences and font modes are read once, when the fragment is constructed; changes made
     * later are not picked up until a new instance is created.
     */
    private val mModelFont = ModelFont.modes
    private var mFontStyle = AppPreferences.fontStyle
    private var mFontSize = AppPreferences.fontSize
    private var mTextColor = AppPreferences.textColor
    /**
     * Scale factors multiplied by font size and screen size in setupFont; for example a size of 50
     * and a frame size of 1080 give 50 × 0.0003 × 1080 = 16.2sp for the word title and 10.8sp for
     * the date.
     */
    private var mFontBig = 0.0003f
    private val mFontMedium = 0.0002f
    /**
     * Must be assigned in setupFont before it is read; reading a Delegates.notNull property
     * earlier throws IllegalStateException.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()

    private var mIsAmericanAccent = AppPreferences.isAmericanAccent

    /**
     * Both ad flags are captured once per instance and decide whether the banner is built and
     * whether page changes trigger interstitials.
     */
    private var mIsAdsRemove = AdsPreferences.isAdsRemove()
    private var mAdLimitsPerPage = FirebaseConfigPreferences.adLimitsPerPage

    private val mImageBackground = AppPreferences.imageBackground

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the root is attached by the fragment framework after this
        // returns.
        mBinding = FragmentWordOfTheDayDictionariesBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A saved wallpaper image takes precedence; otherwise the root just gets the theme's plain
        // background colour.
        if (mImageBackground != null) {
            SetImageViewWallpaper.sharedInstance
                .setImageViewWallpaper(
                    mImageBackground,
                    mBinding.ivBackGround
                )
        } else {
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.backgroundColor
                )
            )
        }

        // setAdapter must run first because the observers and the date listener all call methods
        // on mWordOfTheDayDictionariesAdapter, which is lateinit and would throw if read before
        // assignment.
        setAdapter()
        setUpObservation()
        showDatePicker()
        setupFont()
        if (!mIsAdsRemove) {
            initBannerAds()
        }
    }

    /**
     * Sizes scale with both the user's font size and the result of bestFrameSizeScreen, so the
     * same preference gives larger text on larger frames.
     */
    private fun setupFont() {
        mBestFrameSizeScreen =
            bestFrameSizeScreen(requireActivity())
        mBinding.tvWordOfTheDay.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontSize * mFontBig * mBestFrameSizeScreen
        )

        mBinding.tvDateTime.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontSize * mFontMedium * mBestFrameSizeScreen
        )
        // mFontStyle is used directly as an index into the font modes, so it must lie within that
        // list's bounds.
        val typeface = ResourcesCompat.getFont(
            requireContext(),
            mModelFont[mFontStyle].raw
        )
        mBinding.tvWordOfTheDay.typeface = typeface
        mBinding.tvDateTime.typeface = typeface

        mBinding.tvWordOfTheDay.setTextColor(mTextColor)
        mBinding.tvDateTime.setTextColor(mTextColor)
    }

    /**
     * The adapter starts with an empty list; cards arrive later one by one through addData from
     * the modelStream observer.
     */
    private fun setAdapter() {
        val list = ArrayList<WordOfTheDayDictionariesModel>()
        mWordOfTheDayDictionariesAdapter =
            WordOfTheDayDictionariesAdapter(
                requireActivity(),
                list
            )

        mBinding.viewPagerFlashCard.apply {
            adapter = mWordOfTheDayDictionariesAdapter
            // Raw pixel padding plus disabled clipping lets the edges of the neighbouring cards
            // show beside the current one.
            setPadding(68, 8, 68, 8)
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            // The first child of a ViewPager2 is its internal RecyclerView, so this removes the
            // overscroll glow from the pager itself.
            getChildAt(0).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            val pageTransformer =
                ViewPager2.PageTransformer { page, position ->
                    val absPos = Math.abs(position)
                    // Pages fade and shrink vertically as they move off centre: at position 0.5
                    // alpha is 0.75 and scaleY 0.925, at position 1 alpha is 0.25 and scaleY 0.85.
                    page.alpha = 0.25f + (1 - absPos)
                    page.scaleY = 0.85f + (1 - absPos) * 0.15f
                }
            // Adds a 1dp gap between pages; it runs in the same composite as the fade and scale
            // transformer.
            val itemDecoration =
                MarginPageTransformer(
                    1.dpToPx(
                        resources.displayMetrics
                    )
                )
            val compositePageTransformer =
                CompositePageTransformer()
            compositePageTransformer.addTransformer(pageTransformer)
            compositePageTransformer.addTransformer(itemDecoration)
            mBinding.viewPagerFlashCard.setPageTransformer(compositePageTransformer)

            // Show an interstitial ad every mAdLimitsPerPage pages
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (!mIsAdsRemove) {
                        // With a limit of 5, pages 5, 10, 15 and so on load an interstitial, and
                        // the first page never does. A limit of zero would make the modulo throw
                        // ArithmeticException.
                        if (position % mAdLimitsPerPage == 0 && position != 0) {
                            initInterstitialAds()
                        }
                    }
                    super.onPageSelected(position)
                }
            }
            )
        }

    }

    /**
     * Walks the nullable chain to the US recording; if any link or the file name is null, nothing
     * is played.
     */
    fun playAudioUS(wordAPI: ObjectWordAPI) {
        val fileName = wordAPI.extensionWord?.audios?.enUS?.fileName
        fileName?.let { mPlayAudio.playAudio(it) }
    }

    /**
     * Same as playAudioUS but for the British recording.
     */
    fun playAudioUK(wordAPI: ObjectWordAPI) {
        val fileName = wordAPI.extensionWord?.audios?.enGB?.fileName
        fileName?.let { mPlayAudio.playAudio(it) }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * attached again when it is recreated.
     */
    private fun setUpObservation() {
        mWordOfTheDayDictionariesViewModel.loadingState.observe(viewLifecycleOwner
        ) {
            // Loading has started: the pager is hidden and the waiting frame and its Lottie
            // animation are shown.
            if (it == LoadingStateWordOfTheDayDictionariesViewModel.SETUP_MODEL_DATE_TIME) {
                mBinding.flWaiting.visibility = View.VISIBLE
                mBinding.idLottieAnimationView.playAnimation()
                mBinding.viewPagerFlashCard.visibility = View.GONE
                mBinding.idLottieAnimationView.visibility = View.VISIBLE
                Log.d("LoadingStateVocabulary", "SETUP_MODEL_DATE_TIME")
            }
            // Loading has finished building the model: the pager jumps back to the first page and
            // any cards already in the adapter are dropped before new items stream in.
            if (it == LoadingStateWordOfTheDayDictionariesViewModel.END_SETUP_MODEL_DATE_TIME) {
                mBinding.viewPagerFlashCard.apply {
                    invalidate()
                    setCurrentItem(0, true)
                }
                mWordOfTheDayDictionariesAdapter.clearData()
                Log.d("LoadingStateVocabulary", "END_SETUP_MODEL_DATE_TIME")
            }

            // The date label is refreshed from the view model here, so it also reflects the date
            // chosen by the view model itself, not only one picked in the dialog.
            if (it == LoadingStateWordOfTheDayDictionariesViewModel.LOADED) {
                mBinding.tvDateTime.text =
                    mWordOfTheDayDictionariesViewModel.wordOfTheDayDateTime
                mBinding.viewPagerFlashCard.visibility = View.VISIBLE
                mBinding.idLottieAnimationView.pauseAnimation()
                mBinding.flWaiting.visibility = View.GONE
                mBinding.idLottieAnimationView.visibility = View.GONE
                Log.d("LoadingStateFlashCard", "END_SETUP_MODEL_DATE_TIME")
            }
            // Same visibility switch as LOADED but the date label is left unchanged.
            if (it == LoadingStateWordOfTheDayDictionariesViewModel.REFRESH) {
                mBinding.viewPagerFlashCard.visibility = View.VISIBLE
                mBinding.idLottieAnimationView.pauseAnimation()
                mBinding.flWaiting.visibility = View.GONE
                mBinding.idLottieAnimationView.visibility = View.GONE
                Log.d("LoadingStateFlashCard", "REFRESH")
            }
        }

        mWordOfTheDayDictionariesViewModel.modelStream.observe(viewLifecycleOwner
        ) {
            Log.d(
                "  mFlashCardAdapter.addData(it)",
                it.toString()
            )
            // Each emission is appended, not swapped in, so clearing the adapter beforehand is
            // what keeps days from mixing.
            mWordOfTheDayDictionariesAdapter.addData(it)
        }

    }

    /**
     * myCalendar is captured by both lambdas, so each time the dialog reopens it starts on the
     * date picked last.
     */
    private fun showDatePicker() {
        //initialize instance of calendar
        val myCalendar = Calendar.getInstance()
        val datePickerOnDataSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            // set year on calendar instance
            myCalendar.set(Calendar.YEAR, year)
            // set MONTH on calendar instance
            myCalendar.set(Calendar.MONTH, month)
            // set DAY_OF_MONTH on calendar instance
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // update label with selected date format
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Locale.US keeps the yyyy-MM-dd file name in ASCII digits whatever the device
            // language, so it matches the stored file names.
            val formattedNewDate = sdf.format(myCalendar.time)
            mBinding.tvDateTime.text = formattedNewDate
            val path =
                Environment.getDataDirectory().toString() + "/data/" +
                        "com.dortarix.english15000wordwithpicture/data_word_of_the_day"
            // One JSON file per day is expected in the app's data_word_of_the_day folder, named
            // like yyyy-MM-dd.json.
            val file = File(path, formattedNewDate + ".json")
            // Cleared before the view model starts loading, so cards from the previous day never
            // sit next to the new ones.
            mWordOfTheDayDictionariesAdapter.clearData()
            mWordOfTheDayDictionariesViewModel.setupModelDateTime(file)
        }
        // set function on click for interview _date picker button
        mBinding.imgCalendar.setOnClickListener {
            Log.d("Clicked", "Interview Date Clicked")
            val datePickerDialog = DatePickerDialog(
                requireContext(), datePickerOnDataSetListener,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            )
            // The upper bound is the current moment, so days after today cannot be selected.
            datePickerDialog.getDatePicker().maxDate =
                CalendarHelper.getCurrentDateInMills()
            datePickerDialog.show()
        }
    }

    /**
     * Both helpers read a fresh Calendar for the current moment on each call.
     */
    object CalendarHelper {
        fun getCurrentDateTime(): Date {
            return Calendar.getInstance().time
        }

        fun getCurrentDateInMills(): Long {
            return Calendar.getInstance().timeInMillis
        }
    }

    /**
     * Initialisation and request configuration run before the banner is created; in test mode the
     * configured test device ids are registered so those devices receive test ads.
     */
    private fun initBannerAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(
                requireActivity()
            ) { }
            val requestConfiguration = RequestConfiguration.Builder()
                .setTestDeviceIds(
                    AdsSetting.sharedInstance.listTestId
                ).build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        } else {
            MobileAds.initialize(
                requireActivity()
            ) { }
            val requestConfiguration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        }

        val mAdView = AdView(requireActivity())
        mAdView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()
        mAdView.setAdSize(AdSize.BANNER)
        // The banner view is added to the ads container before it loads, so the space is taken as
        // soon as an ad fills it.
        mBinding.llContentAds.addView(mAdView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        mAdView.adListener = object : AdListener() {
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
     * Each call initialises MobileAds again and requests a new interstitial; no ad is cached
     * between page changes.
     */
    private fun initInterstitialAds() {
        if (AdsSetting.sharedInstance.isTestAds) {
            MobileAds.initialize(
                requireActivity()
            ) { }
            val requestConfiguration = RequestConfiguration.Builder()
                .setTestDeviceIds(
                    AdsSetting.sharedInstance.listTestId
                ).build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        } else {
            MobileAds.initialize(
                requireActivity()
            ) { }
            val requestConfiguration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        }


        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(requireActivity(),
                AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error
                    Log.d(
                        "onAdFailedToLoad",
                        "domain: " + loadAdError.domain + ", code: " + loadAdError.code +
                                ", message: " + loadAdError.message
                    )
                }

                // The ad is shown as soon as it arrives, but only while the fragment is still
                // attached to an activity.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.show(activity ?: return)
                    interstitialAd.fullScreenContentCallback = object :
                        FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Code to be executed when the ad is dismissed.
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Code to be executed when the ad is displayed.
                        }
                    }
                }
            })
    }

}
