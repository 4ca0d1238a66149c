/*
 * Shows a conversation's vocabulary words as swipeable cards in a ViewPager2, alongside a
 * half-circle pie chart splitting the words into already known, should learn and unknown.
 * onViewCreated sets the background, builds the pager around an empty adapter, then observes two
 * activity-scoped view models. The conversation's word list goes to the vocabulary model, whose
 * LiveData streams push cards to the adapter one at a time and store chart counts in three fields
 * that setDataChart reads when CHART_LOADED arrives. A main-looper Handler drives the optional
 * auto-advance, toggled by the floating button, and selecting a page plays that word's US or UK
 * audio.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.vocabulary.fragments

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.conversation.viewmodel.ConversationDataViewModel
import com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass.ConversationVocabularyData
import com.dortarix.english15000wordwithpicture.conversation.elllo.vocabulary.adapter.ConversationVocabularyDataAdapter
import com.dortarix.english15000wordwithpicture.conversation.elllo.vocabulary.viewmodel.ConversationVocabularyDataViewModel
import com.dortarix.english15000wordwithpicture.conversation.elllo.vocabulary.viewmodel.LoadingStateConversationVocabularyData
import com.dortarix.english15000wordwithpicture.databinding.FragmentVocabularyBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.PlayAudio
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.dpToPx
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.getScreenHeight
import com.dortarix.english15000wordwithpicture.settings.helpers.utils.ResizeAnimation
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.ObjectWordAPI
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import java.util.ArrayList
import kotlin.math.abs
import kotlin.properties.Delegates

/**
 * Holds the chart state, the auto-advance state and the audio settings for one vocabulary screen;
 * both view models are shared with the host activity, so any fragment of that activity sees the
 * same data.
 */
class VocabularyFragment : Fragment() {
    private lateinit var mBinding: FragmentVocabularyBinding
    private lateinit var mConversationVocabularyDataAdapter: ConversationVocabularyDataAdapter
    private val mConversationDataViewModel: ConversationDataViewModel by activityViewModels()
    private val mConversationVocabularyDataViewModel: ConversationVocabularyDataViewModel by activityViewModels()
    private var mPlayAudio = PlayAudio.sharedInstance
    /**
     * Never reassigned in this class, so page selection always schedules audio.
     */
    private var mIsAutoPlayAudio = true
    /**
     * Starts true because onViewCreated ends with one call to isShowOrHideChart, which flips it to
     * false, so the chart starts in its collapsed state.
     */
    private var mIsShowChart = true
    /**
     * Read once when the fragment is constructed; a later change in AppPreferences only takes
     * effect in a new instance.
     */
    private var mIsAmericanAccent = AppPreferences.isAmericanAccent
    /**
     * notNull delegates throw IllegalStateException if read before initActionMethod assigns them,
     * so isShowOrHideChart must never run before it.
     */
    private var mChartHeight by Delegates.notNull<Float>()
    private var mChartWidth by Delegates.notNull<Float>()
    /**
     * Slice values for the chart; they stay 0f until the matching stream observers fire.
     */
    private var mAlreadyKnew = 0f
    private var mShouldLearn = 0f
    private var mUnKnown = 0f
    /**
     * Carries only the auto-advance runnable, so removeCallbacksAndMessages(null) on it cancels
     * nothing else.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mImageBackground: String? = AppPreferences.imageBackground

    /**
     * Replays the chart's entry animation each time the fragment resumes.
     */
    override fun onResume() {
        animateChart()
        super.onResume()
    }

    /**
     * Removes the repeating auto-advance runnable so it cannot touch mBinding after the view is
     * gone; this only happens while autoPlay is true.
     */
    override fun onDestroyView() {
        pauseAutoPlay()
        autoPlay = false
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentVocabularyBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mImageBackground?.let {
            SetImageViewWallpaper.sharedInstance
                .setImageViewWallpaper(it, mBinding.ivBackGround)
        } ?: mBinding.clRoot.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.backgroundColor)
        )

        // Order matters: the adapter must exist before observers call addData, and
        // initActionMethod records the chart size that isShowOrHideChart then reads.
        setAdapter()
        setUpObservation()
        initActionMethod()
        initPieChart()
        animateChart()
        isShowOrHideChart()
    }

    /**
     * Flips mIsShowChart first and then animates toward the new state, so each button press
     * alternates between collapsing and expanding.
     */
    private fun isShowOrHideChart() {
        mIsShowChart = !mIsShowChart
        setDrawableShowHideChart(mIsShowChart, mBinding.imbShowHideChart)

        // The expand branch passes the recorded size along with the current layout-param height
        // and width, so the chart can return to its original dimensions from any collapsed size.
        if (mIsShowChart) {
            val animation = ResizeAnimation(
                mBinding.rlChart,
                mChartHeight,
                mBinding.rlChart.layoutParams.height.toFloat(),
                mChartWidth,
                mBinding.rlChart.layoutParams.width.toFloat(),
                1000
            )
            mBinding.rlChart.startAnimation(animation)
        } else {
            // The collapse branch passes 50 with the recorded height while keeping the width
            // unchanged, both over 1000 ms.
            val animation = ResizeAnimation(
                mBinding.rlChart,
                50F,
                mChartHeight,
                mChartWidth,
                mChartWidth,
                1000
            )
            mBinding.rlChart.startAnimation(animation)
        }
    }

    /**
     * Picks the speaker icon from the given flag; no shown call site uses it.
     */
    private fun setDrawableAutoPlay(
        isAutoPlay: Boolean,
        btn: ImageButton
    ) {
        if (isAutoPlay) btn.setBackgroundResource(R.drawable.ic_speak) else btn.setBackgroundResource(R.drawable.ic_speak_off)
    }

    /**
     * Arrow up while the chart is shown, arrow down while hidden.
     */
    private fun setDrawableShowHideChart(
        isShowChart: Boolean,
        btn: ImageButton
    ) {
        if (isShowChart) btn.setBackgroundResource(R.drawable.ic_arrow_up) else btn.setBackgroundResource(
            R.drawable.ic_arrow_down
        )
    }

    /**
     * Wires the buttons and records the chart's layout size as the expand target.
     */
    private fun initActionMethod() {
        setDrawableShowHideChart(mIsShowChart, mBinding.imbShowHideChart)
        // Reads layout params rather than the measured size, so this value is whatever the layout
        // XML declares, for example a fixed pixel height.
        mChartHeight = mBinding.rlChart.layoutParams.height.toFloat()
        mChartWidth = mBinding.rlChart.layoutParams.width.toFloat()

        mBinding.imbShowHideChart.setOnClickListener { isShowOrHideChart() }

        // pauseAutoPlay and resumeAutoPlay test autoPlay before it is flipped below, so the flag
        // must change after these calls, not before.
        mBinding.floatingActionButton.setOnClickListener {
            if (autoPlay) {
                pauseAutoPlay()
                mBinding.floatingActionButton.setImageResource(R.drawable.ic_play)
            } else {
                resumeAutoPlay()
                mBinding.floatingActionButton.setImageResource(R.drawable.ic_pause)
            }
            autoPlay = !autoPlay // Đổi trạng thái

        }

    }

    /**
     * False means auto-advance is stopped; the floating button sets it and onDestroyView clears it.
     */
    private var autoPlay: Boolean = false
    /**
     * Delay in milliseconds both before the first advance and between later ones.
     */
    private var autoPlayDelay: Long = 3000 // 3 giây mặc định

    // Hàm dừng auto play
    private fun pauseAutoPlay() {
        // Only cancels when auto-advance is running; onDestroyView relies on this too.
        if (autoPlay) {
            mHandler.removeCallbacksAndMessages(null) // Dừng tất cả callback
        }
    }

    // Hàm tiếp tục auto play
    private fun resumeAutoPlay() {
        if (!autoPlay) {
            initAutoPlay() // Khởi tạo lại lịch trình trượt
        }
    }

    /**
     * Clears any pending runnable first so repeated starts never stack two advancing loops.
     */
    private fun initAutoPlay() {
        mHandler.removeCallbacksAndMessages(null)
        if (!autoPlay) {
            // The runnable re-posts itself, so it loops every autoPlayDelay until the handler is
            // cleared; at the last page ViewPager2 clamps the index, so the pager stays put while
            // the loop keeps running.
            mHandler.postDelayed(object : Runnable {
                override fun run() {
                    mBinding.viewPagerConversationVocabulary.setCurrentItem(mBinding.viewPagerConversationVocabulary.currentItem + 1, true)
                    mHandler.postDelayed(this, autoPlayDelay)
                }
            }, autoPlayDelay)
        }

    }

    /**
     * - Initialize LiveData model observation
     * */
    private fun setUpObservation() {
        // Only a conversation with a non-null word list triggers setupData; a null list leaves the
        // vocabulary model untouched.
        mConversationDataViewModel.dataViewModel.observe(viewLifecycleOwner) { itConversation ->
            itConversation.elementWordsVocabularies?.let { mConversationVocabularyDataViewModel.setupData(it) }
        }

        mConversationVocabularyDataViewModel.apply {
            loadingStateConversationVocabularyData.observe(viewLifecycleOwner) { itState ->
                if (itState == LoadingStateConversationVocabularyData.END_SETUP_MODEL) {
                    calculatorProcess()
                }

                if (itState == LoadingStateConversationVocabularyData.CHART_LOADED) {
                    setDataChart(mAlreadyKnew, mShouldLearn, mUnKnown)
                }
            }

            getConversationVocabularyData.observe(viewLifecycleOwner) { itMess ->
                if (itMess != null) {
                    Log.d("getConversationVocabularyData", itMess.objectWordAPI.word)
                    // Each non-null emission adds one card, so the pager grows incrementally
                    // rather than being replaced.
                    mConversationVocabularyDataAdapter.addData(itMess)
                }
            }

            streamValueShouldLearn.observe(viewLifecycleOwner) { itMess ->
                mShouldLearn = itMess
                Log.d("streamValueShouldLearn", itMess.toString())
            }

            streamValueAlreadyKnew.observe(viewLifecycleOwner) { itMess ->
                mAlreadyKnew = itMess
                Log.d("streamValueAlreadyKnew", itMess.toString())
            }
            streamValueUnKnown.observe(viewLifecycleOwner) { itMess ->
                mUnKnown = itMess
                Log.d("streamValueUnKnown", itMess.toString())
            }
        }

    }

    private fun setAdapter() {
        // The adapter starts with an empty list; every card arrives later through addData.
        val viewPager = mBinding.viewPagerConversationVocabulary
        val conversationVocabularyDataArray = arrayListOf<ConversationVocabularyData?>()
        mConversationVocabularyDataAdapter = ConversationVocabularyDataAdapter(
            requireContext(),
            requireActivity(),
            conversationVocabularyDataArray,
            mConversationVocabularyDataViewModel
        )

        viewPager.apply {
            adapter = mConversationVocabularyDataAdapter
            // Padding is in raw pixels; with clipToPadding and clipChildren off, the neighbouring
            // cards show at the sides.
            setPadding(68, 8, 68, 8)
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            // Child 0 of a ViewPager2 is its internal RecyclerView, so this disables the
            // overscroll glow on the pages themselves.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

            // PageTransformer setup
            setPageTransformer(CompositePageTransformer().apply {
                addTransformer { page, position ->
                    val absPosition = abs(position)
                    // Fades and shrinks pages by distance from centre: at position 0.5 alpha is
                    // 0.75 and scaleY is 0.925; at position 1 alpha is 0.25 and scaleY is 0.85.
                    page.alpha = 0.25f + (1 - absPosition)
                    page.scaleY = 0.85f + (1 - absPosition) * 0.15f
                }
                addTransformer(MarginPageTransformer(dpToPx(1, resources.displayMetrics)))
            })

            // --- Lắng nghe sự kiện lướt trang ---
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The type check skips audio when the adapter returns anything other than a
                    // vocabulary item for this position.
                    val item = mConversationVocabularyDataAdapter.getItemAtPosition(position)
                    if (item is ConversationVocabularyData) {
                        if (mIsAutoPlayAudio) {
                            // Waits 500 ms after selection before playing; this uses a new
                            // Handler, so clearing mHandler does not remove these posts.
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (mIsAmericanAccent) {
                                    playAudioUS(item.objectWordAPI)
                                } else {
                                    playAudioUK(item.objectWordAPI)
                                }
                            }, 500)
                        }
                    }

                }
            })
        }
    }

    /**
     * Plays the US recording; if any link from extensionWord to fileName is null, nothing plays
     * and no error is raised.
     */
    fun playAudioUS(wordAPI: ObjectWordAPI) {
        wordAPI.extensionWord?.audios?.enUS?.fileName?.let {
            mPlayAudio.playAudio(it)
        }
    }

    /**
     * Same lookup as playAudioUS but for the GB recording.
     */
    fun playAudioUK(wordAPI: ObjectWordAPI) {
        wordAPI.extensionWord?.audios?.enGB?.fileName?.let {
            mPlayAudio.playAudio(it)
        }
    }

    /**
     * Configures a donut that spans 180 degrees starting at 180, giving a half circle; the font
     * files must exist in assets or createFromAsset throws.
     */
    private fun initPieChart() {
        moveOffScreen()

        val tf = requireActivity().assets
        mBinding.apply {
            // With percent values on and PercentFormatter applied in setDataChart, slices show
            // shares of the total: counts 6, 3 and 1 display as 60%, 30% and 10%.
            pieChart.isUsePercentValues = true
            pieChart.description.isEnabled = true

            pieChart.setCenterTextTypeface(Typeface.createFromAsset(tf, "OpenSans-Light.ttf"))
            pieChart.isDrawHoleEnabled = true
            pieChart.setHoleColor(Color.WHITE)
            pieChart.setTransparentCircleColor(Color.WHITE)
            pieChart.setTransparentCircleAlpha(110)
            pieChart.holeRadius = 58f
            pieChart.transparentCircleRadius = 61f
            pieChart.setDrawCenterText(true)
            pieChart.isHighlightPerTapEnabled = true
            pieChart.setMaxAngle(180f)
            pieChart.rotationAngle = 180f
            pieChart.isRotationEnabled = false
            pieChart.setCenterTextOffset(0f, -20f)
            pieChart.legend.isEnabled = true
            pieChart.animateY(1400, Easing.EaseInOutQuad)

            val legend = mBinding.pieChart.legend
            legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            legend.orientation = Legend.LegendOrientation.HORIZONTAL
            legend.setDrawInside(false)
            legend.xEntrySpace = 7f
            legend.yEntrySpace = 0f
            legend.yOffset = 0f
            pieChart.setEntryLabelColor(Color.WHITE)
            pieChart.setEntryLabelTypeface(Typeface.createFromAsset(tf, "OpenSans-Regular.ttf"))
            pieChart.setEntryLabelTextSize(12f)
        }

    }

    /**
     * Rebuilds the chart data from scratch on every call, so repeated CHART_LOADED states replace
     * the slices rather than adding to them.
     */
    internal fun setDataChart(
        alreadyKnew: Float,
        shouldLearn: Float,
        unKnown: Float
    ) {
        // A null translation falls back to the English label; the third label is never translated.
        val nameLearned = Translator.getTranslator(FileNameTranslator.Learned.fileName)
        val nameShouldLearn = Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName)

        val entries: ArrayList<PieEntry> = ArrayList()

        entries.add(PieEntry(alreadyKnew, nameLearned ?: "Learned"))
        entries.add(PieEntry(shouldLearn, nameShouldLearn ?: "Should Learn"))
        entries.add(PieEntry(unKnown, "unKnown"))

        val dataSet = PieDataSet(entries, null)
        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 5f

        val colors = ArrayList<Int>()

        // Colors are applied by entry order: first known, then should learn, then unknown.
        colors.add(ColorTemplate.rgb("#2ecc71"))
        colors.add(ColorTemplate.rgb("#e74c3c"))
        colors.add(ColorTemplate.rgb("#ff9e9e9e"))

        dataSet.colors = colors

        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)

        val tf = requireActivity().assets

        data.setValueTypeface(Typeface.createFromAsset(tf, "OpenSans-Light.ttf"))
        mBinding.pieChart.data = data
        mBinding.pieChart.invalidate()
    }

    /**
     * Repeats the legend and label setup from initPieChart and replays the Y animation; on first
     * display the animation is therefore started in initPieChart, again in onViewCreated and once
     * more in onResume.
     */
    private fun animateChart() {
        val legend = mBinding.pieChart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL

        legend.setDrawInside(false)
        legend.xEntrySpace = 7f
        legend.yEntrySpace = 0f
        legend.yOffset = 0f

        mBinding.pieChart.animateY(1400, Easing.EaseInOutQuad)

        val tf = requireActivity().assets

        mBinding.pieChart.setEntryLabelColor(Color.WHITE)
        mBinding.pieChart.setEntryLabelTypeface(Typeface.createFromAsset(tf, "OpenSans-Regular.ttf"))
        mBinding.pieChart.setEntryLabelTextSize(12f)
    }

    /**
     * Pushes the chart's bottom edge below its parent by 65% of the screen height: on a 2000 px
     * screen, offset is 1300 and the bottom margin becomes -1300.
     */
    private fun moveOffScreen() {
        val offset = (getScreenHeight(requireActivity()) * 0.65).toInt()
        // The cast requires the chart's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        val params = mBinding.pieChart.layoutParams as RelativeLayout.LayoutParams

        params.setMargins(0, 0, 0, -offset)
        mBinding.pieChart.layoutParams = params
    }

    companion object {
        /**
         * Takes no arguments; all data reaches the fragment through the shared view models.
         */
        fun newInstance() = VocabularyFragment()
    }
}
