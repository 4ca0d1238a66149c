/*
 * Shows a swipeable list of videos from a playlist, backed by the view model that is shared with
 * the host activity. When the view is created it paints the background from appearance settings
 * and builds the list adapter over an empty list. If the fragment is added and has a view, it then
 * attaches the adapter and a swipe handler and fires the setup callback. A layout request is
 * posted to run after the current work on the main thread. The binding is non-null only from
 * onCreateView to onDestroyView, and the host's handler interfaces are picked up in onAttach when
 * the host implements them.
 */
package com.google.android.material.theme.hub.presentation.screens.library.favorites.fragments

import callbacks.FavoriteSwipeCallback
import settings.AppearanceSettings as ConfigDefaults
import com.google.android.material.theme.hub.presentation.screens.library.favorites.databinding.FavoriteVideosBinding as ActivityYouTubeCaptionBinding
import images.ImageLoader
import adapters.FeaturedVideosFromPlaylistDataAdapter
import viewmodel.FeaturedYoutubeViewModel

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
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedStudyStyleSelectionHandler
import com.google.android.youtube.common.contracts.YouTubeContracts.TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler

class FeaturedVideosFromPlaylistFragment : Fragment() {

    @Keep
    interface OnAdapterSetupCompleteListener {
        fun onAdapterSetupComplete()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads in onViewCreated depend on
     * running between those two calls.
     */
    private var binding: ActivityYouTubeCaptionBinding? = null
    lateinit var featuredVideosFromPlaylistDataAdapter: FeaturedVideosFromPlaylistDataAdapter
    var layoutManager: WrapContentLinearLayoutManager? = null
    var featuredStudyStyleHandler: FeaturedStudyStyleSelectionHandler? = null
    private var tabPagerHandler: TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler? = null

    private val viewModel: FeaturedYoutubeViewModel by activityViewModels()

    /**
     * Taken once at construction; a background colour that is neither null nor -1 is used instead
     * of this image.
     */
    private val imageUrl: String? = ConfigDefaults.getBackgroundImageUrl()

    private val backgroundColor: Int? = ConfigDefaults.getBackgroundColor()

    val paint = Paint()

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // onResume sets the same flag again, and adding a flag that is already set changes
        // nothing; this call makes it take effect before the first resume.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        backgroundColor.let {
            if (it != null && it != -1) {
                binding!!.rootLayout.setBackgroundColor(it)
            } else {
                imageUrl?.let { url ->
                    if (url.isNotEmpty()) {
                        ImageLoader.instance.loadImage(url, binding!!.backgroundImage)
                    }
                }
            }
        }

        // Refresh only stops the spinner here; no data is reloaded.
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            binding!!.swipeRefreshLayout.isRefreshing = false
        }

        val onAdapterSetupCompleteListener = PlaylistAdapterSetupListener(this)

        // Starts with an empty list, and the trailing lambda does nothing.
        featuredVideosFromPlaylistDataAdapter =
            FeaturedVideosFromPlaylistDataAdapter(
                requireContext(),
                ArrayList(),
                viewModel,
                viewLifecycleOwner.lifecycleScope
            ) { }
        // When this check fails, the adapter exists but is not attached, no swipe handler is added
        // and the setup callback is not fired.
        if (isAdded && this.view != null) {
            binding!!.recyclerView.adapter = featuredVideosFromPlaylistDataAdapter


            ItemTouchHelper(FavoriteSwipeCallback(0, this))
                .attachToRecyclerView(
                    binding!!.recyclerView
                )
            onAdapterSetupCompleteListener.onAdapterSetupComplete()
        }

        // The posted task can run after onDestroyView, so it reads binding through ?. and does
        // nothing once the view is gone.
        requireActivity().window.decorView.post { binding?.recyclerView?.requestLayout() }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Separate try blocks let a host that lacks one interface leave that field null without
        // stopping the other cast.
        try {
            this.featuredStudyStyleHandler = context as FeaturedStudyStyleSelectionHandler
        } catch (e: ClassCastException) {
            e.message
        }

        try {
            this.tabPagerHandler = context as TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler
        } catch (e: ClassCastException) {
           e.message
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ActivityYouTubeCaptionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
