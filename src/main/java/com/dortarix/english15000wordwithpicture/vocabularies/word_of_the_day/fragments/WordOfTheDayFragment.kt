/*
 * Shows a swipeable pager of word cards fed by an activity-scoped view model, a half pie chart of
 * three learning counts, optional auto-played pronunciation and ads. onViewCreated wires
 * everything in a fixed order: adapter, view-model observers, click handlers, chart styling,
 * fonts, the dictionary observer and then the banner. The view model's loading state drives the
 * waiting overlay, the pager reset and the moment the chart receives its data. The three chart
 * values arrive on separate streams and are cached in fields until CHART_LOADED applies them. Each
 * page selection may request more cards, play audio and trigger an interstitial.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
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
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsPreferences
import com.dortarix.english15000wordwithpicture.advertising.utils.AdsSetting
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.databinding.FragmentWordOfTheDayBinding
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
import unnamed.FirebaseConfigPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.ui.DictionarySearchFragment
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.viewmodel.DictionarySearchViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.viewmodel.LoadingStateDictionarySearch
import com.dortarix.english15000wordwithpicture.vocabularies.knowledge_map.fragments.KnowledgeMapFragment
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.adapters.WordOfTheDayAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel.LoadingStateWordOfTheDay
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel.WordOfTheDayViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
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
import kotlin.math.abs
import kotlin.properties.Delegates

class WordOfTheDayFragment : Fragment() {
    private lateinit var mBinding: FragmentWordOfTheDayBinding
    private lateinit var mFlashCardAdapter: WordOfTheDayAdapter
    private val mWordOfTheDayViewModel: WordOfTheDayViewModel by activityViewModels()
    /**
     * These three cached values are written only by the view-model streams and read only when the
     * loading state reaches CHART_LOADED. They start at 0, so a chart built before any stream
     * emits has three zero slices.
     */
    private var mAlreadyKnew: Float = 0f
    private var mShouldLearn: Float = 0f
    private var mUnKnown: Float = 0f

    private val mPlayAudio = PlayAudio.sharedInstance
    /**
     * Not read from preferences, so every new instance starts with auto-play on. It only affects
     * pages selected after the toggle.
     */
    private var mIsAutoPlayAudio = true
    /**
     * Read once when the fragment is constructed, so every page this instance shows uses the same
     * accent choice.
     */
    private var mIsAmericanAccent = AppPreferences.isAmericanAccent

    /**
     * Starts true, so the first call to isShowOrHideChart collapses the chart.
     */
    private var mIsShowChart = true
    /**
     * The notNull delegate throws if this is read before initActionMethod assigns it.
     * isShowOrHideChart depends on that assignment having run first.
     */
    private var mChartHeight by Delegates.notNull<Float>()
    private var mChartWidth by Delegates.notNull<Float>()

    private val mModelFont = ModelFont.modes
    private var mFontStyle = AppPreferences.fontStyle
    private var mFontSize = AppPreferences.fontSize
    private var mTextColor = AppPreferences.textColor
    /**
     * Text size is mFontSize times this factor times mBestFrameSizeScreen. For example, a font
     * size of 20 and a frame size of 1000 give 20 × 0.0003 × 1000 = 6 sp for the title and 4 sp
     * for the date line.
     */
    private var mFontBig = 0.0003f
    private val mFontMedium = 0.0002f
    /**
     * Assigned in setupFont. Reading it earlier throws.
     */
    private var mBestFrameSizeScreen by Delegates.notNull<Int>()


    private var mIsAdsRemove = AdsPreferences.isAdsRemove()
    /**
     * Interstitials are requested on pages whose index is a nonzero multiple of this value.
     */
    private var mAdLimitsPerPage = FirebaseConfigPreferences.adLimitsPerPage

    private val mDictionarySearchViewModel: DictionarySearchViewModel by activityViewModels()
    /**
     * When null, the root gets a plain theme color instead of a wallpaper image.
     */
    private val mImageBackground = AppPreferences.imageBackground
    /**
     * Replays the chart's entry animation and legend styling every time the fragment comes back to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        animateChart()
    }
    companion object {

        fun newInstance(): WordOfTheDayFragment {
            val fragment = WordOfTheDayFragment()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The binding is kept in a lateinit field that every other
        // method reads.
        mBinding = FragmentWordOfTheDayBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mImageBackground != null) {
            val ivBackGround = mBinding.ivBackGround
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                mImageBackground,
                ivBackGround
            )
        } else {
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.backgroundColor)
            )

        }
        // Order matters here. The adapter must exist before the observers run, because modelStream
        // and END_SETUP_MODEL_DATE_TIME call into mFlashCardAdapter. initActionMethod also stores
        // the chart's full size, which the delayed toggle scheduled on LOADED reads.
        setAdapter()
        setUpObservation()
        initActionMethod()
        initPieChart()
        setupFont()
        setUpObservationDictionarySearchViewModel()
        // The banner is added only when ads have not been removed. The interstitial check in
        // onPageSelected uses the same flag.
        if (!mIsAdsRemove) {
            initBannerAds()
        }
    }

    private fun setupFont() {
        mBestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
        mBinding.tvWordOfTheDay.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontSize * mFontBig * mBestFrameSizeScreen
        )
        // The date line uses the smaller factor, so it is two thirds of the title size.
        mBinding.tvDateTime.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            mFontSize * mFontMedium * mBestFrameSizeScreen
        )

        // mFontStyle is used as an index into the font modes, so it must be within that list's
        // range. raw holds the font resource id passed to getFont.
        val fontResId = mModelFont[mFontStyle].raw

        // Lấy typeFace từ resources
        val typeface: Typeface? = ResourcesCompat.getFont(requireContext(), fontResId)

        // If getFont returns null, assigning null makes the TextView fall back to its default
        // typeface.
        mBinding.tvWordOfTheDay.typeface = typeface
        mBinding.tvDateTime.typeface = typeface
        mBinding.tvWordOfTheDay.setTextColor(mTextColor)
        mBinding.tvDateTime.setTextColor(mTextColor)
    }

    private fun setUpObservationDictionarySearchViewModel() {
        // This observer only ever makes the button visible. Nothing in this fragment hides it
        // again.
        mDictionarySearchViewModel.loadingState.observe(viewLifecycleOwner) {
            if (it == LoadingStateDictionarySearch.LOADED) {
                mBinding.floatingActionButton.visibility = View.VISIBLE

            }
        }
    }

    private fun initActionMethod() {
        // Uses add rather than replace, so this fragment stays alive underneath the new one. No
        // back-stack entry is created here. Both overlays share the same tag string.
        mBinding.imgReviewKnowledgeMap.setOnClickListener {
            it.pulse()
            val transaction =
                this.requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in,  // enter
                R.anim.fade_in // exit
            )

            transaction.add(
                R.id.container_word_of_the_day,
                KnowledgeMapFragment.newInstance(),
                "SettingsFragment"
            )
            transaction.commit()
        }

        setDrawableAutoPlay(mIsAutoPlayAudio, mBinding.imbAutoPlayAudio)
        // The local copy of the binding is what the click lambda captures for redrawing the icon.
        val binding = mBinding
        mBinding.imbAutoPlayAudio.setOnClickListener {
            it.pulse()
            // Only the flag and the icon change. Audio already playing is not stopped.
            mIsAutoPlayAudio = !mIsAutoPlayAudio
            setDrawableAutoPlay(mIsAutoPlayAudio, binding.imbAutoPlayAudio)

        }

        setDrawableShowHideChart(mIsShowChart, mBinding.imbShowHideChart)
        // These are layout-parameter values, not measured sizes. They are real pixel sizes only
        // when the layout gives the chart fixed dimensions, because MATCH_PARENT and WRAP_CONTENT
        // are negative constants.
        mChartHeight = mBinding.rlChart.layoutParams.height.toFloat()
        mChartWidth = mBinding.rlChart.layoutParams.width.toFloat()
        mBinding.imbShowHideChart.setOnClickListener {
            it.pulse()
            isShowOrHideChart()
        }

        // Opens the dictionary search overlay the same way as the knowledge map. The button only
        // becomes visible once the dictionary view model reports LOADED.
        mBinding.floatingActionButton.setOnClickListener {
            val transaction =
                this.requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in,  // enter
                R.anim.fade_in // exit
            )

            transaction.add(
                R.id.container_word_of_the_day,
                DictionarySearchFragment.newInstance(),
                "SettingsFragment"
            )
            transaction.commit()
        }
    }

    /**
     * Flips the flag and icon first, then animates. Expanding passes the stored full height and
     * width together with the current layout size. Collapsing passes 50f alongside the stored full
     * height and gives the stored width twice, so only the height changes. Each call flips state,
     * so repeated calls alternate between the two animations.
     */
    private fun isShowOrHideChart() {
        mIsShowChart = !mIsShowChart
        setDrawableShowHideChart(mIsShowChart, mBinding.imbShowHideChart)

        if (mIsShowChart) {
            val resizeAnimation = ResizeAnimation(
                mBinding.rlChart,
                mChartHeight,
                mBinding.rlChart.layoutParams.height.toFloat(),
                mChartWidth,
                mBinding.rlChart.layoutParams.width.toFloat(),
                1000
            )
            mBinding.rlChart.startAnimation(resizeAnimation)
        } else {
            val resizeAnimation = ResizeAnimation(
                mBinding.rlChart,
                50f,
                mChartHeight,
                mChartWidth,
                mChartWidth,
                1000
            )
            mBinding.rlChart.startAnimation(resizeAnimation)
        }
    }

    /**
     * An up arrow marks the expanded state and a down arrow marks the collapsed state.
     */
    private fun setDrawableShowHideChart(isShowChart: Boolean, btn: ImageButton) {
        if (isShowChart) {
            btn.setBackgroundResource(R.drawable.ic_arrow_up)
        } else {
            btn.setBackgroundResource(R.drawable.ic_arrow_down)
        }
    }

    /**
     * Reflects mIsAutoPlayAudio. Called once at setup and again on every toggle.
     */
    private fun setDrawableAutoPlay(isAutoPlay: Boolean, btn: ImageButton) {
        if (isAutoPlay) {
            btn.setBackgroundResource(R.drawable.ic_speak)
        } else {
            btn.setBackgroundResource(R.drawable.ic_speak_off)
        }
    }

    /**
     * Every observer is bound to the view lifecycle, so none of them runs after the view is
     * destroyed. The loading-state checks are independent ifs, and each emission matches at most
     * one state.
     */
    private fun setUpObservation() {
        // The counts are observed first: a view made anew gets the stored values in this order,
        // so a CHART_LOADED state delivered to it draws the chart from the counts.
        mWordOfTheDayViewModel.streamValueShouldLearn.observe(viewLifecycleOwner) {
            mShouldLearn = it
            Log.d("streamValueShouldLearn", it.toString())

        }
        mWordOfTheDayViewModel.streamValueAlreadyKnew.observe(viewLifecycleOwner) {
            mAlreadyKnew = it
            Log.d("streamValueAlreadyKnew", it.toString())
        }
        mWordOfTheDayViewModel.streamValueUnKnown.observe(viewLifecycleOwner) {
            mUnKnown = it
            Log.d("streamValueUnKnown", it.toString())

        }
        mWordOfTheDayViewModel.loadingState.observe(viewLifecycleOwner) {
            if (
                it == LoadingStateWordOfTheDay.SETUP_MODEL_DATE_TIME
            ) {
                // While the model is being rebuilt, the pager is hidden and the waiting animation
                // covers it.
                mBinding.flWaiting.visibility = View.VISIBLE
                mBinding.idLottieAnimationView.playAnimation()
                mBinding.viewPagerFlashCard.visibility = View.GONE
                mBinding.idLottieAnimationView.visibility = View.VISIBLE

                Log.d("LoadingStateVocabulary", "SETUP_MODEL_DATE_TIME")
            }
            if (
                it == LoadingStateWordOfTheDay.END_SETUP_MODEL_DATE_TIME
            ) {
                // The pager jumps back to page 0 before the adapter is cleared, so new modelStream
                // items start a fresh list rather than appending to the old one.
                mBinding.viewPagerFlashCard.apply {
                    invalidate()
                    setCurrentItem(0, true)
                }
                mFlashCardAdapter.clearData()
                Log.d("LoadingStateVocabulary", "END_SETUP_MODEL_DATE_TIME")

            }
            if (
                it == LoadingStateWordOfTheDay.LOADED
            ) {
                // The date text is set immediately. The pager reveal waits 1 second, giving the
                // chart animation and the overlay hide a short delay.
                mBinding.tvDateTime.text = mWordOfTheDayViewModel.wordOfTheDayDateTime
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (view == null) return@postDelayed
                    animateChart()
                    mBinding.viewPagerFlashCard.visibility = View.VISIBLE
                    mBinding.idLottieAnimationView.pauseAnimation()
                    mBinding.flWaiting.visibility = View.GONE
                    mBinding.idLottieAnimationView.visibility = View.GONE

                }, 1000)
                // Fires 3 seconds after LOADED. Because mIsShowChart starts true, the first LOADED
                // collapses the chart. Every further LOADED schedules another toggle, so the chart
                // alternates.
                val chartToggleHandler = Handler(Looper.getMainLooper())
                chartToggleHandler.postDelayed({
                    if (view == null) return@postDelayed
                    isShowOrHideChart()
                }, 3000)
                Log.d("LoadingStateFlashCard", "END_SETUP_MODEL_DATE_TIME")

            }
            if (
                it == LoadingStateWordOfTheDay.CHART_LOADED
            ) {
                // Uses whatever values the three streams last delivered. If a stream has not
                // emitted yet, that slice is 0.
                setDataChart(mAlreadyKnew, mShouldLearn, mUnKnown)
            }
        }

        mWordOfTheDayViewModel.modelStream.observe(viewLifecycleOwner) {
            Log.d("  mFlashCardAdapter.addData(it)", it.toString())
            // Each emission appends the cards the adapter lacks from the view model's list, as a
            // page made anew starts empty and gets only the last card again. The list only shrinks
            // when END_SETUP_MODEL_DATE_TIME clears it.
            mWordOfTheDayViewModel.arrAllData.drop(mFlashCardAdapter.itemCount).forEach { mFlashCardAdapter.addData(it) }
        }
        // A page made anew draws the chart from the counts already held, as a card page loaded
        // since may have put another state after CHART_LOADED.
        mWordOfTheDayViewModel.streamValueAlreadyKnew.value?.let {
            setDataChart(it, mWordOfTheDayViewModel.streamValueShouldLearn.value ?: 0f, mWordOfTheDayViewModel.streamValueUnKnown.value ?: 0f)
        }
    }


    private fun setAdapter() {
        // Starts empty. Cards arrive through modelStream, and the adapter also gets the view
        // model.
        mFlashCardAdapter = WordOfTheDayAdapter(requireActivity(), ArrayList(), mWordOfTheDayViewModel)
        mBinding.viewPagerFlashCard.apply {
            adapter = mFlashCardAdapter
            // The 68 px side padding, together with clipToPadding and clipChildren set to false,
            // lets neighbouring cards show at the edges. offscreenPageLimit keeps three pages on
            // each side bound.
            setPadding(68, 8, 68, 8)
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
        }

        // A ViewPager2's first child is its internal RecyclerView. Disabling overscroll there
        // removes the edge glow.
        val recyclerView = mBinding.viewPagerFlashCard.getChildAt(0)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // A page at position ±1 gets alpha 0.25 and scaleY 0.85. At ±0.5 it gets alpha 0.75 and
        // scaleY 0.925, and the centred page has scaleY 1.0.
        val pageTransformer = ViewPager2.PageTransformer { page, position: Float ->
            page.alpha = 0.25f + (1 - abs(position))
            page.scaleY = 0.85f + (1 - abs(position)) * 0.15f
        }
        // A 1 dp gap is added between pages on top of the alpha and scale effect.
        val pageMarginPx = dpToPx(1, resources.displayMetrics)
        val marginTransformer = MarginPageTransformer(pageMarginPx)
        val compositePageTransformer = CompositePageTransformer().apply {
            addTransformer(pageTransformer)
            addTransformer(marginTransformer)
        }
        mBinding.viewPagerFlashCard.setPageTransformer(compositePageTransformer)
        mBinding.viewPagerFlashCard.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Kiểm tra nếu người dùng đã lướt đến gần cuối danh sách
                if (position == mFlashCardAdapter.itemCount - 5) {
                    mWordOfTheDayViewModel.updateCards()

                } else if (position == mFlashCardAdapter.itemCount - 1) {
                    mWordOfTheDayViewModel.updateCards()

                }
                // Kiểm tra nếu phát âm tự động được bật
                if (mIsAutoPlayAudio) {
                    // The item is read at the newly selected position, so the word is spoken as
                    // its card settles.
                    val item = mFlashCardAdapter.getItemAtPosition(position)

                    // Phát âm dựa trên giọng đọc mà người dùng chọn
                    if (mIsAmericanAccent) {
                        playAudioUS(item)
                    } else {
                        playAudioUK(item)

                    }
                }
                if (!mIsAdsRemove) {
                    // With a limit of 5, pages 5, 10, 15 and so on each start a fresh interstitial
                    // load, while page 0 never does.
                    if (position % mAdLimitsPerPage == 0 && position != 0) {
                        initInterstitialAds()
                    }
                }
                // Tiếp tục thực hiện phương thức gốc
                super.onPageSelected(position)
            }
        })
    }

    /**
     * Each step of the chain is null-safe. If the word has no US audio entry or file name, nothing
     * plays and nothing is logged.
     */
    fun playAudioUS(wordAPI: ObjectWordAPI) {
        wordAPI.extensionWord?.audios?.enUS?.fileName?.let {
            mPlayAudio.playAudio(
                it
            )
        }

    }

    /**
     * Same as playAudioUS, but uses the British audio file name.
     */
    fun playAudioUK(wordAPI: ObjectWordAPI) {
        wordAPI.extensionWord?.audios?.enGB?.fileName?.let {
            mPlayAudio.playAudio(
                it
            )
        }
    }

    /**
     * moveOffScreen runs first so the layout margin is set before styling. setMaxAngle(180) with a
     * 180° rotation draws a semicircle starting from the left. The hole and translucent ring form
     * a donut, and the centre text is raised by 20.
     */
    private fun initPieChart() {
        moveOffScreen()

        val pieChart = mBinding.pieChart;
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(true);
        val assetManager = requireActivity().assets
        pieChart.setCenterTextTypeface(Typeface.createFromAsset(assetManager, "OpenSans-Light.ttf"));
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setMaxAngle(180f); // HALF CHART
        pieChart.setRotationAngle(180f);
        pieChart.setRotationEnabled(false);
        pieChart.setCenterTextOffset(0f, -20f);


        pieChart.getLegend().setEnabled(true)
        // This first animation plays before any data is set. animateChart replays it later once
        // data exists.
        pieChart.animateY(1400, Easing.EaseInOutQuad);

        // customize legends
        val legend: Legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);

        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTypeface(Typeface.createFromAsset(assetManager, "OpenSans-Regular.ttf"));
        pieChart.setEntryLabelTextSize(12f);

    }

    /**
     * Because percent values are on, slices show shares of the total. For example, 3, 1 and 0
     * display as 75%, 25% and 0%. Translated labels fall back to English when the translator
     * returns null. The third label is always fixed text.
     */
    private fun setDataChart(alreadyKnew: Float, shouldLearn: Float, unKnown: Float) {
        val learnedLabel = Translator.getTranslator(FileNameTranslator.Learned.fileName) ?: "Learned"
        val shouldLearnLabel = Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName) ?: "Should Learn"

        val entries = ArrayList<PieEntry>()
        entries.add(PieEntry(alreadyKnew, learnedLabel))
        entries.add(PieEntry(shouldLearn, shouldLearnLabel))
        entries.add(PieEntry(unKnown, "unKnown"))

        // A null label leaves the data set unnamed, so the legend shows only the entry labels.
        val dataSet = PieDataSet(entries, null)

        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 5f

        // The colors apply in entry order: green for learned, red for should-learn and grey for
        // the third slice.
        val colors = ArrayList<Int>()
        colors.add(ColorTemplate.rgb("#2ecc71")) // xanh bright emerald green
        colors.add(ColorTemplate.rgb("#e74c3c")) // do
        colors.add(ColorTemplate.rgb("#ff9e9e9e"))
        dataSet.colors = colors

        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)

        val assetManager = requireActivity().assets
        data.setValueTypeface(Typeface.createFromAsset(assetManager, "OpenSans-Light.ttf"))
        mBinding.pieChart.setData(data)

        // invalidate forces a redraw without re-running the entry animation.
        mBinding.pieChart.invalidate()
    }

    /**
     * Re-applies the same label and legend styling as initPieChart and replays the 1400 ms
     * vertical reveal. It is called from onResume and 1 second after LOADED.
     */
    private fun animateChart() {
        val pieChart = mBinding.pieChart;
        pieChart.animateY(1400, Easing.EaseInOutQuad);
        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE);
        val assetManager = requireActivity().assets
        pieChart.setEntryLabelTypeface(Typeface.createFromAsset(assetManager, "OpenSans-Regular.ttf"));
        pieChart.setEntryLabelTextSize(12f);

        // customize legends
        val legend: Legend = mBinding.pieChart.legend;
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
    }

    private fun moveOffScreen() {

        // With a 2000 px screen, height is 1300, so the bottom margin becomes -1300 and the chart
        // extends past its parent's bottom edge. The chart's layout params must be
        // RelativeLayout.LayoutParams, or the cast throws.
        val height = (getScreenHeight(requireActivity()) * 0.65).toInt() // 65% of the screen height
        val params =
            mBinding.pieChart.getLayoutParams() as RelativeLayout.LayoutParams
        params.setMargins(
            0,
            0,
            0,
            -height
        )
        mBinding.pieChart.layoutParams = params
    }

    private fun initInterstitialAds() {

        // The SDK is initialized and configured on every call, not just once. Test mode registers
        // the listed test device ids, while production sends an empty configuration.
        if (AdsSetting.sharedInstance.isTestAds) {
            // Initialize the Mobile Ads SDK for test ads.
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            // Initialize the Mobile Ads SDK for production ads.
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        val adRequest: AdRequest = AdRequest.Builder().build()

        // One request is made per trigger. A failure is only logged, and page navigation continues
        // unaffected.
        InterstitialAd.load(requireActivity(), AdsSetting.sharedInstance.adUnitIdInterstitialTextImages(), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("onAdFailedToLoad","domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}")
            }
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The ad is shown as soon as it loads. The full-screen callback is attached after
                // show is called and both of its handlers are empty, so nothing reacts to the ad
                // being dismissed.
                interstitialAd.show(activity ?: return)
                interstitialAd.fullScreenContentCallback =  object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                    }
                    override fun onAdDismissedFullScreenContent() {
                    }
                }
            }
        })
    }

    /**
     * Runs once from onViewCreated. It uses the same test and production SDK setup as the
     * interstitial path.
     */
    private fun initBannerAds() {

        if (AdsSetting.sharedInstance.isTestAds) {
            // Initialize the Mobile Ads SDK for test ads.
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(AdsSetting.sharedInstance.listTestId)
                .build()
            MobileAds.setRequestConfiguration(configuration)
        } else {
            // Initialize the Mobile Ads SDK for production ads.
            MobileAds.initialize(requireActivity()) {}
            val configuration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(configuration)
        }

        // The banner is created in code at standard banner size and added to llContentAds before
        // loading, so space is reserved as soon as the ad appears.
        val adView = AdView(requireActivity())

        adView.setAdSize(AdSize.BANNER)
        adView.adUnitId = AdsSetting.sharedInstance.adUnitIdBanner()

        mBinding.llContentAds.addView(adView)

        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        // The listener is attached after loadAd has been called, and every handler is empty, so
        // load results have no effect on the layout.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        }
    }
}
