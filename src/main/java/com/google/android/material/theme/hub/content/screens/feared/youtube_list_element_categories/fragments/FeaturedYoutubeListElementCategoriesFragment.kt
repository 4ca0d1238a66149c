/*
 * Shows featured YouTube categories, drawing the background from a stored color or image and
 * showing a shimmer, skeleton and Lottie loading state. When the view is created,
 * LoadCategoriesCoroutine fetches the category names. For each name, the callback reads a cached
 * file if one exists and downloads the data otherwise. Paging runs through setupLoadMore: its
 * scroll listener calls loadNextPage, which asks the activity-scoped view model for the next page
 * key. Pull-to-refresh calls resetList, which zeroes the paging state and reloads the titles. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.google.android.material.theme.hub.content.screens.feared.youtube_list_element_categories.fragments

import databinding.FeaturedCategoriesBinding

import viewmodel.CategoriesViewModel

import skeleton.SkeletonAdapter

import images.ImageLoader

import adapters.FeaturedYoutubeListElementCategoriesAdapter

import coroutines.DownloadCategoryCoroutine
import coroutines.LoadCategoryFromFileCoroutine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.google.android.youtube.common.contracts.YouTubeContracts
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedStudyStyleSelectionHandler
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedYoutubeLoadMoreVideosDataFragmentHandler
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedYoutubePlaylistDataFragmentHandler
import com.google.android.youtube.common.contracts.YouTubeContracts.TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType

import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences

import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll as LoadMoreScrollListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener

import kotlinx.coroutines.launch

class FeaturedYoutubeListElementCategoriesFragment : Fragment() {

    /**
     * Non-null only while the view exists, so the fragment does not keep destroyed views alive.
     */
    private var _binding: FeaturedCategoriesBinding? = null
    /**
     * This and backgroundColor are read once, when the fragment is constructed, so a later
     * preference change shows only in a new fragment instance.
     */
    private val imageUrl = AppPreferences.imageBackground // Dinamik imageUrl
    private val backgroundColor = AppPreferences.colorBackground // Dinamik backgroundColor (nullable Integer)

    /**
     * resetList checks isInitialized before clearing this adapter, because a refresh can happen
     * before it is set.
     */
    lateinit var featuredYoutubeListElementCategoriesAdapter: FeaturedYoutubeListElementCategoriesAdapter
    private lateinit var recyclerViewLoadMoreScroll: LoadMoreScrollListener
    private lateinit var mLayoutManager: WrapContentLinearLayoutManager

    /**
     * Scoped to the host activity, so its state is shared with other fragments of the same
     * activity and survives this fragment's view.
     */
    private val viewModel: CategoriesViewModel by activityViewModels()


    /**
     * Throws if a view is touched before onCreateView or after onDestroyView, for example if
     * hideLoading runs after the view is gone.
     */
    private val binding get() = _binding ?: throw IllegalStateException("Binding is accessed before view is created.")

    /**
     * Each host callback stays null unless the attached context implements its interface (see
     * onAttach).
     */
    private var playlistDataHandler: FeaturedYoutubePlaylistDataFragmentHandler? = null
    private var tabLayoutContract: YouTubeContracts.TabLayoutContract? = null
    private var tabPagerHandler: TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler? = null
    private var studyStyleSelectionHandler: FeaturedStudyStyleSelectionHandler? = null
    private var loadMoreVideosDataHandler: FeaturedYoutubeLoadMoreVideosDataFragmentHandler? = null

    private lateinit var skeletonAdapter: SkeletonAdapter
    private var recyclerItemDecoration: ItemDecoration? = null
    /**
     * Makes showLoading and hideLoading idempotent: a second showLoading in a row does nothing
     * until hideLoading runs.
     */
    private var isLoading = false
    private var categoryList: List<String> = emptyList()

    /**
     * A value of 0 means no page is loaded yet, so the first loadNextPage requests "page_1".
     */
    private var pageIndex = 0
    private var hasMoreVideos: Boolean = false

    @Keep
    interface SetAdapterListener {
        fun setAdapterComplete()
    }

    /**
     * The no-limits window flag is added on resume and cleared in onPause, so it applies only
     * while this fragment is in the foreground.
     */
    override fun onResume() {
        super.onResume()

        // Pencerenin ekran sınırları dışına taşmasına izin ver
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onPause() {
        super.onPause()

        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Eğer backgroundColor mevcutsa arka planı ona göre ayarla
        if (backgroundColor != null && backgroundColor != -1) { // Örneğin, -1 varsayılan değer olabilir
            // A usable color takes priority over the image. With a null color and an empty URL,
            // neither is applied and the layout keeps its default background.
            binding.contentLayout.setBackgroundColor(backgroundColor)
        } else {
            // backgroundColor null veya -1 ise arka plan görselini yükle
            if (!imageUrl.isNullOrEmpty()) {
                ImageLoader.loadImage(imageUrl, binding.imageView)
            }
        }

        // SwipeRefreshLayout için yenileyici ayarla
        binding.swipeRefreshLayout.setOnRefreshListener {
            // A refresh restarts paging from zero rather than reloading the current page.
            resetList()
        }

        // Placeholder rows shown in the skeleton list while showLoading is active.
        skeletonAdapter = SkeletonAdapter()
        binding.skeletonRecyclerView.adapter = skeletonAdapter


        // Given a null list, this does nothing. Otherwise, each category gets its own coroutine,
        // so the loads and downloads complete in no fixed order.
        val onCategoriesLoadedLambda: (List<String>?) -> Unit = { categories ->
            categories?.size
            categories?.forEach { category ->
                val file = YouTubeDocumentDirectoryType.YoutubeCategoriesVideosData.getFilePath(category)
                if (file.exists()) {
                    // This uses the fragment's lifecycleScope, not the view's, so these jobs are
                    // cancelled only when the fragment itself is destroyed, not on onDestroyView.
                    lifecycleScope.launch {
                        LoadCategoryFromFileCoroutine(this@FeaturedYoutubeListElementCategoriesFragment, category).load()
                    }
                } else {
                    lifecycleScope.launch {
                        DownloadCategoryCoroutine(this@FeaturedYoutubeListElementCategoriesFragment, category).download()
                    }
                }
            }
        }

        // Tied to the view lifecycle, so the categories load is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            LoadCategoriesCoroutine(
                fragment = this@FeaturedYoutubeListElementCategoriesFragment,
                onCategoriesLoaded = onCategoriesLoadedLambda // Lambda fonksiyonu
            ).load()
        }
    }

    override fun onAttach(
        context: Context,
    ) {
        // Every contract is optional. A host that implements only some of them leaves the other
        // handlers null.
        super.onAttach(context)
        try {
            if (context is FeaturedStudyStyleSelectionHandler) {
                studyStyleSelectionHandler = context
            }
        } catch (e: ClassCastException) {
            e.message
        }

        try {
            if (context is FeaturedYoutubePlaylistDataFragmentHandler) {
                playlistDataHandler = context
            }
        } catch (e: ClassCastException) {
            e.message
        }

        try {
            if (context is TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler) {
                tabPagerHandler = context
            }
        } catch (e: ClassCastException) {
            e.message
        }

        try {
            if (context is YouTubeContracts.TabLayoutContract) {
                tabLayoutContract = context
            }
        } catch (e: ClassCastException) {
            e.message
        }

        try {
            if (context is FeaturedYoutubeLoadMoreVideosDataFragmentHandler) {
                loadMoreVideosDataHandler = context
            }
        } catch (e: ClassCastException) {
            e.message
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FeaturedCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    /**
     * Yükleme animasyonunu göster
     */
    private fun showLoading() {
        // Returns early while already loading, so the shimmer and animation are not restarted
        // mid-play.
        if (isLoading) {
            return
        }
        isLoading = true
        binding.shimmerLayout.apply {
            visibility = View.VISIBLE
            startShimmer()
        }

        binding.skeletonRecyclerView.visibility = View.VISIBLE

        binding.lottieAnimationView.apply {
            playAnimation()
            visibility = View.VISIBLE
        }
    }

    /**
     * Yükleme animasyonunu gizle
     */
    fun hideLoading() {
        // Public counterpart of showLoading. It does nothing unless showLoading ran first, and it
        // reverses each of showLoading's visibility and animation changes.
        if (!isLoading) {
            return
        }
        isLoading = false
        binding.lottieAnimationView.apply {
            cancelAnimation()
            visibility = View.GONE
        }

        binding.shimmerLayout.apply {
            visibility = View.GONE
            stopShimmer()
        }

        binding.skeletonRecyclerView.visibility = View.GONE
    }

    /**
     * Yeni sayfa yükle
     */
    private fun FeaturedYoutubeListElementCategoriesFragment.loadNextPage() {
            // The page key is the next page's index; pageIndex then counts that page as loaded.
            val featuredYoutubeListElementCategories = "page_" + ++pageIndex
            // For example, with pageIndex 2 this requests "page_3" and leaves pageIndex at 3.
            viewModel.loadCategoryVideos(featuredYoutubeListElementCategories)
    }

    /**
     * Listeyi sıfırla
     */
    private fun FeaturedYoutubeListElementCategoriesFragment.resetList() {
        // The loading state is shown first, so the user sees it while the view model and list are
        // being reset.
        showLoading()
        hasMoreVideos = false

        pageIndex = 0
        // The states are reset before the titles reload, so the reload starts from a cleared
        // state.
        viewModel.resetStates()
        viewModel.loadTitlesProcess()
        // The adapter is only cleared once the categories load (LoadCategoriesCoroutine) has set
        // it, and the scroll listener only reset once setupLoadMore has created it.
        if (::featuredYoutubeListElementCategoriesAdapter.isInitialized) {
            featuredYoutubeListElementCategoriesAdapter.clearItems()
        }

        if (::recyclerViewLoadMoreScroll.isInitialized) {
            recyclerViewLoadMoreScroll.setLoaded() // Tekrar yüklemelere izin ver
        }
    }


    /**
     * Daha fazla yükle ayarlarını yapılandır
     */
    fun setupLoadMore() {
        // The list's own layout manager, which LoadCategoriesCoroutine sets with the shelves'
        // adapter, so this is called once the categories have loaded.
        mLayoutManager = binding.categoriesRecyclerView.layoutManager as WrapContentLinearLayoutManager
        // The listener's only action is loadNextPage. resetList re-arms it with setLoaded after a
        // refresh.
        recyclerViewLoadMoreScroll = LoadMoreScrollListener(mLayoutManager).apply {
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() = loadNextPage()
            })
        }
        // Each call adds another scroll listener, and earlier ones stay attached to the list.
        binding.categoriesRecyclerView.addOnScrollListener(recyclerViewLoadMoreScroll)
    }

}
