/*
 * A screen that shows featured videos in pages, with a skeleton list on show while content loads.
 * onCreateView inflates the layout, checks that every required child view exists and stores them
 * in a binding. onViewCreated uses that binding to wire clicks and swipe-to-refresh, sets the
 * background and launches two coroutines on the view's lifecycle scope. A tapped page item either
 * reads its batch file from local storage or asks the view model to download it. onAttach takes
 * whichever host contracts the context implements, and onDestroyView clears the binding, cancels
 * loading and calls show on the tab layout contract if there is one.
 */
package com.google.android.material.theme.hub.psenon.scens.feared.youe_vis_fm_more_fie_me.frnts

import bindings.FragmentBinding
import androidx.lifecycle.ViewModelLazy

import com.dortarix.english15000wordwithpicture.R
import refresh.FragmentRefreshListener as RefreshListener

import viewmodels.FeaturedVideosViewModel

import images.ImageLoader

import factories.ViewModelFactoryLambda

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.dortarix.english15000wordwithpicture.conversations.common.pages.adapters.PagesAdapter
import com.dortarix.english15000wordwithpicture.conversations.common.pages.models.PagesModel
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBindings
import com.google.android.youtube.common.contracts.YouTubeContracts
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType

import java.io.File

import coroutines.CoroutineLauncher
import includes.IncludedLayoutBinding as ViewHolderBinder
import skeleton.SkeletonAdapter
import playlists.FeaturedVideosFromPlaylistDataAdapter
import com.dortarix.english15000wordwithpicture.conversations.common.pages.adapters.PagesAdapter as PagesAdapterView
import settings.AppearanceSettings
import channelsadapter.ChannelsAdapter
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll as LoadMoreScrollListener
import clicks.ClickListener

/**
 * Implements PagesAdapter.ItemClickListener, so a pages adapter given this fragment as its
 * listener sends taps to onItemClickListener.
 */
class RmVhdHVyZWRZb3V0rqedWJlTG9hZE1vcmVWaWRlb3NGcmFnbWVudA : Fragment(), PagesAdapter.ItemClickListener {
    var gridLayoutManager: WrapContentLinearLayoutManager? = null
    var linearLayoutManager: WrapContentLinearLayoutManager? = null
    var playlistAdapter: LoadMoreScrollListener? = null
    var loadMoreHandler: YouTubeContracts.FeaturedYoutubeLoadMoreVideosDataFragmentHandler? = null
    var playlistHandler: YouTubeContracts.FeaturedYoutubePlaylistDataFragmentHandler? = null
    var pagesAdapter: PagesAdapterView? = null
    lateinit var skeletonAdapter: SkeletonAdapter
    var videoAdapter: FeaturedVideosFromPlaylistDataAdapter? = null
    var studyStyleHandler: YouTubeContracts.FeaturedStudyStyleSelectionHandler? = null
    var tabPagerHandler: YouTubeContracts.TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler? = null
    var tabLayoutContract: YouTubeContracts.TabLayoutContract? = null


    /**
     * Created lazily on first access, not when the fragment is constructed. Per ViewModelLazy's
     * constructor, the three lambdas are passed in the store, factory and extras producer
     * positions, in that order.
     */
    val viewModel: FeaturedVideosViewModel by ViewModelLazy(
        FeaturedVideosViewModel::class,
        ViewModelFactoryLambda(this, 0),
        ViewModelFactoryLambda(this, 2),
        ViewModelFactoryLambda(this, 1)
    )
    /**
     * Guards hideShimmer: the loading views are torn down only while this is true, and hideShimmer
     * resets it to false.
     */
    var isLoading: Boolean = false
    var channelsAdapter: ChannelsAdapter? = null
    var title: String? = null
    var _binding: FragmentBinding? = null
    var itemAdapter: ItemDecoration? = null
    var items: List<Any> = emptyList()
    /**
     * Read once when the fragment instance is built, so settings changed later only affect new
     * instances.
     */
    val cacheKey: String? = AppearanceSettings.backgroundImage()
    val backgroundColor: Int? = AppearanceSettings.backgroundColor()

    /**
     * Valid only between onCreateView and onDestroyView, because _binding is set in the first and
     * cleared in the second. Outside that window this getter throws.
     */
    val binding: FragmentBinding
        get() = _binding ?: throw IllegalStateException("Binding is accessed before view is created.")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (binding.imageButton as ImageButton).setOnClickListener(ClickListener(11, this))

        (binding.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener(RefreshListener(11, this))


        // Load Background: solid color if one is set, otherwise the image
        val backgroundColor = this.backgroundColor
        // A colour wins over the image, and -1 counts as no colour. Example: with colour -1 and
        // image key "bg", the else branch loads "bg" into the background image view.
        if (backgroundColor != null && backgroundColor != -1) {
            (binding.backgroundLayout as ConstraintLayout).setBackgroundColor(backgroundColor)
        } else {
            val cacheKey = this.cacheKey
            // With no colour and a null or empty key, no background is applied at all.
            if (!cacheKey.isNullOrEmpty()) {
                ImageLoader.loadImage(cacheKey, binding.backgroundImage as ImageView)
            }
        }

        // Setup of skeleton loader for UI
        skeletonAdapter = SkeletonAdapter()

        (binding.skeletonRecyclerView as RecyclerView).adapter = skeletonAdapter

        val videosCollector = LoadMoreVideosCollector(this)
        // Both launches use viewLifecycleOwner.lifecycleScope, so they are cancelled when the view
        // is destroyed. They start only after the binding and skeleton adapter exist.
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, LoadMoreVideosLauncher(this, videosCollector, null), 3)

        val playlistObserver = PlaylistObserver(this)
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, LoadCategoriesCoroutine(this, playlistObserver, null), 3)

    }

    override fun onItemClickListener(item: PagesModel, position: Int) {
        // Items without a batch file name are ignored, so the click does nothing.
        val paths = item.youtubeVideosFromChannelDataVideosBatchFileName ?: return

        // Resolves the batch file name to an absolute path inside the load-more videos document
        // directory.
        val path = YouTubeDocumentDirectoryType.YoutubeLoadMoreVideosData.getFilePath(paths).absolutePath

        // An existing file is read locally, otherwise it is downloaded. Example: if the resolved
        // file is already on disk, loadLocalVideos runs and no download starts.
        if(fileExists(path)) {
            viewModel.loadLocalVideos(paths)
        } else {
            viewModel.downloadVideos(paths)
        }

    }

    companion object {

        @JvmStatic
        fun fileExists(path: String): Boolean {
            // Any exception, such as a SecurityException, is reported as false, so the caller
            // takes the download branch.
            return try { File(path).exists() } catch (e: Exception) { false }
        }

        // Stops and hides the loading animation, the shimmer and the skeleton list
        @JvmStatic
        fun hideShimmer(f: RmVhdHVyZWRZb3V0rqedWJlTG9hZE1vcmVWaWRlb3NGcmFnbWVudA) {
            // Calls made while isLoading is false do nothing, so repeated calls hide the views
            // only once.
            if (f.isLoading) {
                f.isLoading = false
                val binding = f.binding
                val loadingAnimation = binding.loadingAnimation as LottieAnimationView
                loadingAnimation.cancelAnimation()
                loadingAnimation.visibility = View.GONE
                val shimmerLayout = binding.shimmerLayout as ShimmerFrameLayout
                shimmerLayout.visibility = View.GONE
                shimmerLayout.stopShimmer()
                (binding.skeletonRecyclerView as RecyclerView).visibility = View.GONE
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Each contract is checked on its own. A host may implement any subset, and every contract
        // it lacks leaves its field null, which the ?. calls elsewhere rely on.
        try {
            if (context is YouTubeContracts.FeaturedStudyStyleSelectionHandler) {
                studyStyleHandler = context as? YouTubeContracts.FeaturedStudyStyleSelectionHandler
            }
        } catch (e: ClassCastException) {
            e.message
        }

        try {
            if (context is YouTubeContracts.FeaturedYoutubePlaylistDataFragmentHandler) {
                playlistHandler = context as? YouTubeContracts.FeaturedYoutubePlaylistDataFragmentHandler
            }
        } catch (e: ClassCastException) {
            e.message
        }

        try {
            if (context is YouTubeContracts.TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler) {
                tabPagerHandler = context as? YouTubeContracts.TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler
            }
        } catch (e: ClassCastException) {
            e.message
        }

        try {
            if (context is YouTubeContracts.TabLayoutContract) {
                tabLayoutContract = context as? YouTubeContracts.TabLayoutContract
            }
        } catch (e: ClassCastException) {
            e.message
        }

        try {
            if (context is YouTubeContracts.FeaturedYoutubeLoadMoreVideosDataFragmentHandler) {
                loadMoreHandler = context as? YouTubeContracts.FeaturedYoutubeLoadMoreVideosDataFragmentHandler
            }
        } catch (e: ClassCastException) {
            e.message
        }


    }

    @Keep interface OnSetupPagesAdapter { fun onFinishSetupPagesAdapter() }

    @Keep interface OnAdapterSetupCompleteListener { fun onAdapterSetupComplete() }
    
    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?,
        bundle: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_featured_youtube_load_more_videos, group, false)
        // id always holds the view currently being looked up, so the error below names the first
        // missing one. Example: if back_button is found but container is not, the message names
        // container.
        var id = R.id.back_button
        val button = ViewBindings.findChildViewById<ImageButton>(view, R.id.back_button)
        if (button != null) {
            id = R.id.container
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container) != null) {
                // The inflated root must be a ConstraintLayout. The root itself is passed in both
                // of the first two ConstraintLayout positions of the binding.
                val layout = view as ConstraintLayout
                id = R.id.error_layout
                val includedView = ViewBindings.findChildViewById<View>(view, R.id.error_layout)
                if (includedView != null) {
                    ViewHolderBinder.bind(includedView)
                    id = R.id.loading_animation
                    val loadingAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.loading_animation)
                    if (loadingAnimation != null) {
                        id = R.id.main_image
                        val backgroundImage = ViewBindings.findChildViewById<ImageView>(view, R.id.main_image)
                        if (backgroundImage != null) {
                            id = R.id.recycler_view
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                            if (recyclerView != null) {
                                id = R.id.recycler_view_skeleton
                                val skeletonRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view_skeleton)
                                if (skeletonRecyclerView != null) {
                                    id = R.id.rv_pages
                                    val pagesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_pages)
                                    if (pagesRecyclerView != null) {
                                        id = R.id.shimmer_layout
                                        val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_layout)
                                        if (shimmerLayout != null) {
                                            id = R.id.swipe_refresh_layout
                                            val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh_layout)
                                            if (swipeRefreshLayout != null) {
                                                // The binding is built only when all ten lookups
                                                // have succeeded.
                                                _binding = FragmentBinding(layout, button, layout, loadingAnimation,
                                                    backgroundImage, recyclerView, skeletonRecyclerView, pagesRecyclerView,
                                                    shimmerLayout, swipeRefreshLayout)
                                                return binding.root as ConstraintLayout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Inflated views still remain, but no binding is
        // set.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Drops the view references once the view is gone, so the fragment does not hold destroyed
        // views. binding throws from here on.
        _binding = null

        // The view model outlives the view, so its work is stopped explicitly when the view is
        // destroyed.
        viewModel.cancelLoading()

        // Null-safe: nothing is called when the host does not implement TabLayoutContract.
        this.tabLayoutContract?.show()

    }

}
