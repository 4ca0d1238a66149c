/*
 * Shows a horizontal strip of pages and, below it, a vertical list of dialogue entries for the
 * selected page, all fed by a view model shared with the host activity. onViewCreated sets the
 * background, then builds both lists, and only then subscribes to the view model, because the
 * observers write into adapters that must already exist. Three LiveData streams drive the screen:
 * a loading state shows or hides a waiting overlay, page data fills the strip, and the selected
 * page's entries replace the vertical list. Tapping a page or scrolling to the end of the strip
 * sends a request back to the view model. The end-of-strip case waits three seconds behind a
 * loading placeholder before asking for ten more indices.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.adapter.CategoriesIntroDialogueAdapter
import com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.viewmodel.CategoriesIntroDialogueDataViewModel
import com.dortarix.english15000wordwithpicture.conversations.common.categories_list_intro.viewmodel.LoadingCategoriesIntroDialogueDataViewModel
import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.ElementCategory
import com.dortarix.english15000wordwithpicture.conversations.common.databinding.FragmentCategoriesIntroDialogueOfModuleCommonBinding
import com.dortarix.english15000wordwithpicture.conversations.common.pages.adapters.PagesAdapter
import com.dortarix.english15000wordwithpicture.conversations.common.pages.models.PagesModel
import com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreHorizontalListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreHorizontalScroll

/**
 * The fragment passes itself to PagesAdapter, so page taps arrive in onItemClickListener.
 */
class CategoriesIntroDialogueFragment : Fragment(), PagesAdapter.ItemClickListener {
    private lateinit var binding: FragmentCategoriesIntroDialogueOfModuleCommonBinding


    private lateinit var horizontalLayoutManager: RecyclerView.LayoutManager
    private lateinit var pagesAdapter: PagesAdapter
    private lateinit var recyclerViewLoadMoreHorizontalScroll: RecyclerViewLoadMoreHorizontalScroll
    private lateinit var introDialogueAdapter: CategoriesIntroDialogueAdapter
    private lateinit var introDialogueLayoutManager: RecyclerView.LayoutManager

    /**
     * Ensures the first page is auto-selected only once. It is not reset in onViewCreated, so it
     * persists for the lifetime of the fragment instance.
     */
    private var isFirstPageLoaded: Boolean = false
    /**
     * The view model is scoped to the activity, so its data outlives this fragment's view.
     */
    private val categoriesIntroDialogueViewModel by activityViewModels<CategoriesIntroDialogueDataViewModel>()
    /**
     * Both preference values are read once, when the fragment is constructed, and are not
     * refreshed afterwards.
     */
    private val imageBackground: String? = AppPreferences.imageBackground
    private val colorBackground: Int? = AppPreferences.colorBackground
    companion object {

        fun newInstance(): CategoriesIntroDialogueFragment {
            return CategoriesIntroDialogueFragment()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategoriesIntroDialogueOfModuleCommonBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Selecting a page makes the view model publish that page's entries, which the dataViewModel
     * observer then loads into the vertical list.
     */
    override fun onItemClickListener(item: PagesModel, position: Int) {
        categoriesIntroDialogueViewModel.setupData(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackground()
        // Adapters and layout managers are set up before observing, because the observers call the
        // lateinit adapters.
        initializeAdaptersAndLayoutManagers()
        observeViewModel()
    }

    /**
     * Only LOADED and LOADED_MORE hide the overlay. LOADED_FIRST_FIVE_MODEL and ERROR keep it
     * visible, the same as LOADING.
     */
    private fun handleLoadingState(state: LoadingCategoriesIntroDialogueDataViewModel) {
        when (state) {
            LoadingCategoriesIntroDialogueDataViewModel.LOADING -> showLoadingIndicator()
            LoadingCategoriesIntroDialogueDataViewModel.LOADED -> hideLoadingIndicator()
            LoadingCategoriesIntroDialogueDataViewModel.LOADED_FIRST_FIVE_MODEL -> showLoadingIndicator()
            LoadingCategoriesIntroDialogueDataViewModel.LOADED_MORE -> hideLoadingIndicator()
            LoadingCategoriesIntroDialogueDataViewModel.ERROR -> showLoadingIndicator()
        }
    }

    private fun hideLoadingIndicator() {
        binding.flWaiting.visibility = View.GONE
        binding.idLottieAnimationView.pauseAnimation()
    }

    private fun initializeAdaptersAndLayoutManagers() {
        setupIntroDialogueAdapter()
        setupIntroDialogueLayoutManager()
        setupPagesAdapter()
        setupPagesRecyclerViewLayoutManagers()
        setupPagesRecyclerViewScrollListeners()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData() {
        // Read before addLoadingView, so the count excludes the loading placeholder; with 20 pages
        // shown, the next request is items 20 to 29.
        val startIndex = pagesAdapter.itemCount
        // For example, a startIndex of 20 gives an endIndex of 29.
        val endIndex = startIndex + 9
        pagesAdapter.addLoadingView()
        // The request runs on the main thread after 3000 ms, and the placeholder stays visible for
        // that time.
        Handler(Looper.getMainLooper()).postDelayed({
            loadMoreDataCallback(startIndex,endIndex)
        }, 3000)
    }
    /**
     * The placeholder is removed before initPages, so the next itemCount does not include it. The
     * scroll listener is marked loaded only after the request has been made.
     */
    private fun loadMoreDataCallback(startIndex: Int,endIndex: Int) {
        pagesAdapter.removeLoadingView()
        categoriesIntroDialogueViewModel.initPages(startIndex,endIndex)
        recyclerViewLoadMoreHorizontalScroll.setLoaded()
    }

    private fun observeViewModel() {
        categoriesIntroDialogueViewModel.loadingStateCategoriesIntroDialogue.observe(viewLifecycleOwner) { state ->
            handleLoadingState(state)
        }
        // Each emission holds every page loaded so far; the pages adapter skips those it already
        // has, by id, and appends the rest.
        categoriesIntroDialogueViewModel.dataPage.observe(viewLifecycleOwner) { dataList ->
            dataList?.forEach {
                pagesAdapter.addData(it)
                // Null entries are still passed to addData but are skipped here, so the first
                // non-null page is the one selected automatically.
                it?.let { model ->
                    if (!isFirstPageLoaded){
                        categoriesIntroDialogueViewModel.setupData(model)
                        isFirstPageLoaded = true
                    }
                }
            }
        }
        // An empty list leaves the current entries on screen. A non-empty list replaces them all.
        // For example, a list of 3 entries scrolls to the top, clears the adapter, then adds the 3
        // entries.
        categoriesIntroDialogueViewModel.dataViewModel.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                // Position 0 is the title row, because the title adapter comes first in the
                // ConcatAdapter.
                binding.rvVertical.smoothScrollToPosition(0)
                introDialogueAdapter.clearData()
                list.forEach {
                    introDialogueAdapter.addData(it)
                }
            }
        }
    }

    /**
     * A color that is non-null and not -1 takes precedence. Otherwise a non-empty image path is
     * applied to ivBackGround. If neither holds, no background is set.
     */
    private fun setupBackground(){
        if (colorBackground != null && colorBackground != -1){
            binding.clRoot.setBackgroundColor(colorBackground)
        }else{
            imageBackground?.let {image->
                if (image.isNotEmpty()){
                    SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(image,binding.ivBackGround)
                }
            }
        }
    }

    private fun setupIntroDialogueAdapter(){
        // If no translation is found, the English text "Conversation" is used as the title.
        val title =  Translator.getTranslator(FileNameTranslator.Conversation.fileName) ?: "Conversation"
        introDialogueAdapter = CategoriesIntroDialogueAdapter(mutableListOf())
        // ConcatAdapter places the single title row above the dialogue entries in the same
        // vertical list.
        binding.rvVertical.adapter = ConcatAdapter(TitleAdapter(title),introDialogueAdapter)
    }

    private fun setupIntroDialogueLayoutManager() {
        introDialogueLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvVertical.layoutManager = introDialogueLayoutManager
        binding.rvVertical.setHasFixedSize(true)
    }

    private fun setupPagesAdapter() {
        // The strip starts empty and is filled by the dataPage observer.
        pagesAdapter = PagesAdapter(mutableListOf(), this)
        binding.rvHorizontal.adapter = pagesAdapter
    }

    private fun setupPagesRecyclerViewLayoutManagers() {
        horizontalLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvHorizontal.layoutManager = horizontalLayoutManager
        binding.rvHorizontal.setHasFixedSize(true)
    }

    private fun setupPagesRecyclerViewScrollListeners() {
        // The cast only succeeds because setupPagesRecyclerViewLayoutManagers runs first and
        // installs a WrapContentLinearLayoutManager.
        recyclerViewLoadMoreHorizontalScroll = RecyclerViewLoadMoreHorizontalScroll(horizontalLayoutManager as WrapContentLinearLayoutManager)
        recyclerViewLoadMoreHorizontalScroll.setOnLoadMoreListener(object : OnLoadMoreHorizontalListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        binding.rvHorizontal.addOnScrollListener(recyclerViewLoadMoreHorizontalScroll)
    }

    /**
     * Called for the LOADING, LOADED_FIRST_FIVE_MODEL and ERROR states.
     */
    private fun showLoadingIndicator() {
        binding.flWaiting.visibility = View.VISIBLE
        binding.idLottieAnimationView.playAnimation()
    }
}
