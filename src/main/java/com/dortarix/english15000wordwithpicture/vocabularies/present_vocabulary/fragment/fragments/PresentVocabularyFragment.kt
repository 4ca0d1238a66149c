/*
 * Shows a topic's vocabulary as a swipeable ViewPager2 of cards, with a collapsible pie chart of
 * learning progress, timed auto-scrolling, a dictionary overlay and interstitial ads.
 * PresentVocabularyViewModel is shared with the host activity. It supplies the first list through
 * getAllData, then appends batches through modelStream, and its loading state drives the title,
 * the progress calculation and the chart drawing. The three progress values arrive on their own
 * LiveData streams and are cached in fields until CHART_LOADED draws them. Selecting a page plays
 * its audio, may request the next batch and may show an ad through callbacks the host activity
 * supplies in onAttach.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dortarix.english15000wordwithpicture.dictionaries.search.ui.DictionarySearchFragment
import com.dortarix.english15000wordwithpicture.dictionaries.search.viewmodel.DictionarySearchViewModel
import com.dortarix.english15000wordwithpicture.dictionaries.search.viewmodel.LoadingStateDictionarySearch
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.remote_config.firebase.shared_preference.FirebaseRemoteConfigManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.dpToPx
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.LoadingStatePresentVocabulary
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.LanguageDatasets
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.ObjectWordAPI
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_dictionaries.dataclass.ObjectWordDictionaryManager
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.R
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.adapters.PresentVocabularyAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.databinding.FragmentPresentVocabularyOfModulePresentVocabularyBinding
import com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.utils.ChartHelper
import kotlin.math.abs
import kotlin.properties.Delegates

class PresentVocabularyFragment: Fragment() {

    /**
     * Passed to the adapter, and read back from the arguments in onViewCreated so a recreated
     * fragment keeps it.
     */
    private var isLearnEnglishBasic = false
    /**
     * The three host callbacks stay null when the activity lacks the interface, and every use goes
     * through ?. so that feature does nothing.
     */
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null
    private var onRateApp: VocabulariesContracts.OnRateApp? = null
    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null

    private lateinit var binding: FragmentPresentVocabularyOfModulePresentVocabularyBinding

    /**
     * Background preferences are read once when the fragment object is built, so later changes
     * apply only to a new instance.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground
    /**
     * Main-thread handler that only the auto-play runnable uses; pauseAutoPlay and onDestroyView
     * clear everything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var autoPlay = false

    /**
     * Starts false (chart collapsed); each toggleChartVisibility call flips it, so the number of
     * toggles decides the final state.
     */
    private var isShowChart = false
    private val vocabularyViewModel: PresentVocabularyViewModel by activityViewModels()
    private val dictionarySearchViewModel: DictionarySearchViewModel by activityViewModels()
    private lateinit var presentVocabularyAdapter: PresentVocabularyAdapter


    /**
     * Delegates.notNull makes any read before setupChart throw IllegalStateException. Layout
     * params hold the declared size in pixels, or a negative constant for match_parent or
     * wrap_content.
     */
    private var chartHeight: Float by Delegates.notNull()
    private var chartWidth: Float by Delegates.notNull()

    /**
     * Latest progress values from the view model, kept here until CHART_LOADED passes them to the
     * chart.
     */
    private var shouldLearn = 0f
    private var alreadyKnew = 0f
    private var unknown = 0f

    /**
     * Read from remote config once at construction; handlePageSelected uses it as a divisor, so it
     * must be non-zero.
     */
    private var adLimitsPerPage: Int = FirebaseRemoteConfigManager.getAdLimitsPerPage()

    companion object {
        private const val AD_TIMER_DURATION = 30000L
        // Used both as the auto-scroll interval and as the delay before the chart toggle that
        // follows LOADED.
        private const val AUTO_PLAY_DURATION = 3000L
        // Used both as the pie animation length and as the delay before the first chart expand.
        private const val CHART_ANIMATION_DURATION = 1400L
        // The flag is set directly on the new instance and kept in the arguments Bundle too, so
        // that onViewCreated takes it back for a fragment that the system recreates.
        fun newInstance(isLearnEnglishBasic: Boolean) = PresentVocabularyFragment().apply {
            this.isLearnEnglishBasic = isLearnEnglishBasic
            arguments = Bundle().apply { putBoolean("isLearnEnglishBasic", isLearnEnglishBasic) }
        }
    }

    /**
     * Each interface is checked separately, so the host may implement any subset and the missing
     * ones only log an error.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is VocabulariesContracts.DictionaryHandler) {
                dictionaryHandler = context
                Log.d("FragmentLifecycle", "DictionaryHandler interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement DictionaryHandler interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching DictionaryHandler interface: ${e.message}")
        }
        try {
            if (context is VocabulariesContracts.OnRateApp) {
                onRateApp = context
                Log.d("FragmentLifecycle", "OnRateApp interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement OnRateApp interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching OnRateApp interface: ${e.message}")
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so every setup step must run after this assignment.
        binding = FragmentPresentVocabularyOfModulePresentVocabularyBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the flag from the arguments, which also covers a fragment the system recreated
        // without newInstance.
        arguments?.let { isLearnEnglishBasic = it.getBoolean("isLearnEnglishBasic") }
        setupBackground()
        // setupAdapter must run before setupObservers, because the modelStream observer calls the
        // lateinit adapter.
        setupAdapter()
        setupObservers()
        setupActions()
        // setupChart must come before any toggle, because toggleChartVisibility reads chartHeight
        // and chartWidth.
        setupChart()
        setupFont()
        // On a first creation isShowChart is false, so the chart expands 1400 ms after the view is
        // ready.
        if(!isShowChart){
            Handler(Looper.getMainLooper()).postDelayed({
                toggleChartVisibility()
            }, CHART_ANIMATION_DURATION)
        }

    }

    private fun setupFont() {
        // Text size is fontSize times a factor times the screen value; for example, fontSize 100
        // and a screen value of 1080 give the title 0.05 × 1080 = 54 sp and the upgrade label 0.04
        // × 1080 = 43.2 sp.
        val minScreenSize = bestFrameSizeScreen(requireActivity())
        val sizeTextDate = AppPreferences.fontSize * 0.0005f
        val sizeTextUpgrade = AppPreferences.fontSize * 0.0004f

        binding.tvTopicTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeTextDate * minScreenSize)

        // Falls back to the literal English label when no translation is found.
        val textUpgrade = Translator.getTranslator(FileNameTranslator.Upgrade.fileName) ?: "Upgrade"
        binding.tvUpgrade.text = textUpgrade
        binding.tvUpgrade.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeTextUpgrade * minScreenSize)

        // fontStyle indexes ModelFont.modes directly, so a stored index out of range throws.
        val typeface = ResourcesCompat.getFont(requireContext(), ModelFont.modes[AppPreferences.fontStyle].raw)
        binding.tvTopicTitle.typeface = typeface
        binding.tvUpgrade.typeface = typeface

        val textColor = AppPreferences.textColor
        binding.tvTopicTitle.setTextColor(textColor)
        binding.tvUpgrade.setTextColor(textColor)
    }

    private fun setupChart(){

        // Stores the declared chart size so animateChartVisibility can grow the chart back to it
        // after collapsing.
        chartHeight =binding.rlChart.layoutParams.height.toFloat()
        chartWidth =binding.rlChart.layoutParams.width.toFloat()
        ChartHelper.setupPieChart(binding.pieChart, requireContext())

    }


    override fun onDestroyView() {
        // Stops the auto-play runnable before the view goes away, since that runnable reads
        // binding.viewPager.
        handler.removeCallbacksAndMessages(null)
        pauseAutoPlay()
        super.onDestroyView()
    }

    private fun setupBackground() {
        // A stored colour wins, and -1 counts as "no colour"; the wallpaper image is used only
        // when no colour is set and the path is non-empty.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, binding.ivBackGround)
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they detach with the view and attach again
     * when it is recreated.
     */
    private fun setupObservers() {
        // Observe loading state
        vocabularyViewModel.loadingStatePresentVocabulary.observe(viewLifecycleOwner) { state ->
            Log.d("setupObservers", "loadingStatePresentVocabulary: $state")
            handleState(state)
        }
        // Observe model stream
        vocabularyViewModel.modelStream.observe(viewLifecycleOwner) {
            // Each emission is appended to the adapter's data rather than replacing it.
            presentVocabularyAdapter.addData(it)
        }

        // Observe progress values
        vocabularyViewModel.shouldLearnStreamValue.observe(viewLifecycleOwner) {
            shouldLearn = it
        }
        vocabularyViewModel.alreadyKnewStreamValue.observe(viewLifecycleOwner) {
            alreadyKnew = it
        }
        vocabularyViewModel.unknownStreamValue.observe(viewLifecycleOwner) {
            unknown = it
        }

        dictionarySearchViewModel.loadingState.observe(viewLifecycleOwner){
            // The dictionary button is only ever made visible here and nothing hides it again.
            if(it == LoadingStateDictionarySearch.LOADED){
                binding.floatingActionDictionary.visibility = View.VISIBLE
            }
        }

    }

    private fun handleState(state: LoadingStatePresentVocabulary) {
        when (state) {
            LoadingStatePresentVocabulary.SETUP_MODEL ->{
                Log.d("Vocabulary", "Setup model")
            }
            LoadingStatePresentVocabulary.END_SETUP_MODEL ->{
                updateUI()
            }
            LoadingStatePresentVocabulary.CHART_LOADED -> updateChartData()
            LoadingStatePresentVocabulary.LOADING -> handleLoadingState()
            LoadingStatePresentVocabulary.ERROR -> handleErrorState()
            LoadingStatePresentVocabulary.LOADED -> {
                // LOADED schedules a chart toggle 3 s later and then asks the view model to
                // recalculate progress.
                handleLoadedState()
                vocabularyViewModel.calculateProgress()
            }
            LoadingStatePresentVocabulary.LOAD_MORE -> handleLoadMoreState()
            LoadingStatePresentVocabulary.REFRESH -> handleRefreshState()
        }
    }

    private fun updateUI() {
        // END_SETUP_MODEL is the point where topicName is expected to be ready, and progress is
        // recalculated from the finished model.
        binding.tvTopicTitle.text = vocabularyViewModel.topicName
        vocabularyViewModel.calculateProgress()
    }

    private fun updateChartData() {
        // Draws whatever progress values are cached when CHART_LOADED arrives; note the argument
        // order alreadyKnew, shouldLearn, unknown.
        Log.d("updateChartData", "shouldLearn: $shouldLearn, alreadyKnew: $alreadyKnew, unknown: $unknown")
        ChartHelper.setDataChart(
            binding.pieChart,
            alreadyKnew,
            shouldLearn,
            unknown,
            requireContext()
        )
        ChartHelper.animatePieChart(binding.pieChart, CHART_ANIMATION_DURATION)
    }

    private fun handleLoadingState() {
        // Handle loading state
        Log.d("Vocabulary", "Loading data...")
    }

    private fun handleErrorState() {
        // Handle error state
        Log.d("Vocabulary", "An error occurred")
    }

    private fun handleLoadedState() {
        // Handle loaded state
        Log.d("Vocabulary", "Data loaded successfully")
        binding.apply {
            // Uses a new Handler rather than the field. Because the toggle flips state, if the
            // first 1400 ms expand has already run, this collapses the chart again.
            Handler(Looper.getMainLooper()).postDelayed({
                toggleChartVisibility()
            }, AUTO_PLAY_DURATION)
        }

    }

    private fun handleLoadMoreState() {
        // Handle load more state
        Log.d("Vocabulary", "Loading more data")
    }

    private fun handleRefreshState() {
        // Handle refresh state
        Log.d("Vocabulary", "Refreshing data")
    }

    private fun setupAdapter() {
        // Copied into a MutableList of Any? because the adapter holds mixed item types
        // (ObjectWordDictionaryManager and LanguageDatasets among them) and modelStream appends to
        // it.
        val allData = vocabularyViewModel.getAllData().toMutableList<Any?>()
        presentVocabularyAdapter = PresentVocabularyAdapter(
            requireContext(),
            requireActivity(),
            allData,
            vocabularyViewModel,
            isLearnEnglishBasic,
            dictionaryHandler,
            lifecycleScope
        )

        binding.viewPager.apply {
            adapter = presentVocabularyAdapter
            // Horizontal padding of 68 raw pixels lets neighbouring cards peek in; clipToPadding
            // and clipChildren must be false for them to be drawn outside the current page.
            setPadding(68, 8, 68, 8)
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            // ViewPager2's first child is its internal RecyclerView, and the overscroll glow is
            // disabled on that child.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            setPageTransformer(createPageTransformer())
            registerOnPageChangeCallback(createPageChangeCallback())
        }
    }

    private fun createPageTransformer(): CompositePageTransformer {
        return CompositePageTransformer().apply {
            // position is 0 for the centred page and ±1 for full neighbours. At 0, alpha is 1.25
            // and scaleY is 1.0; at 0.5, alpha is 0.75 and scaleY is 0.925; at 1, alpha is 0.25
            // and scaleY is 0.85.
            addTransformer { page, position ->
                val scaleFactor = 1 - abs(position)
                page.alpha = 0.25f + scaleFactor
                page.scaleY = 0.85f + scaleFactor * 0.15f
            }
            // Adds a 16 dp gap between pages on top of the scale and fade.
            addTransformer(MarginPageTransformer(
                dpToPx(16, resources.displayMetrics)
            ))
        }
    }

    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            /**
             * Fires for user swipes and for auto-play's setCurrentItem alike, so both paths
             * trigger audio, loading and ads.
             */
            override fun onPageSelected(position: Int) {
                handlePageSelected(position)
                super.onPageSelected(position)
            }
        }
    }

    private fun handlePageSelected(position: Int) {
        playAudioForPage(position)
        addMoreData(position)
        // With adLimitsPerPage 5, the ad shows on pages 5, 10, 15 and so on, never on page 0;
        // revisiting such a page shows it again.
        if (position % adLimitsPerPage == 0 && position != 0) {
            googleMobileAdsManager?.showInterstitialAd()
        }
    }


    private fun setupActions() {
        binding.imbFinish.setOnClickListener {  view ->
            pulse(view)
            // The rate-app callback runs first, then the fragment removes itself.
            onRateApp?.onRateApp()
            dismissFragment()
        }
        binding.rlUpgrade.setOnClickListener {  view ->
            pulse(view)
            navigateToPurchaseActivity()
        }
        binding.imbAutoPlayAudio.setOnClickListener {

        }

        binding.imbShowHideChart.setOnClickListener {
            toggleChartVisibility()
        }
        binding.floatingActionDictionary.setOnClickListener {
            openDictionaryFragment()
        }
        binding.faAutoScrollPages.setOnClickListener {
            toggleAutoPlay()
        }

    }


    private fun navigateToPurchaseActivity() {
        try {
            // Targets the purchase screen by package and class name strings rather than a class
            // reference.
            val intent = Intent().apply {
                setClassName("com.dortarix.english15000wordwithpicture", "com.dortarix.english15000wordwithpicture.advertising.activity.PurchaseActivity")
            }
            startActivity(intent)
        } catch (e: ClassNotFoundException) {
            Log.e("PresentVocabularyFragment", "Purchase activity class not found: ${e.message}")
            Toast.makeText(requireContext(), "Purchase screen not found", Toast.LENGTH_SHORT).show()
        }
    }

    private fun toggleAutoPlay() {
        // The flag flips first, so the start/stop branch and the button icon both follow the new
        // state.
        autoPlay = !autoPlay
        if (autoPlay) {
            resumeAutoPlay()
        } else {
            pauseAutoPlay()
        }
        updateAutoPlayScrollPagesButton()
    }

    private fun openDictionaryFragment() {
        val dictionaryFragment = DictionarySearchFragment.newInstance()
        // The dictionary is added over this fragment in the same container rather than replacing
        // it, so this fragment stays underneath; the tag lets it be looked up later.
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.shared_slide_in,
                R.anim.shared_fade_in
            )
            .add(
                R.id.container_present_vocabulary_fragment,
                dictionaryFragment,
                "DictionarySearchFragment"
            )
            .commit()
    }


    private fun toggleChartVisibility() {
        isShowChart = !isShowChart
        // Shows the up arrow while the chart is expanded and the down arrow while it is collapsed.
        binding.imbShowHideChart.setDrawableState(isShowChart,binding.imbShowHideChart, R.drawable.ic_arrow_up, R.drawable.ic_arrow_down)
        ChartHelper.animateChartVisibility(binding.rlChart, chartHeight, chartWidth, isShowChart)
    }

    private fun dismissFragment() {
        // Uses the activity's fragment manager because the fragment was added there, and removes
        // only this fragment.
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.shared_slide_out,
                R.anim.shared_fade_out
            )
            .remove(this)
            .commit()
    }

    private fun addMoreData(position: Int) {
        Log.d("position", position.toString())
        // Load the next 20 items on every tenth page or when the end of the loaded data is reached
        if ((position > 5 && position % 10 == 0) || (position > 5 && position % presentVocabularyAdapter.itemCount == 0) || (position > 5 && position == presentVocabularyAdapter.itemCount)) {
            val start = presentVocabularyAdapter.itemCount
            val end = presentVocabularyAdapter.itemCount + 20
            vocabularyViewModel.updateDataViewModel(start, end)
        }
    }

    private fun playAudioForPage(position: Int) {
        // Item types other than the two handled below play nothing.
        val item = presentVocabularyAdapter.getItemAtPosition(position)
        when (item) {
            is ObjectWordDictionaryManager -> {
                item.objectWordAPI?.let { playAudio(it) }
            }
            is LanguageDatasets -> {
                // Audio paths are keyed by the learning language code; a missing key plays
                // nothing.
                val audioPath = item.audio[AppPreferences.codeLanguageLearn]
                audioPath?.let { PlayAudio.sharedInstance.playAudio(it) }
            }
        }
    }

    private fun playAudio(item: ObjectWordAPI) {
        // Chooses the US or British recording from the accent preference; a missing file name at
        // any level plays nothing.
        val audioPath = if (AppPreferences.isAmericanAccent) {
            item.extensionWord?.audios?.enUS?.fileName
        } else {
            item.extensionWord?.audios?.enGB?.fileName
        }
        audioPath?.let { PlayAudio.sharedInstance.playAudio(it) }
    }

    private fun resumeAutoPlay() {
        // The runnable reposts itself every 3 s, moving one page forward each time. ViewPager2
        // clamps the index at the last page, so it then keeps reselecting that page. Calling this
        // twice would queue two chains, which toggleAutoPlay avoids by alternating.
        handler.postDelayed(object : Runnable {
            override fun run() {
                val nextItem = binding.viewPager.currentItem + 1
                binding.viewPager.setCurrentItem(nextItem, true)
                handler.postDelayed(this, AUTO_PLAY_DURATION)
            }
        }, AUTO_PLAY_DURATION)
    }

    private fun pauseAutoPlay() {
        // Removes every callback and message on the shared handler, which ends the self-reposting
        // chain.
        handler.removeCallbacksAndMessages(null)
    }
    private fun ImageButton.setDrawableState(isActive: Boolean, button: ImageButton,activeDrawable: Int, inactiveDrawable: Int) {
        // Sets the background of the button passed in, not of the receiver.
        button.setBackgroundResource(if (isActive) activeDrawable else inactiveDrawable)
    }
    private fun updateAutoPlayButton() {
        // Shows the speaker icon while autoPlay is on and the muted icon while it is off.
        binding.imbAutoPlayAudio.setImageResource(if (autoPlay) R.drawable.ic_speak else R.drawable.ic_speak_off)
    }

    private fun updateAutoPlayScrollPagesButton() {
        // Shows pause while auto-scrolling runs and play while it is stopped.
        binding.faAutoScrollPages.setImageResource(if (autoPlay) R.drawable.ic_pause else R.drawable.ic_play)
    }


}
