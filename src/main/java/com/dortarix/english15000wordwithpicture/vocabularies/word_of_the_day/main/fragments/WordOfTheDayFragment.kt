/*
 * Shows a swipeable deck of word-of-the-day cards together with a half-circle pie chart of
 * learned, should-learn and unknown word counts, all driven by LiveData from an activity-scoped
 * view model. onViewCreated styles the screen, builds the adapter and pager, configures the chart,
 * and only then subscribes to the view model, because the observers feed the adapter and chart
 * built before them. Loading states move the screen from a waiting animation to a cleared pager,
 * then to visible cards and a delayed chart collapse, and finally to chart data. Page changes ask
 * the view model for more cards near the end of the deck, auto-play pronunciation and show an
 * interstitial ad every five pages.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.fragments

import android.content.Context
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
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.dpToPx
import com.dortarix.english15000wordwithpicture.system_configuration.utils.getScreenHeight
import com.dortarix.english15000wordwithpicture.system_configuration.utils.ResizeAnimation
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.R
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.databinding.FragmentWordOfTheDayOfModuleWordOfTheDayBinding
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.knowledge_map.fragments.KnowledgeMapFragment
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.adapters.WordOfTheDayAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.viewmodel.LoadingStateWordOfTheDay
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.viewmodel.WordOfTheDayViewModel
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import kotlin.math.abs
import kotlin.properties.Delegates

class WordOfTheDayFragment : Fragment() {
    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null

    /**
     * Latest count received from the view model, kept so that a later CHART_LOADED state can draw
     * the chart without reading the LiveData again; the same holds for shouldLearn and alreadyKnew
     * below.
     */
    private var unknown: Float = 0F
        private set(value) {
            field = value
        }
    private var shouldLearn: Float = 0F
        private set(value) {
            field = value
        }
    private var alreadyKnew: Float = 0F
        private set(value) {
            field = value
        }
    private lateinit var binding: FragmentWordOfTheDayOfModuleWordOfTheDayBinding

    private val wordOfTheDayViewModel: WordOfTheDayViewModel by activityViewModels()

    private lateinit var wordOfTheDayAdapter: WordOfTheDayAdapter

    /**
     * Starts true to match the up-arrow drawable set in setupActions; each toggleChartVisibility
     * call flips it before choosing the resize direction.
     */
    private var isShowChart: Boolean = true
    /**
     * Filled from the chart container's layout params in setupActions and reused as the expanded
     * size by every later toggle; reading either field before setupActions runs throws.
     */
    private var chartHeight by Delegates.notNull<Float>()
    private var chartWidth by Delegates.notNull<Float>()

    private val playAudio = PlayAudio.sharedInstance
    private var isAutoPlayAudio = true

    private val modelFont = ModelFont.modes
    /**
     * Read once when the fragment is constructed, so preference changes made while it is alive are
     * applied only by a new instance; fontStyle is used as an index into modelFont.
     */
    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor

    /**
     * Multipliers applied to fontSize times bestFrameSizeScreen to get an sp size; fontMedium is
     * not used by any method of this fragment.
     */
    private val fontBig = 0.0004F
    private val fontMedium = 0.0003F
    private val fontSmall = 0.0002F

    private var bestFrameSizeScreen by Delegates.notNull<Int>()

    /**
     * When colorBackground is neither null nor -1 it takes precedence over imageBackground in
     * setupBackground.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, so the root view takes no layout params from the container.
        binding = FragmentWordOfTheDayOfModuleWordOfTheDayBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupAdapter must run before setupObservations, whose observers use the
        // lateinit adapter, and setupPieChart must run before it too, since setupObservations may
        // draw chart data at once.
        setupBackground()

        setupFont()

        setupAdapter()

        setupActions()

        setupPieChart()

        setupObservations()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Both hosts are looked up on the context separately; a host that lacks an interface leaves
     * that field null, so clicks that open dictionaries and the every-five-pages ad simply do
     * nothing. This runs before onViewCreated, so setupAdapter hands the adapter the handler found
     * here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is VocabulariesContracts.DictionaryHandler) {
                dictionaryHandler = context  // Lưu lại listener
                Log.d("FragmentLifecycle", "DictionaryHandler interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement DictionaryHandler interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching DictionaryHandler interface: ${e.message}")
        }

        try {
            if (context is VocabulariesContracts.GoogleMobileAdsManager) {
                googleMobileAdsManager = context
                Log.d("FragmentLifecycle", "GoogleMobileAdsManager interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement GoogleMobileAdsManager interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching GoogleMobileAdsManager interface: ${e.message}")
        }
    }

    private fun setupFont() {
        // Computed before the text sizes below use it. Example: fontSize 20 and a frame size of
        // 2000 give 20 × 0.0004 × 2000 = 16 sp for the word title and 20 × 0.0002 × 2000 = 8 sp
        // for the date.
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        binding.tvWordOfTheDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen)
        binding.tvDateTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize * fontSmall * bestFrameSizeScreen)

        // modelFont[fontStyle] throws if the stored style index is outside the list of font modes.
        val font = ResourcesCompat.getFont(requireContext(), modelFont[fontStyle].raw)
        binding.tvWordOfTheDay.typeface = font
        binding.tvDateTime.typeface = font

        binding.tvWordOfTheDay.setTextColor(textColor)
        binding.tvDateTime.setTextColor(textColor)
    }

    private fun setupBackground() {
        // A stored color wins; the wallpaper image is used only when there is no usable color and
        // the image path is non-empty, otherwise the layout's own background stays.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else {
            if (!imageBackground.isNullOrEmpty()) {
                binding.run {
                    SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, ivBackGround)
                }
            }
        }
    }

    private fun setupObservations() {
        // The counts are observed first: a view made anew gets the stored values in this order,
        // so a CHART_LOADED state delivered to it draws the chart from the counts.
        wordOfTheDayViewModel.shouldLearnStreamValue.observe(viewLifecycleOwner) { result ->
            updateShouldLearn(result)
        }

        wordOfTheDayViewModel.alreadyKnewStreamValue.observe(viewLifecycleOwner) { result ->
            updateAlreadyKnew(result)
        }

        wordOfTheDayViewModel.unknownStreamValue.observe(viewLifecycleOwner) { result ->
            updateUnknown(result)
        }

        wordOfTheDayViewModel.loadingState.observe(viewLifecycleOwner) { loadingStateWordOfTheDay ->
            onLoadingStateChanged(loadingStateWordOfTheDay)
        }

        wordOfTheDayViewModel.modelStream.observe(viewLifecycleOwner) { result ->
            onDictionaryAdded(result)
        }
        // A page made anew draws the chart from the counts already held, as a card page loaded
        // since may have put another state after CHART_LOADED.
        wordOfTheDayViewModel.alreadyKnewStreamValue.value?.let {
            // Missing should-learn or unknown counts are drawn as zero slices; nothing is drawn
            // when the already-knew count has never been set.
            setDataChart(it, wordOfTheDayViewModel.shouldLearnStreamValue.value ?: 0f, wordOfTheDayViewModel.unknownStreamValue.value ?: 0f)
        }
    }

    private fun updateUnknown(numberOfwords: Float) {
        unknown = numberOfwords
    }

    private fun updateAlreadyKnew(numberOfwords: Float) {
        alreadyKnew = numberOfwords
    }

    private fun updateShouldLearn(numberOfwords: Float) {
        shouldLearn = numberOfwords
    }

    /**
     * Example: the view model holds 12 cards and the adapter 10, so drop(10) adds cards 11 and 12
     * in order; if the adapter already holds as many or more, nothing is added.
     */
    private fun onDictionaryAdded(result: ObjectWordDictionaryManager) {
        // The cards the adapter lacks are taken from the view model's list, as a page made anew
        // starts empty and the stream gives it only the last card again.
        wordOfTheDayViewModel.allDataList.drop(wordOfTheDayAdapter.itemCount).forEach { wordOfTheDayAdapter.addData(it) }
    }

    private fun onLoadingStateChanged(loadingStateWordOfTheDay: LoadingStateWordOfTheDay) {
        handleLoadingState(loadingStateWordOfTheDay)
    }

    private fun handleLoadingState(loadingState: LoadingStateWordOfTheDay) {
        // SETUP_MODEL_DATE_TIME shows the spinner, END_SETUP_MODEL_DATE_TIME empties the deck,
        // LOADED reveals cards and asks the view model for progress counts, and CHART_LOADED
        // redraws the pie from the counts last stored in this fragment's fields.
        when (loadingState) {
            LoadingStateWordOfTheDay.SETUP_MODEL_DATE_TIME -> {
                showLoading()
            }
            LoadingStateWordOfTheDay.END_SETUP_MODEL_DATE_TIME -> {
                resetAdapterAndViewPager()
            }
            LoadingStateWordOfTheDay.LOADED -> {
                handleDataLoaded()
                // Called after handleDataLoaded has only scheduled its delayed work, so the
                // progress request starts before the cards become visible.
                wordOfTheDayViewModel.calculateProgress()
            }
            LoadingStateWordOfTheDay.CHART_LOADED -> {
                updateChart()
            }

            else -> Log.d("LoadingState", "Unhandled state: $loadingState")
        }
    }

    /**
     * The pager is set to GONE rather than INVISIBLE, so it takes no space while the waiting frame
     * is shown; showCardsWhenDataLoaded reverses all three changes.
     */
    private fun showLoading() {
        binding.run {
            flWaiting.visibility = View.VISIBLE
            idLottieAnimationView.run {
                visibility = View.VISIBLE
                playAnimation()
            }

            viewPagerFlashCard.visibility = View.GONE
        }
        Log.d("LoadingState", "SETUP_MODEL_DATE_TIME")
    }

    private fun resetAdapterAndViewPager() {
        binding.viewPagerFlashCard.run {
            // Reset adapter và ViewPager
            invalidate()  // Làm mới giao diện của ViewPager2
            // Đặt lại chỉ số trang của ViewPager về 0
            setCurrentItem(0, true)
        }
        // Cleared after moving to page 0, so later cards are appended from an empty deck and
        // onDictionaryAdded's drop count restarts at zero.
        wordOfTheDayAdapter.clearData()  // Xóa dữ liệu trong adapter

        Log.d("LoadingState", "END_SETUP_MODEL_DATE_TIME")
    }

    private fun handleDataLoaded() {
        val dateTime = wordOfTheDayViewModel.wordOfTheDayDateTime

        // Inside this block `this` is the binding, which is what showCardsWhenDataLoaded receives
        // one second later.
        binding.run {
            tvDateTime.text = dateTime

            // Hiển thị thẻ sau 1 giây
            Handler(Looper.getMainLooper()).postDelayed({
                showCardsWhenDataLoaded(this)
            }, 1000)
        }

        // Xử lý chart nếu có
        Handler(Looper.getMainLooper()).postDelayed({
            // Three seconds after loading, the chart is toggled once; with isShowChart starting
            // true, the first LOADED collapses it, and each further LOADED flips it again.
            toggleChartDelayed() }, 3000)

        Log.d("LoadingState", "LOADED")
    }

    /**
     * Replays the chart's Y animation each time cards appear, then hides the waiting frame and
     * shows the pager.
     */
    private fun showCardsWhenDataLoaded(binding: FragmentWordOfTheDayOfModuleWordOfTheDayBinding) {
        animateChart()

        // Hiển thị ViewPager và FrameLayout waiting
        binding.run {
            viewPagerFlashCard.visibility = View.VISIBLE

            // Tạm dừng và ẩn hiệu ứng loading
            idLottieAnimationView.pauseAnimation()
            idLottieAnimationView.visibility = View.GONE  // Ẩn LottieAnimationView
            flWaiting.visibility = View.GONE  // Ẩn FrameLayout chứa animation
        }
    }

    private fun animateChart() {
        binding.pieChart.apply {
            // Reapplies the same legend layout already set in setupPieChart, along with white 12f
            // entry labels.
            animateY(1400, Easing.EaseInOutQuad)

            setEntryLabelColor(Color.WHITE)
            setEntryLabelTextSize(12f)

            // Tùy chỉnh Legend sau khi chart được render
            val legend = binding.pieChart.legend
            legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            legend.orientation = Legend.LegendOrientation.HORIZONTAL
            legend.setDrawInside(false)
            legend.xEntrySpace = 7f
            legend.yEntrySpace = 0f
            legend.yOffset = 0f
        }
    }

    /**
     * Example with 20 cards: selecting page 15 or page 19 asks the view model for more cards; with
     * fewer than 5 cards only the last page does, and a single card asks at page 0.
     */
    private fun handlePageSelected(position: Int) {
        // Kiểm tra vị trí để cập nhật thẻ (card)
        when (position) {
            wordOfTheDayAdapter.itemCount - 5 -> wordOfTheDayViewModel.updateCards()
            wordOfTheDayAdapter.itemCount - 1 -> wordOfTheDayViewModel.updateCards()
        }

        // Nếu tự động phát âm thanh được bật, thực hiện phát âm theo cài đặt người dùng
        if (isAutoPlayAudio) {
            // The selected card's entry must exist in the adapter; the word's audio plays only
            // when it carries word data, choosing the American or British file from the stored
            // accent preference.
            wordOfTheDayAdapter.getItemAtPosition(position).objectWordAPI?.let { wordAPI ->
                if (AppPreferences.isAmericanAccent) playAudioUS(wordAPI) else playAudioUK(wordAPI)
            }
        }

        // Hiển thị quảng cáo sau mỗi 5 trang
        if (position % 5 == 0 && position != 0) {
            googleMobileAdsManager?.showInterstitialAd()
        }
    }

    /**
     * Position is the page offset from the center, 0 meaning centered. Example: at 0 the page gets
     * alpha 1.25 and full height; at 0.5 alpha 0.75 and scaleY 0.925; at 1 alpha 0.25 and scaleY
     * 0.85.
     */
    private fun applyPageTransform(page: View, position: Float) {
        val scaleFactor = 1 - abs(position)
        page.alpha = 0.25f + scaleFactor // Đậm hơn
        page.scaleY = 0.85f + scaleFactor * 0.15f // Phóng to thẻ ở trung tâm
    }

    private fun setupAdapter() {
        // The adapter starts with an empty list and is filled only through onDictionaryAdded; it
        // shares the view model, the dictionary handler and the view lifecycle scope with this
        // fragment.
        wordOfTheDayAdapter = WordOfTheDayAdapter(
            requireActivity(),
            arrayListOf(), // Empty list
            wordOfTheDayViewModel,
            dictionaryHandler,
            viewLifecycleOwner.lifecycleScope // Passing coroutine scope
        )

        binding.viewPagerFlashCard.apply {
            adapter = wordOfTheDayAdapter

            // Set padding cho ViewPager2 để tạo hiệu ứng thẻ ở giữa
            setPadding(68, 8, 68, 8)
            clipToPadding = false
            clipChildren = false

            // Keeps three pages on each side laid out, so the side cards shown by the padding are
            // already bound when visible.
            offscreenPageLimit = 3

            // Loại bỏ hiệu ứng overscroll mặc định
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

            // Cấu hình page transformer để tạo hiệu ứng di chuyển giống **CoverFlow**
            val compositePageTransformer = CompositePageTransformer().apply {
                addTransformer { page, position -> applyPageTransform(page, position) }
                // Runs after the scale/alpha transformer, adding a 1 dp gap between pages.
                addTransformer(MarginPageTransformer(1.dpToPx(resources.displayMetrics))) // Khoảng cách giữa các item
            }

            setPageTransformer(compositePageTransformer)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Runs for the initial page as well as for each swipe.
                    handlePageSelected(position)
                    super.onPageSelected(position)
                }
            })
        }
    }

    private fun setupPieChart() {
        binding.pieChart.apply {
            // Cấu hình giao diện biểu đồ
            setUsePercentValues(true)
            description.isEnabled = false
            isDrawHoleEnabled = true
            setHoleColor(Color.WHITE)
            setTransparentCircleColor(Color.WHITE)
            setTransparentCircleAlpha(110)
            holeRadius = 58f
            transparentCircleRadius = 61f
            setDrawCenterText(true)
            isHighlightPerTapEnabled = true

            // A 180-degree sweep starting at 180 degrees draws a half circle, and turning rotation
            // off keeps it in that position when touched.
            maxAngle = 180F // Hiển thị nửa vòng tròn dưới
            rotationAngle = 180F // Bắt đầu từ góc 180 độ
            isRotationEnabled = false // Không cho phép quay chart

            setCenterTextOffset(0F, -20F)

            // Cấu hình Legend (chú thích)
            legend.apply {
                verticalAlignment = Legend.LegendVerticalAlignment.TOP
                horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                orientation = Legend.LegendOrientation.HORIZONTAL
                setDrawInside(false)
                xEntrySpace = 7f
                yEntrySpace = 0f
                yOffset = 0f
            }

            // Hiệu ứng animate chart
            animateY(1400, Easing.EaseInOutQuad)

            // Di chuyển pieChart lên trong RelativeLayout
            movePieChartOffScreen()
        }
    }

    private fun movePieChartOffScreen() {
        // Example: a screen height of 2000 px gives a move of 1300 px, set as a bottom margin of
        // -1300 on the chart's RelativeLayout params.
        val screenHeight = getScreenHeight(requireActivity())

        // Tính toán khoảng cách cần di chuyển
        val moveUpDistance = (screenHeight * 0.65).toInt()  // 65% chiều cao màn hình

        // Lấy LayoutParams của chart và thay đổi margin dưới
        val layoutParams = binding.pieChart.layoutParams as RelativeLayout.LayoutParams

        // Di chuyển chart bằng cách đặt margin dưới âm
        layoutParams.setMargins(0, 0, 0, -moveUpDistance)
    }

    private fun playAudioUS(wordAPI: ObjectWordAPI) {
        wordAPI.extensionWord?.audios?.enUS?.fileName?.let { audioUS ->
            playAudio.playAudio(audioUS)
        }
    }

    private fun playAudioUK(wordAPI: ObjectWordAPI) {
        wordAPI.extensionWord?.audios?.enGB?.fileName?.let { audioUK ->
            playAudio.playAudio(audioUK)
        }
    }

    /**
     * Chooses the background drawable from the flag; at every call here the receiver and the
     * button argument are the same view.
     */
    private fun ImageButton.setDrawableState(
        isActive: Boolean,
        button: ImageButton,
        activeDrawable: Int,
        inactiveDrawable: Int,
    ) {
        button.setBackgroundResource(if (isActive) activeDrawable else inactiveDrawable)
    }

    private fun setupActions() {

        // Review
        binding.imgReviewKnowledgeMap.setOnClickListener { onKnowledgeMapClick(it) }

        // Auto play audio
        binding.imbAutoPlayAudio.apply {
            setDrawableState(
                isAutoPlayAudio,
                this,
                R.drawable.ic_speak,
            R.drawable.ic_speak_off)
            setOnClickListener { onAutoPlayAudioClick(this, it) }
        }

        // chart height initial
        chartHeight = binding.rlChart.layoutParams.height.toFloat()
        chartWidth = binding.rlChart.layoutParams.width.toFloat()

        // Animation show or hide chart
        binding.imbShowHideChart.apply {
            setDrawableState(
            isShowChart,
            this,
            R.drawable.ic_arrow_up,
            R.drawable.ic_arrow_down)
            setOnClickListener { onShowHideChartClick(it) }
        }
    }

    private fun onShowHideChartClick(view: View) {
        toggleChartVisibility() // Tự động xử lý đảo trạng thái
    }

    private fun toggleChartVisibility() {
        // Flipped first, so the arrow and the animation below both follow the new state.
        isShowChart = !isShowChart


        val  imageButton = binding.imbShowHideChart
        imageButton.setDrawableState(
            isShowChart,
            imageButton,
            R.drawable.ic_arrow_up,
            R.drawable.ic_arrow_down)

        // Expanding passes the stored size along with the container's current measured size;
        // collapsing passes 50f with the stored height and gives chartWidth for both width
        // arguments, each over 1000 ms.
        val resizeAnimation = if (isShowChart) {
            ResizeAnimation(
                binding.rlChart,
                chartHeight,
                binding.rlChart.height.toFloat(),
                chartWidth,
                binding.rlChart.width.toFloat(),
                1000)
        } else {
            ResizeAnimation(
                binding.rlChart,
                50f,
                chartHeight,
                chartWidth,
                chartWidth,
                1000)
        }

        binding.rlChart.startAnimation(resizeAnimation)

    }

    private fun toggleChartDelayed() {
        toggleChartVisibility()
    }

    private fun onAutoPlayAudioClick(imageButton: ImageButton, view: View) {
        // Only the flag and the icon change here; handlePageSelected reads the flag on the next
        // page selection.
        isAutoPlayAudio = !isAutoPlayAudio
        imageButton.setDrawableState(
            isAutoPlayAudio,
            imageButton,
            R.drawable.ic_speak,
            R.drawable.ic_speak_off)
    }

    private fun onKnowledgeMapClick(view: View) {
        openFragment(KnowledgeMapFragment.newInstance())
    }

    private fun openFragment(fragment: Fragment) {
        // The knowledge map is added on top in the container rather than replacing this fragment,
        // so this fragment keeps its view and observers underneath it.
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.shared_slide_in, // Hiệu ứng khi mở Fragment mới (trượt vào)
                R.anim.shared_fade_in // Hiệu ứng khi Fragment hiện tại rời đi (mờ dần)
            )
            .add(R.id.container_word_of_the_day, fragment, "SettingsFragment")
            .commit()
    }

    private fun updateChart() {
        // Uses the counts last pushed by the view model's three count streams; if none have
        // arrived, all three slices are zero.
        setDataChart(alreadyKnew, shouldLearn, unknown)
        Log.d("LoadingState", "CHART_LOADED")
    }

    private fun setDataChart(knewWords: Float, shouldLearnWords: Float, unknownWords: Float) {
        val pieData = createPieData(
            createPieDataSet(
                createPieEntries(
                    knewWords,
                    shouldLearnWords,
                    unknownWords
                )
            )
        )
        binding.pieChart.apply {
            data = pieData
            invalidate()
        }
    }

    private fun createPieEntries(
        knewWords: Float,
        shouldLearnWords: Float,
        unknownWords: Float,
    ): List<PieEntry> {
        // Entry order must match the colors list in createPieDataSet: learned, should-learn, then
        // unknown. The first two labels fall back to English text when the translator returns
        // null; the third is always "Unknown".
        return listOf(
            PieEntry(
                knewWords,
                Translator.getTranslator(FileNameTranslator.Learned.fileName) ?: "Learned"
            ),
            PieEntry(
                shouldLearnWords,
                Translator.getTranslator(FileNameTranslator.ShouldLearn.fileName) ?: "Should Learn"
            ),
            PieEntry(unknownWords, "Unknown")
        )
    }

    private fun createPieDataSet(pieEntries: List<PieEntry>): PieDataSet {
        // A null label leaves the data set unnamed; slice spacing and selection shift are in the
        // chart library's dp units.
        return PieDataSet(pieEntries, null).apply {
            sliceSpace = 3f
            selectionShift = 5f
            colors = listOf(
                ColorTemplate.rgb("#2ecc71"), // Màu xanh cho Learned Words
                ColorTemplate.rgb("#e74c3c"), // Màu đỏ cho Should Learn Words
                ColorTemplate.rgb("#9e9e9e")  // Màu xám cho Unknown Words
            )
        }
    }

    private fun createPieData(pieDataSet: PieDataSet): PieData {
        // The typeface is loaded from assets on every chart update, and "OpenSans-Light.ttf" has
        // to exist in the app's assets or creation fails.
        val typeface = Typeface.createFromAsset(requireActivity().assets, "OpenSans-Light.ttf")
        return PieData(pieDataSet).apply {
            setValueFormatter(PercentFormatter())
            setValueTextSize(11f)
            setValueTextColor(Color.WHITE)
            setValueTypeface(typeface)
        }
    }

    companion object {
        /**
         * Takes no arguments, so every instance reads its settings from AppPreferences and its
         * data from the activity's view model.
         */
        fun newInstance() = WordOfTheDayFragment()

    }


}
