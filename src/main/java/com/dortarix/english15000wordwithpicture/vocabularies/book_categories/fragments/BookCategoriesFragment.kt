/*
 * Shows the vocabulary book categories as one scrolling list, made by chaining a title row, an
 * optional "continue" section for a saved in-progress book, and the category adapter.
 * onViewCreated applies the background and then builds the adapters off the main thread. Only
 * after the adapter is attached does the callback set up the layout manager, the scroll listener
 * and the observers, in that order. Pages arrive from the activity-scoped view model and are
 * appended to the adapter. Scrolling near the end requests the next range, and loading states
 * toggle a waiting overlay.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.book_categories.fragments

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.R
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.adapters.VerticalBookCategoriesAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.databinding.FragmentBookCategoriesOfModuleBookCategoriesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.viewmodel.BookCategoriesViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.book_categories.viewmodel.LoadingStateBookCategories
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.VerticalModel
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters.ContinueAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Uses the class-level TAG for logging and shares its view model with the host activity, so loaded
 * data outlives this fragment's view.
 */
class BookCategoriesFragment : Fragment() {

    // ViewBinding property
    lateinit var binding: FragmentBookCategoriesOfModuleBookCategoriesBinding

    // Adapters and layout managers
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    /**
     * Created only in setRecyclerViewScrollListener, so it is used only after the layout manager
     * is set.
     */
    private lateinit var recyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    /**
     * Assigned inside setAdapter's coroutine; the observers and loadMoreData touch it only after
     * setAdapterComplete runs, which happens once it exists.
     */
    lateinit var verticalAdapter: VerticalBookCategoriesAdapter

    // ViewModel
    private val bookCategoriesViewModel: BookCategoriesViewModel by activityViewModels()

    // Preferences
    private val imageBackground = AppPreferences.imageBackground
    /**
     * Both preference values are read once, when the fragment object is constructed, so a later
     * preference change is not seen by this instance.
     */
    private val colorBackground = AppPreferences.colorBackground

    companion object {
        fun newInstance(): BookCategoriesFragment = BookCategoriesFragment()
        val TAG = "BookCategoriesFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The view is returned with no adapter; the adapter is attached asynchronously in
        // onViewCreated.
        binding = FragmentBookCategoriesOfModuleBookCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackground()

        // Set adapter
        setAdapter(object : SetAdapterListener { override fun setAdapterComplete() {
            setRecyclerViewLayoutManager()
            setRecyclerViewScrollListener()
            setUpObservation()
        }})
    }
    
    private fun setUpObservation() {
        bookCategoriesViewModel.loadingStateBookCategories.observe(viewLifecycleOwner
        ) { loadingState ->
            handleLoadingState(loadingState)
        }

        // Each emission is appended to the adapter and never replaces it. A list held from an
        // earlier view is not replayed, as this view requests its first page again below.
        val heldFromEarlierView = bookCategoriesViewModel.dataViewModel.value
        // The comparison is by reference, so a new list with the same contents as the held one is
        // still appended.
        bookCategoriesViewModel.dataViewModel.observe(viewLifecycleOwner) { listT ->
            if (listT === heldFromEarlierView) return@observe
            Log.d(TAG, listT.toString())
            for (item in listT) {
                verticalAdapter.addData(item)
            }
        }

        // Runs on IO and requests the first page with arguments 0 and 3; the resulting list
        // arrives through the observer above.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                bookCategoriesViewModel.initDataTopic(0, 3)
            }
        }


    }

    /**
     * Builds the adapter chain on the IO dispatcher, then switches back to Main to attach it and
     * fire the callback. Because of that switch, the observe calls made from the callback run on
     * the main thread, as LiveData requires.
     */
    private fun setAdapter(setAdapterListener: SetAdapterListener) {
        viewLifecycleOwner.lifecycleScope.launch {
            val listVerticalModel = ArrayList<VerticalModel?>()
            withContext(Dispatchers.IO) {
                // Starts from an empty list that later emissions fill through addData. Inside this
                // block, lifecycleScope resolves to the fragment's own scope, not the view's.
                verticalAdapter = VerticalBookCategoriesAdapter(requireContext(), listVerticalModel, bookCategoriesViewModel, lifecycleScope)

                // Falls back to the fixed English title when the translator has no entry.
                val title = Translator.getTranslator(FileNameTranslator.Books.fileName) ?: "Vocabulary Books"

                val titleAdapter = TitleAdapter(title)

                val dataDirPath = "${Environment.getDataDirectory()}/data/com.dortarix.english15000wordwithpicture/data_saved"
                val filePath = File(dataDirPath, "in_progress_book_items.json")

                // A saved in-progress book adds a "continue" section between the title and the list
                val finalAdapter = if (filePath.exists()) {
                    // If the JSON parses to null, it falls through to the same two-part chain used
                    // when the file is missing.
                    HorizontalModel.fromJson(filePath)?.let { continueEnglish ->
                        val adapter = ContinueAdapter(requireContext(), continueEnglish, lifecycleScope)
                        ConcatAdapter(titleAdapter, adapter, verticalAdapter)
                    } ?: ConcatAdapter(
                        *arrayOf(
                            titleAdapter,
                            verticalAdapter
                        )
                    )
                } else {
                    ConcatAdapter(
                        *arrayOf(
                            titleAdapter,
                            verticalAdapter
                        )
                    )
                }


                withContext(Dispatchers.Main) {
                    binding.rvBookCategories.adapter = finalAdapter
                    setAdapterListener.setAdapterComplete()
                }
            }
        }
    }

    private fun setupBackground() {
        when {
            // A stored color wins over a wallpaper image; -1 and null both mean no color. With
            // neither set, the layout's own background stays.
            colorBackground != null && colorBackground != -1 -> {
                binding.clRoot.setBackgroundColor(colorBackground)
            }
            !imageBackground.isNullOrEmpty() -> {
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(imageBackground, binding.ivBackGround)
            }
        }
    }

    private fun setRecyclerViewLayoutManager() {
        mLayoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvBookCategories.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutAnimation = AnimationUtils.loadLayoutAnimation(this.context, R.anim.shared_layout_animation_fall_bottom)
            // Tells the RecyclerView that adapter content changes do not alter its own size.
            setHasFixedSize(true)
            layoutManager = mLayoutManager
        }
    }

    private fun setRecyclerViewScrollListener() {
        (mLayoutManager as? LinearLayoutManager)?.let {
            recyclerViewLoadMoreScroll = RecyclerViewLoadMoreScroll(it)
        } ?: run {
            Log.e(TAG, "LayoutManager is not a LinearLayoutManager")
        }

        recyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        binding.rvBookCategories.addOnScrollListener(recyclerViewLoadMoreScroll)
    }

    /**
     * The offset is read after addLoadingView, from verticalAdapter alone, not from the
     * concatenated chain. For example, an itemCount of 20 requests initDataTopic(20, 36). This
     * call runs on the thread that delivers the scroll callback.
     */
    private fun loadMoreData() {
        verticalAdapter.addLoadingView()
        val currentPosition = verticalAdapter.itemCount
        bookCategoriesViewModel.initDataTopic(currentPosition, currentPosition + 16)
    }

    private fun handleLoadingState(state: LoadingStateBookCategories) {
        when (state) {
            LoadingStateBookCategories.LOADING -> showLoading()
            // The first-page state is the one that clears the full-screen waiting overlay; later
            // pages use the loading row instead.
            LoadingStateBookCategories.LOADED_FIRST_FIVE_MODEL -> hideLoading()
            LoadingStateBookCategories.LOADED_MORE -> handleMoreDataLoaded()
            LoadingStateBookCategories.LOADED -> showNoMoreData()
            LoadingStateBookCategories.ERROR -> showError()
            // Three of these states map to methods that currently do nothing.
            LoadingStateBookCategories.LOADING_DATA_IN_PROGRESS -> showLoadingInProgress()
            LoadingStateBookCategories.LOADED_DATA_IN_PROGRESS -> showLoadingMoreData()
        }
    }

    private fun handleMoreDataLoaded() {
        // This undoes the loading row added in loadMoreData; setLoaded is then called on the
        // scroll listener after each extra page.
        verticalAdapter.removeLoadingView()
        recyclerViewLoadMoreScroll.setLoaded()
    }

    private fun showError() {
        Log.e(TAG, "Error loading data")
    }

    private fun hideLoading() {
        // The animation is paused before it is hidden, so it does not keep playing while gone.
        binding.idLottieAnimationView.pauseAnimation()
        binding.idLottieAnimationView.visibility = View.GONE
        binding.flWaiting.visibility = View.GONE
    }

    private fun showLoading() {
        // The overlay is made visible before the animation starts, which is the reverse of
        // hideLoading's order.
        binding.flWaiting.visibility = View.VISIBLE
        binding.idLottieAnimationView.playAnimation()
        binding.idLottieAnimationView.visibility = View.VISIBLE
    }

    private fun showNoMoreData() {
        // Handle no more data scenario
    }

    private fun showLoadingMoreData() {
        // Handle loading more data scenario
    }

    private fun showLoadingInProgress() {
        // Handle loading in progress scenario
    }

    /**
     * A single-method callback that lets setAdapter signal when the adapter is attached, so the
     * dependent setup can run next.
     */
    interface SetAdapterListener{
        fun setAdapterComplete()
    }
}
