package com.google.android.material.theme.hub.psenon.scens.feared.youe_vis_fm_more_fie_me.frnts

import bindings.FragmentBinding
import androidx.lifecycle.ViewModelLazy as LazyViewModelHolder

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
import androidx.fragment.app.AAM
import androidx.lifecycle.Aargau
import androidx.recyclerview.widget.RecyclerView.ItemDecoration as AAEE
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

class RmVhdHVyZWRZb3V0rqedWJlTG9hZE1vcmVWaWRlb3NGcmFnbWVudA : AAM(), PagesAdapter.ItemClickListener {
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
     * The three factory lambdas are told apart only by the index passed in.
     */
    val viewModel: FeaturedVideosViewModel by LazyViewModelHolder(
        FeaturedVideosViewModel::class,
        ViewModelFactoryLambda(this, 0),
        ViewModelFactoryLambda(this, 2),
        ViewModelFactoryLambda(this, 1)
    )
    var isLoading: Boolean = false
    var channelsAdapter: ChannelsAdapter? = null
    var title: String? = null
    var _binding: FragmentBinding? = null
    var itemAdapter: AAEE? = null
    var items: List<Any> = emptyList()
    /**
     * Both values are read once when the fragment is created, so changes to the defaults after
     * that are not seen by this instance.
     */
    val cacheKey: String? = AppearanceSettings.backgroundImage()
    val backgroundColor: Int? = AppearanceSettings.backgroundColor()

    val binding: FragmentBinding
        get() = _binding ?: throw IllegalStateException("Binding is accessed before view is created.")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (binding.imageButton as ImageButton).setOnClickListener(ClickListener(11, this))

        (binding.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener(RefreshListener(11, this))


        // Load Background: solid color if one is set, otherwise the image
        val backgroundColor = this.backgroundColor
        // A color of -1 counts as unset, the same as null, and falls back to the cached image.
        if (backgroundColor != null && backgroundColor != -1) {
            (binding.backgroundLayout as ConstraintLayout).setBackgroundColor(backgroundColor)
        } else {
            val cacheKey = this.cacheKey
            // With no color and no usable cache key, the background is left as the layout defines
            // it.
            if (!cacheKey.isNullOrEmpty()) {
                ImageLoader.loadImage(cacheKey, binding.backgroundImage as ImageView)
            }
        }

        // Setup of skeleton loader for UI
        skeletonAdapter = SkeletonAdapter()

        (binding.skeletonRecyclerView as RecyclerView).adapter = skeletonAdapter

        // Both collections are launched from the view lifecycle scope, so they stop with the view
        // rather than the fragment.
        val videosCollector = LoadMoreVideosCollector(this)
        CoroutineLauncher.launch(Aargau.f(viewLifecycleOwner), null, null, LoadMoreVideosLauncher(this, videosCollector, null), 3)

        val playlistObserver = PlaylistObserver(this)
        CoroutineLauncher.launch(Aargau.f(viewLifecycleOwner), null, null, LoadCategoriesCoroutine(this, playlistObserver, null), 3)

    }

    override fun onItemClickListener(item: PagesModel, position: Int) {
        // Items without a data file name are ignored and nothing loads.
        val paths = item.youtubeVideosFromChannelDataVideosBatchFileName ?: return

        val path = YouTubeDocumentDirectoryType.YoutubeLoadMoreVideosData.getFilePath(paths).absolutePath

        // A file already on disk is read locally; otherwise the data is downloaded, so a repeated
        // tap on the same item avoids a second download once the file exists.
        if(fileExists(path)) {
            viewModel.loadLocalVideos(paths)
        } else {
            viewModel.downloadVideos(paths)
        }

    }

    companion object {

        @JvmStatic
        fun fileExists(path: String): Boolean {
            // Any error while checking, such as a denied access, is treated as the file not
            // existing, which leads to a download.
            return try { File(path).exists() } catch (e: Exception) { false }
        }

        // Stops and hides the loading animation, the shimmer and the skeleton list
        @JvmStatic
        fun hideShimmer(f: RmVhdHVyZWRZb3V0rqedWJlTG9hZE1vcmVWaWRlb3NGcmFnbWVudA) {
            // The isLoading guard makes this idempotent; a second call, or a call when loading
            // never started, changes nothing and never touches binding.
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

        try {
            // Each role is taken from the host context independently; a host implementing none
            // leaves every handler null, so callers must use them with safe calls.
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

        // Each required child is looked up in turn and id always holds the one currently checked,
        // so when a lookup returns null the loop falls through and the error names exactly the
        // missing view.
        val view = inflater.inflate(2131558569, group, false)
        var id = 2131361926
        val button = ViewBindings.findChildViewById<View>(view, 2131361926) as ImageButton?
        if (button != null) {
            id = 2131362075
            if (ViewBindings.findChildViewById<View>(view, 2131362075) as ConstraintLayout? != null) {
                // The inflated root itself serves as both the root and the background layout
                // passed to FragmentBinding.
                val layout = view as ConstraintLayout
                id = 2131362320
                val includedView = ViewBindings.findChildViewById<View>(view, 2131362320)
                if (includedView != null) {
                    // The included view is bound for its side effect only; its result is not
                    // stored in the binding.
                    ViewHolderBinder.bind(includedView)
                    id = 2131362476
                    val loadingAnimation = ViewBindings.findChildViewById<View>(view, 2131362476) as LottieAnimationView?
                    if (loadingAnimation != null) {
                        id = 2131362654
                        val backgroundImage = ViewBindings.findChildViewById<View>(view, 2131362654) as ImageView?
                        if (backgroundImage != null) {
                            id = 2131363050
                            val recyclerView = ViewBindings.findChildViewById<View>(view, 2131363050) as RecyclerView?
                            if (recyclerView != null) {
                                id = 2131363056
                                val recyclerView1 = ViewBindings.findChildViewById<View>(view, 2131363056) as RecyclerView?
                                if (recyclerView1 != null) {
                                    id = 2131363110
                                    val recyclerView2 = ViewBindings.findChildViewById<View>(view, 2131363110) as RecyclerView?
                                    if (recyclerView2 != null) {
                                        id = 2131363160
                                        val shimmerLayout = ViewBindings.findChildViewById<View>(view, 2131363160) as ShimmerFrameLayout?
                                        if (shimmerLayout != null) {
                                            id = 2131363249
                                            val swipeRefreshLayout = ViewBindings.findChildViewById<View>(view, 2131363249) as SwipeRefreshLayout?
                                            if (swipeRefreshLayout != null) {
                                                _binding = FragmentBinding(layout, button, layout, loadingAnimation,
                                                    backgroundImage, recyclerView, recyclerView1, recyclerView2,
                                                    shimmerLayout, swipeRefreshLayout)
                                                // Returning binding.root rather than view goes
                                                // through the non-null getter, which holds since
                                                // _binding was just set.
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
        // Reached only when some required child is absent; the binding stays null, so any later
        // binding access throws IllegalStateException instead of working on a partial layout.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }

    /**
     * Order matters: the binding is dropped before loading is cancelled, so anything touching
     * binding from here on throws rather than using detached views.
     */
    override fun onDestroyView() {

        super.onDestroyView()

        _binding = null

        // Stops in-flight loading so late results do not reach a fragment whose views are gone.
        viewModel.cancelLoading()

        this.tabLayoutContract?.show()

    }

}
