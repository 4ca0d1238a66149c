/*
 * Shows a playlist's data in a fragment whose view setup mirrors the channel list fragment. It
 * binds the required child views into a FeaturedFragmentBinding, applies the AppearanceSettings
 * background, and wires swipe-to-refresh and the skeleton list before starting a coroutine tied to
 * the view lifecycle. The companion functions collect the shared view model's playlistInfoFlow and
 * itemsFlow through PlaylistFlowCollector and never return normally, so they have to run in a
 * coroutine that gets cancelled. onDestroyView empties the adapter and puts playlistInfoFlow and
 * detailsFlow back to InitialState before the binding is dropped.
 */
package com.google.android.material.theme.hub.presentation.screens.featured.youtube_playlist_data.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bindings.FeaturedFragmentBinding
import collectors.PlaylistFlowCollector
import com.airbnb.lottie.LottieAnimationView
import com.dortarix.english15000wordwithpicture.R
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBindings
import com.google.android.youtube.common.contracts.YouTubeContracts
import com.google.android.youtube.common.youtube.domain.model.channel.Channel
import datasource.YouTubeDataSource as DataSource
import images.ImageLoader
import includes.IncludedLayoutBinding
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import playlistadapter.PlaylistDataAdapter
import refresh.FragmentRefreshListener
import settings.AppearanceSettings
import skeleton.SkeletonAdapter
import uistate.InitialState
import viewmodel.FeaturedYoutubeViewModel

class FeaturedPlaylistDataFragment : Fragment() {

    companion object {
        /**
         * Returns Nothing because collecting a StateFlow only ends by cancellation or an
         * exception. A StateFlow hands its current value over first, so the collector sees the
         * present state at once, which is InitialState after an onDestroyView reset.
         */
        @JvmStatic
        suspend fun collectPlaylistInfo(fragment: FeaturedPlaylistDataFragment): Nothing =
            fragment.viewModel.playlistInfoFlow.asStateFlow().collect(PlaylistFlowCollector(fragment, 1))

        /**
         * itemsFlow is collected without being wrapped. The Nothing return type means this call
         * also never completes normally, so any code after it in the same coroutine never runs.
         */
        @JvmStatic
        suspend fun collectItems(fragment: FeaturedPlaylistDataFragment): Nothing =
            fragment.viewModel.itemsFlow.collect(PlaylistFlowCollector(fragment, 0))
    }

    var playlistId: String? = null
    var channel: Channel? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading binding at other times throws
     * IllegalStateException.
     */
    private var _binding: FeaturedFragmentBinding? = null; val binding get() = _binding ?: throw IllegalStateException("Binding is accessed before view is created.")
    var dataSource: DataSource? = null
    var fragmentHandler: YouTubeContracts.FeaturedYoutubeVideosFromPlaylistDataFragmentHandler? = null
    lateinit var skeletonAdapter: SkeletonAdapter
    /**
     * Must be initialized before onDestroyView runs, because that method clears the adapter
     * without checking it.
     */
    lateinit var featuredYoutubePlaylistDataAdapter: PlaylistDataAdapter
    var layoutManager: GridLayoutManager? = null
    /**
     * Held by the host activity and shared with FeaturedChannelsListDataFragment there, so the
     * InitialState resets in onDestroyView reach every collector of those flows.
     */
    val viewModel: FeaturedYoutubeViewModel by activityViewModels()
    var isLoaded = false
    val backgroundImageUrl: String? = AppearanceSettings.backgroundImage()
    val backgroundColor: Int? = AppearanceSettings.backgroundColor()

    /**
     * Uses the same fall-through lookup chain as the channel fragment, minus the header. Here the
     * error layout's binding is kept and passed as the third binding argument.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_youtube_playlist_data, group, false)
        // Tracks the view being looked up, for the error message below
        var id = R.id.container
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container) != null) {
            val layout = view as ConstraintLayout
            id = R.id.error_layout
            val includedView = ViewBindings.findChildViewById<View>(view, R.id.error_layout)
            if (includedView != null) {
                val included = IncludedLayoutBinding.bind(includedView)
                id = R.id.loading_animation
                val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.loading_animation)
                if (animationView != null) {
                    id = R.id.main_image
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.main_image)
                    if (imageView != null) {
                        id = R.id.recycler_view
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                        if (recyclerView != null) {
                            id = R.id.recycler_view_skeleton
                            val skeletonRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view_skeleton)
                            if (skeletonRecyclerView != null) {
                                id = R.id.shimmer_layout
                                val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_layout)
                                if (shimmerLayout != null) {
                                    id = R.id.swipe_refresh_layout
                                    val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh_layout)
                                    if (swipeRefreshLayout != null) {
                                        _binding = FeaturedFragmentBinding(
                                            layout, layout, included, animationView, imageView, recyclerView,
                                            skeletonRecyclerView, shimmerLayout, swipeRefreshLayout, 3
                                        )
                                        return binding.root as ConstraintLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; id then names the view that
        // was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A non-null colour other than -1 wins; otherwise a non-empty image URL is loaded, and
        // with neither set the layout's background stays.
        if (backgroundColor != null && backgroundColor != -1) {
            (binding.container as ConstraintLayout).setBackgroundColor(backgroundColor)
        } else if (!backgroundImageUrl.isNullOrEmpty()) {
            ImageLoader.loadImage(backgroundImageUrl, binding.backgroundImage as ImageView)
        }
        (binding.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener(FragmentRefreshListener(8, this))
        // A fresh skeleton adapter is attached before the view-lifecycle coroutine starts, and
        // that coroutine is cancelled when the view is destroyed.
        skeletonAdapter = SkeletonAdapter()
        (binding.skeletonList as RecyclerView).adapter = skeletonAdapter
        val callbacks = FragmentCallbacks(this)
        viewLifecycleOwner.lifecycleScope.launch(block = ViewLaunchBlock(this, callbacks, null))
    }

    @Keep
    interface SetAdapterListener { fun setAdapterComplete() }

    /**
     * Pairs with onPause, so the window flag stays set only while this fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    /**
     * Empties and refreshes the adapter, then resets both flows to InitialState so the next
     * collector starts from the initial state instead of this playlist's data. The binding is
     * cleared last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        featuredYoutubePlaylistDataAdapter.items.clear()
        featuredYoutubePlaylistDataAdapter.refresh()
        viewModel.playlistInfoFlow.value = InitialState
        viewModel.detailsFlow.value = InitialState
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // fragmentHandler stays null when the host does not implement the contract.
        try {
            if (context is YouTubeContracts.FeaturedYoutubeVideosFromPlaylistDataFragmentHandler) {
                fragmentHandler = context
            }
        } catch (e: ClassCastException) {
            e.message
        }
    }
}
