/*
 * Shows a vertical, paged list of vocabulary cards from the activity-scoped
 * PresentVocabularyViewModel, drawn on a user-chosen background, with a bottom sheet for leaving
 * the screen. onViewCreated sets the order: the adapter and the load-more scroll listener are
 * built before the observers that use them are registered. Cards the view model already holds are
 * added first. Later pages are asked for by loadMoreData when the scroll listener fires, arrive
 * through collectionCardModel and are appended, and a REFRESH state lets the listener fire again.
 * Confirming exit removes the fragment and calls the host's rate-app callback.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.PlayAudio
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.R
import com.dortarix.english15000wordwithpicture.vocabularies.cards_collection.adapters.CardCollectionAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.cards_details.databinding.BottomSheetDialogShowExitOfModuleCardsDetailBinding as BottomSheetDialogShowExitOfModuleCardsCollectionBinding
import com.dortarix.english15000wordwithpicture.databinding.FragmentCollectionCardBinding as FragmentCardCollectionOfModuleCardsCollectionBinding
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.LoadingStatePresentVocabulary
import com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel.PresentVocabularyViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass.CollectionVocabularyData
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardCollectionFragment : Fragment() {

    private lateinit var binding: FragmentCardCollectionOfModuleCardsCollectionBinding
    /**
     * Set in onAttach only when the host context implements the interface; while it stays null,
     * the rate prompt in onExitConfirmClick is skipped.
     */
    private var onRateApp: VocabulariesContracts.OnRateApp? = null
    /**
     * Created in setupRecyclerView; reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collectionCardAdapter: CardCollectionAdapter
    /**
     * Like onRateApp, this stays null unless the host implements the interface, and onViewCreated
     * then shows no interstitial.
     */
    private var googleMobileAdsManager: VocabulariesContracts.GoogleMobileAdsManager? = null
    private lateinit var recyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * Scoped to the host activity, so cards loaded earlier outlive this fragment's view and are
     * read back in initFirstData.
     */
    internal val presentVocabularyViewModel: PresentVocabularyViewModel by activityViewModels()

    /**
     * These preference values are read once, when the fragment object is built, so later
     * preference changes reach only a new instance.
     */
    private val isAmericanAccent: Boolean = AppPreferences.isAmericanAccent
    private val playAudio: PlayAudio = PlayAudio.sharedInstance
    private val codeLanguageLearn: String? = AppPreferences.codeLanguageLearn
    private val codeLanguageSpeak: String? = AppPreferences.codeLanguageSpeak

    /**
     * Delegates.notNull throws IllegalStateException if one of these is read before it is first
     * assigned.
     */
    private var isShouldLearn: Boolean by Delegates.notNull()
    private var isAlreadyKnew: Boolean by Delegates.notNull()

    private val modelFont: List<ModelFont> = ModelFont.modes
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor
    private val fontBig: Float = 0.0005f
    private val fontMedium: Float = 0.0004f
    /**
     * Assigned in setupScreenConfiguration, the first step of onViewCreated.
     */
    private var bestFrameSizeScreen: Int by Delegates.notNull()
    private val imageBackground: String? = AppPreferences.imageBackground
    private val colorBackground: Int? = AppPreferences.colorBackground

    companion object {

        /**
         * Page size for loadMoreData, which adds it to the current data size to form the upper
         * limit of the next request.
         */
        private const val ITEMS_PER_PAGE = 10
        fun newInstance() =
            CardCollectionFragment()
    }

    /**
     * The host context is kept once per interface it implements, so each callback works on its own
     * and a missing one only logs an error.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // Attempt to attach OnRateApp interface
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
            // Attempt to attach GoogleMobileAdsManager interface
            if (context is VocabulariesContracts.GoogleMobileAdsManager) {
                googleMobileAdsManager = context
                Log.d("FragmentLifecycle", "googleMobileAdsManager interface successfully attached.")
            } else {
                Log.e(
                    "FragmentLifecycle",
                    "Context does not implement googleMobileAdsManager interface."
                )
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching googleMobileAdsManager interface: ${e.message}")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the binding stays in a field so that listeners and observers
        // set up later can reach its views.
        binding = FragmentCardCollectionOfModuleCardsCollectionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRecyclerView must run before initFirstData and setUpObservation, because their
        // observers use collectionCardAdapter and recyclerViewLoadMoreScroll.
        setupScreenConfiguration()
        setupRecyclerView()
        initFirstData()
        setUpObservation()
        setupBackground()

        // Runs each time the view is created, and only when the host implements the ads interface.
        googleMobileAdsManager?.showInterstitialAd()
    }

    private fun setupScreenConfiguration() {
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())

        // Without a stored background colour, any non-null image is passed to the wallpaper
        // loader. Otherwise the shared background colour is used here.
        if (imageBackground != null && (colorBackground == null || colorBackground == -1)) {
            SetImageViewWallpaper.sharedInstance
                .setImageViewWallpaper(imageBackground, binding.ivBackGround)
        } else {
            binding.clRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.shared_backgroundColor
                )
            )
        }

        // The screen's dismiss button does not close anything itself; it pulses and opens the exit
        // sheet.
        binding.btnDismiss.setOnClickListener(::onDismissButtonClick)
    }

    private fun onDismissButtonClick(view: View) {
        pulse(view)
        showExit()
    }

    /**
     * Empties the adapter's loading row, then copies every card the view model already holds, so a
     * recreated view shows earlier pages without asking for them again.
     */
    private fun initFirstData() {
        val allDataCollectionCardModel = presentVocabularyViewModel.allDataCollectionCardModel

        // Add the already loaded data to the adapter
        collectionCardAdapter.removeLoadingView()
        if (allDataCollectionCardModel.isNotEmpty()) {
            for (item in allDataCollectionCardModel) {
                collectionCardAdapter.addData(item)
            }
        }

        presentVocabularyViewModel.collectionCardModel.observe(viewLifecycleOwner, ::onInitialDataLoaded)
        presentVocabularyViewModel.loadingStatePresentVocabulary.observe(viewLifecycleOwner, ::onInitialLoadingStateChanged)
    }

    // Intentionally does nothing
    private fun onInitialDataLoaded(dataCollectionCardModel: List<CollectionVocabularyData>) {
    }

    /**
     * REFRESH ends a page load: the loading row goes and setLoaded lets the scroll listener
     * trigger the next page. Other states are ignored.
     */
    private fun onInitialLoadingStateChanged(loadingState: LoadingStatePresentVocabulary) {
        when (loadingState) {
            LoadingStatePresentVocabulary.REFRESH -> {
                collectionCardAdapter.removeLoadingView()
                recyclerViewLoadMoreScroll.setLoaded()
            }

            else -> Unit
        }
    }

    private fun setUpObservation() {
        presentVocabularyViewModel.collectionCardModel.observe(viewLifecycleOwner, ::onCollectionDataChanged)
        presentVocabularyViewModel.loadingStatePresentVocabulary.observe(viewLifecycleOwner, ::onLoadingStateChanged)
    }

    /**
     * Each emission is appended and nothing is cleared, so every list counts as a new page; with
     * 10 cards shown, an emission of 10 leaves 20.
     */
    private fun onCollectionDataChanged(dataCollectionCardModel: List<CollectionVocabularyData>) {
        collectionCardAdapter.removeLoadingView()
        if (dataCollectionCardModel.isNotEmpty()) {
            for (item in dataCollectionCardModel) {
                collectionCardAdapter.addData(item)
            }
        }
    }

    private fun onLoadingStateChanged(loadingState: LoadingStatePresentVocabulary) {
        when (loadingState) {
            LoadingStatePresentVocabulary.REFRESH -> {
                collectionCardAdapter.removeLoadingView()
                recyclerViewLoadMoreScroll.setLoaded()
            }

            else -> Unit
        }
    }

    private fun setupRecyclerView() {
        // Thiết lập adapter cho RecyclerView
        collectionCardAdapter =
            CardCollectionAdapter(requireActivity(), ArrayList())
        binding.rVCollectionCard.adapter = collectionCardAdapter

        layoutManager = WrapContentLinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )

        // Thiết lập RecyclerView
        binding.rVCollectionCard.apply {
            // Turning off change animations stops the default cross-fade when an item is rebound
            // in place.
            itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }

            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.shared_layout_animation_fall_bottom
            )
            // This tells RecyclerView that its own size does not change with the adapter's
            // contents, so it skips relayout of itself on item changes.
            setHasFixedSize(true)
            layoutManager = this@CardCollectionFragment.layoutManager
        }

        // 1. Khởi tạo RecyclerViewLoadMoreScroll
        recyclerViewLoadMoreScroll =
            RecyclerViewLoadMoreScroll(binding.rVCollectionCard.layoutManager as WrapContentLinearLayoutManager)

        // 2. Thiết lập OnLoadMoreListener
        recyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })

        // 3. Thêm OnScrollListener vào RecyclerView
        binding.rVCollectionCard.addOnScrollListener(recyclerViewLoadMoreScroll)
    }

    /**
     * The loading row is shown at once, before the coroutine starts, so the user sees feedback
     * during the wait.
     */
    private fun loadMoreData() {
        collectionCardAdapter.addLoadingView()

        //  Sử dụng Coroutine
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The work leaves IO straight away, so the 3-second wait and the adapter calls run on
            // the main thread. delay suspends rather than blocks, and the view lifecycle scope
            // cancels the request if the view is destroyed meanwhile.
            withContext(Dispatchers.Main) {
                // UI Thread
                delay(3000)
                    collectionCardAdapter.removeLoadingView()

                    val currentSize = presentVocabularyViewModel.allData.size // Lấy kích thước hiện tại
                    val nextLimit = currentSize + ITEMS_PER_PAGE // Tính toán số lượng mục tiếp theo

                    // With 30 items in allData, this asks for setupData(30, 40). The new cards
                    // come back through collectionCardModel to onCollectionDataChanged.
                    presentVocabularyViewModel.setupData(currentSize, nextLimit) // Gọi hàm với from và limit
            }
        }
    }

    /**
     * Runs after setupScreenConfiguration. A stored colour other than -1 replaces the shared
     * colour set there. With no usable colour, a non-empty image name is sent to the wallpaper
     * loader. With neither, the shared colour stays.
     */
    private fun setupBackground() {
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
            return
        }

        if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance
                .setImageViewWallpaper(imageBackground, binding.ivBackGround)
        }
    }

    /**
     * A fresh dialog and binding are built on every call, so nothing is kept between openings.
     */
    private fun showExit() {
        val dialog = BottomSheetDialog(requireContext())

        val bottomSheetDialog = BottomSheetDialogShowExitOfModuleCardsCollectionBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )

        // Translated text is used when the translator returns a value, with English as the
        // fallback on null; the Dismiss label is always English.
        bottomSheetDialog.tvTitle.text =
            Translator.getTranslator(FileNameTranslator.FinishYourHomeWork.fileName) ?: "Finish your homework"
        bottomSheetDialog.btnContinue.text =
            Translator.getTranslator(FileNameTranslator.Continue.fileName) ?: "Continue"
        bottomSheetDialog.btnDismiss.text = "Dismiss"

        // Dismiss the dialog when "Continue" is clicked
        bottomSheetDialog.btnContinue.setOnClickListener {
            onContinueClick(dialog, it)
        }

        // Handle "Exit" button click
        bottomSheetDialog.btnExit.setOnClickListener {
            onExitConfirmClick(dialog, it)
        }

        // Handle "Dismiss" button click
        bottomSheetDialog.btnDismiss.setOnClickListener {
            onDismissSheetClick(dialog, it)
        }

        // Cancelable, so Back or a tap outside closes the sheet the same way Continue and Dismiss
        // do.
        dialog.setCancelable(true)
        dialog.setContentView(bottomSheetDialog.root)
        dialog.show()
    }

    /**
     * The activity can be null once the fragment is detached; the safe-call chain then skips the
     * removal, but the dialog is still dismissed and the rate callback still runs.
     */
    private fun onExitConfirmClick(dialog: BottomSheetDialog, view: View) {
        // Xử lý khi người dùng xác nhận thoát
        // Remove this fragment from the activity
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(R.anim.shared_slide_out, R.anim.shared_fade_out)
            ?.remove(this)
            ?.commit()
        // commit only queues the removal, so the sheet is closed and the host is asked for a
        // rating before the fragment actually leaves.
        dialog.dismiss()

        // Notify the activity to rate the app
        onRateApp?.onRateApp()
    }

    private fun onDismissSheetClick(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Continue does the same as Dismiss: it closes the sheet and leaves the list as it is.
     */
    private fun onContinueClick(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
    }

}
