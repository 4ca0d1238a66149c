/*
 * Shows a scrollable list of videos over a background that is either a solid color or a loaded
 * image. onCreateView inflates the binding. onViewCreated picks the background, wires
 * pull-to-refresh and the adapter's load-more callback to LoadMoreVideosHandler, attaches the
 * adapter and a swipe ItemTouchHelper, then stops the refresh indicator. onResume and onPause add
 * and clear FLAG_LAYOUT_NO_LIMITS on the host window. The binding exists only between onCreateView
 * and onDestroyView, and requireBinding throws outside that span.
 */
package com.google.android.material.theme.hub.psenon.scens.ibary.inrogss.fgmes

import Db.FeaturedVideosBinding
import viewmodels.FeaturedVideosViewModel
import Hb.FeaturedVideosFromPlaylistDataAdapter
import images.ImageLoader
import callbacks.FavoriteSwipeCallback as ItemTouchCallback
import settings.AppearanceSettings as ConfigDefaults
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll as LoadMoreScrollListener

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.google.android.youtube.common.contracts.YouTubeContracts

class FeaturedVideosFragment : Fragment() {

    /**
     * Implemented inline in onViewCreated, where it turns off the refresh indicator once the
     * adapter has been attached.
     */
    @Keep
    fun interface OnAdapterSetupCompleteListener {
        fun onAdapterSetupComplete()
    }

    private val paint = Paint()
    // ViewModel Initialization
    private val viewModel: FeaturedVideosViewModel by activityViewModels()

    private var binding: FeaturedVideosBinding? = null

    private lateinit var featuredVideosFromPlaylistDataAdapter: FeaturedVideosFromPlaylistDataAdapter

    private var contentHelper: LoadMoreScrollListener? = null

    private var layoutManager: WrapContentLinearLayoutManager? = null

    /**
     * Set in onAttach only when the host context implements this handler interface; otherwise it
     * stays null.
     */
    private var selectionHandler: YouTubeContracts.FeaturedStudyStyleSelectionHandler? = null

    /**
     * Both values are read once, when the fragment object is constructed, so a settings change
     * made later is not seen until a new fragment instance is created.
     */
    private val backgroundImageUrl: String? = ConfigDefaults.getBackgroundImageUrl()
    private val backgroundColor: Int? = ConfigDefaults.getBackgroundColor()

    override fun onResume() {
        super.onResume()
        // The no-limits layout flag is kept only while this fragment is resumed, because onPause
        // clears it again.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val color = backgroundColor
        // A non-null color other than -1 is applied; otherwise the image URL is tried. For
        // example, a null or -1 color with an empty URL leaves both background views as inflated.
        if (color != null && color != -1) {
            // Apply color background
            requireBinding().backgroundLayout.setBackgroundColor(color)
        } else {
            // Load image background
            if (!backgroundImageUrl.isNullOrEmpty()) {
                ImageLoader.instance.loadImage(backgroundImageUrl, requireBinding().backgroundImage)
            }
        }

        // Call ----------------------------------------------------------------------------------------
        // SetUp################################
        requireBinding().swipeRefreshLayout.setOnRefreshListener {
            LoadMoreVideosHandler(
                requireContext(),
                fetchMore = false,
                fragment = this,
                recyclerView = requireBinding().recyclerView,
                adapter = featuredVideosFromPlaylistDataAdapter,
                contentHelper = contentHelper,
                swipeRefresh = requireBinding().swipeRefreshLayout
            ).handleLoadMoreVideosFailure()
        }

        val adapterSetupListener = object : OnAdapterSetupCompleteListener {
            override fun onAdapterSetupComplete() {
                requireBinding().swipeRefreshLayout.isRefreshing = false
            }
        }

        //Init. Adapter Here --------------------------------------------------------------
        featuredVideosFromPlaylistDataAdapter = FeaturedVideosFromPlaylistDataAdapter(
            context = requireContext(),
            dataList = mutableListOf(),
            viewModel = viewModel,
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            setupSwipeToLoadMoreListener = { recyclerView, adapter, contentHelper, swipeRefresh ->
                LoadMoreVideosHandler(
                    requireContext(),
                    fetchMore = true,
                    fragment = this,
                    recyclerView = recyclerView,
                    adapter = adapter,
                    contentHelper = contentHelper,
                    swipeRefresh = swipeRefresh
                ).handleLoadMoreVideosFailure()
            }
        )

        // DSL Adapter Setup
        if (isAdded && this.view != null) {
            requireBinding().recyclerView.adapter = featuredVideosFromPlaylistDataAdapter
            ItemTouchHelper(ItemTouchCallback(1, this)).attachToRecyclerView(requireBinding().recyclerView)
            adapterSetupListener.onAdapterSetupComplete()
        }

        // Posting defers the layout request until after the current frame. The ?. chain makes it
        // do nothing if the view was destroyed before the runnable runs.
        requireActivity().window.decorView.post {
            binding?.recyclerView?.requestLayout()
        }
    }

    /**
     * Returns the binding between onCreateView and onDestroyView; at any other time it throws
     * IllegalStateException instead of failing with a null dereference.
     */
    private fun requireBinding(): FeaturedVideosBinding {
        return binding ?: throw IllegalStateException("Binding is accessed before view is created.")
    }

    override fun onAttach(context: Context){
        super.onAttach(context)
        try {
            if (context is YouTubeContracts.FeaturedStudyStyleSelectionHandler) {
                selectionHandler = context
            }
        } catch (e: ClassCastException) {
            e.message
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FeaturedVideosBinding.inflate(inflater, container, false)

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed views, since the fragment object
        // can outlive its view, for example while on the back stack.
        binding = null
    }
}
