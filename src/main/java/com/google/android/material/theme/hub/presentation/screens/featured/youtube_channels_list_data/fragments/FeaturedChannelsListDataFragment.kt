/*
 * Shows a featured list of channels: onCreateView looks up each required child view and wraps them
 * in a FeaturedFragmentBinding, and onViewCreated styles the header and background from
 * AppearanceSettings and starts a coroutine built from ViewLaunchBlock and FragmentCallbacks. The
 * companion helpers take the fragment as an argument. resetAdapter hides the loading views,
 * loadChannelImages starts IO jobs on the activity-scoped FeaturedYoutubeViewModel, and
 * resetAdapters empties the channel adapter and the view-model data. The binding only exists
 * between onCreateView and onDestroyView, so any helper that touches it must run inside that
 * window. Host contracts are picked up in onAttach, and tabLayoutContract is used again in
 * onDestroyView.
 */
package com.google.android.material.theme.hub.presentation.screens.featured.youtube_channels_list_data.fragments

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
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bindings.FeaturedFragmentBinding
import bindings.HeaderBinding
import channelsadapter.ChannelsAdapter
import com.airbnb.lottie.LottieAnimationView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.mlkit_common.TranslatedText
import androidx.viewbinding.ViewBindings
import com.google.android.youtube.common.contracts.YouTubeContracts
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeChannelsElement
import com.google.android.youtube.common.youtube.document_directory.YouTubeDocumentDirectoryType
import datasource.YouTubeDataSource as DataSource
import images.ImageLoader
import includes.IncludedLayoutBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import refresh.FragmentRefreshListener
import settings.AppearanceSettings
import skeleton.SkeletonAdapter
import tasks.FragmentTask
import androidx.core.content.res.ResourcesCompat
import viewmodel.ChannelDataDownload
import viewmodel.ChannelDataLoad
import viewmodel.FeaturedYoutubeViewModel

class FeaturedChannelsListDataFragment : Fragment() {

    companion object {
        /**
         * Acts only while isLoading is true and clears it first, so a second call does nothing.
         * Because it reads binding, calling it after onDestroyView throws IllegalStateException.
         */
        @JvmStatic
        fun resetAdapter(fragment: FeaturedChannelsListDataFragment) { if (fragment.isLoading) { fragment.isLoading = false; with(fragment.binding) {
            // Stops and hides the Lottie animation, then the shimmer, and hides the skeleton list
            // last.
            val animation = loadingAnimation as LottieAnimationView
            animation.cancelAnimation()
            animation.visibility = View.GONE
            val shimmer = shimmerLayout as ShimmerFrameLayout
            shimmer.visibility = View.GONE
            shimmer.stopShimmer()
            (skeletonList as RecyclerView).visibility = View.GONE
        } } }

        /**
         * A null or empty list starts nothing, and channels with a null id are skipped. Each
         * remaining id is checked against its YoutubeChannelData file path, which picks
         * ChannelDataDownload or ChannelDataLoad. For example, three channels where only the
         * second has a stored file give two download jobs and one load job.
         */
        @JvmStatic
        fun loadChannelImages(fragment: FeaturedChannelsListDataFragment, list: List<YoutubeChannelsElement>?) {
            if (list != null) {
                if (!list.isNullOrEmpty()) {
                    list.forEach { channel -> channel.id.let { channelId ->
                        if (channelId != null) {
                            // Fetch the channel data when no local copy exists, otherwise read the stored one
                            if (!File(YouTubeDocumentDirectoryType.YoutubeChannelData.getFilePath(channelId).absolutePath).exists()) {
                                try {
                                    val model = fragment.viewModel
                                    // The launch uses viewModelScope rather than the fragment's
                                    // scope, so the job follows the activity-scoped view model and
                                    // outlives the fragment's view. The catch only covers starting
                                    // the launch, not errors thrown inside the coroutine.
                                    model.viewModelScope.launch(Dispatchers.IO, block = ChannelDataDownload(model, channelId, null))
                                } catch (e: Exception) {
                                    e.message
                                }
                            } else {
                                try {
                                    val model = fragment.viewModel
                                    model.viewModelScope.launch(Dispatchers.IO, block = ChannelDataLoad(model, channelId, null))
                                } catch (e: Exception) {
                                    e.message
                                }
                            }
                        } else channel.toString()
                    } }
                }
            }
        }

        /**
         * Needs featuredChannelsAdapter to be initialized, or the lateinit read throws. Items are
         * cleared before refresh so the list redraws empty, and then the shared view-model data is
         * reset.
         */
        @JvmStatic
        fun resetAdapters(fragment: FeaturedChannelsListDataFragment) {
            fragment.featuredChannelsAdapter.items.clear()
            fragment.featuredChannelsAdapter.refresh()
            fragment.viewModel.resetData()
        }
    }

    var title: String? = null
    /**
     * _binding is set in onCreateView and set back to null in onDestroyView; reading binding
     * outside that span throws IllegalStateException.
     */
    private var _binding: FeaturedFragmentBinding? = null; val binding get() = _binding ?: throw IllegalStateException("Binding is accessed before view is created.")
    var layoutManager: GridLayoutManager? = null
    var dataSource: DataSource? = null
    /**
     * activityViewModels returns the instance held by the host activity, so the same view model is
     * shared with FeaturedPlaylistDataFragment when both sit in one activity, and resetData here
     * clears that shared state.
     */
    val viewModel: FeaturedYoutubeViewModel by activityViewModels()
    var featuredHandler: YouTubeContracts.FeaturedYoutubePlaylistDataFragmentHandler? = null
    var tabPagerHandler: YouTubeContracts.TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler? = null
    var tabLayoutContract: YouTubeContracts.TabLayoutContract? = null
    lateinit var skeletonAdapter: SkeletonAdapter
    /**
     * Read by resetAdapters and must be assigned before that call.
     */
    lateinit var featuredChannelsAdapter: ChannelsAdapter
    var tabIndex = 0
    var isFirstLoad = false
    var hasTabs = false
    var isLoading = false
    var isRefreshing = false
    var channels: ArrayList<YoutubeChannelsElement> = ArrayList()
    /**
     * These values are read once, when the fragment is constructed. tabTextSize is used as the
     * index into tabStyler for the header font, so it must be inside tabStyler's range. tabSpacing
     * is used as the header text colour.
     */
    val tabStyler = ModelFont.modes
    val tabTextSize = AppearanceSettings.fontIndex()
    val textColor = AppearanceSettings.fontScale()
    val tabSpacing = AppearanceSettings.textColor()
    val placeholderFactory = 0.0003f
    val properties = Bundle()
    /**
     * Both values are read at construction. onViewCreated prefers backgroundColor and falls back
     * to the image URL.
     */
    val backgroundImageUrl: String? = AppearanceSettings.backgroundImage()
    val backgroundColor: Int? = AppearanceSettings.backgroundColor()

    @Keep
    interface SetAdapterListener { fun setAdapterComplete() }
    /**
     * Each required child is looked up in a fixed order, and id moves to the next view before each
     * lookup. When a lookup returns null, the chain falls through and the thrown
     * NullPointerException names that view. For example, if main_header is absent, id is still
     * R.id.main_header when the throw runs.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_featured_youtube_channels_list_data, group, false)
        // Tracks the view being looked up, for the error message below
        var id = R.id.container
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container) != null) {
            // The root is cast to ConstraintLayout and passed as both the first and second binding
            // arguments.
            val layout = view as ConstraintLayout
            id = R.id.error_layout
            val includedView = ViewBindings.findChildViewById<View>(view, R.id.error_layout)
            if (includedView != null) {
                IncludedLayoutBinding.bind(includedView)
                id = R.id.loading_animation
                val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.loading_animation)
                if (animationView != null) {
                    id = R.id.main_header
                    val headerView = ViewBindings.findChildViewById<View>(view, R.id.main_header)
                    if (headerView != null) {
                        val header = HeaderBinding.bind(headerView)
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
                                                layout, layout, animationView, header, imageView, recyclerView,
                                                skeletonRecyclerView, shimmerLayout, swipeRefreshLayout, 2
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
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A colour of -1 counts as unset. With backgroundColor -1 and a non-empty URL, the image
        // is loaded; with both unset, the layout's own background stays.
        if (backgroundColor != null && backgroundColor != -1) {
            (binding.container as ConstraintLayout).setBackgroundColor(backgroundColor)
        } else if (!backgroundImageUrl.isNullOrEmpty()) {
            ImageLoader.loadImage(backgroundImageUrl, binding.backgroundImage as ImageView)
        }
        // When no title was set before the view was created, the header uses the translated label,
        // or "Channel" when TranslatedText.of returns null.
        if (title != null) {
            (binding.header as HeaderBinding).titleText.text = title
        } else {
            (binding.header as HeaderBinding).titleText.text = TranslatedText.of(FileNameTranslator.Channel.fileName) ?: "Channel"
        }
        (binding.root as ConstraintLayout).post(FragmentTask(7, this))
        (binding.header as HeaderBinding).titleText.typeface = ResourcesCompat.getFont(requireContext(), (tabStyler[tabTextSize] as ModelFont).raw)
        (binding.header as HeaderBinding).titleText.setTextColor(tabSpacing)
        // A fresh SkeletonAdapter is made on every view creation, so it is in place before the
        // view-lifecycle coroutine below starts.
        skeletonAdapter = SkeletonAdapter()
        (binding.skeletonList as RecyclerView).adapter = skeletonAdapter
        val callbacks = FragmentCallbacks(this)
        // Launched in the view lifecycle's scope, so the coroutine is cancelled when the view is
        // destroyed, before onDestroyView clears _binding.
        viewLifecycleOwner.lifecycleScope.launch(block = ViewLaunchBlock(this, callbacks, null))
        (binding.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener(FragmentRefreshListener(10, this))
    }

    /**
     * As in the playlist fragment, the window flag added in onResume is cleared here.
     */
    override fun onPause() { super.onPause(); activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) }
    /**
     * Pairs with onPause, so the host window draws without layout limits only while this fragment
     * is resumed.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    /**
     * Shows the host's tab layout again, resets the shared view-model data, and drops the binding
     * last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tabLayoutContract?.show()
        viewModel.resetData()
        _binding = null
    }
    /**
     * Each contract is kept only when the host context implements it. Otherwise the field stays
     * null and safe calls on it, such as tabLayoutContract?.show(), do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is YouTubeContracts.FeaturedYoutubePlaylistDataFragmentHandler) {
                featuredHandler = context
            }
        } catch (e: ClassCastException) {
            e.message
        }
        try {
            if (context is YouTubeContracts.TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler) {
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
    }
}
