/*
 * Lists the user's favorited sentences, showing a skeleton shimmer placeholder until they load.
 * onViewCreated applies the background and shows the skeleton adapter. It then launches a
 * coroutine that fetches viewModel.favoritedSentences(), builds a SentenceAdapter and hides the
 * placeholder. Row actions go to the host activity through two handler interfaces captured in
 * onAttach. onPause and onResume pause and resume the player and toggle the window's no-limits
 * flag. onDestroyView pauses the player and clears every view-bound reference.
 */
package com.google.android.material.theme.hub.psenon.scens.sentences.colction

import Db.FeaturedCategoriesBinding
import viewmodels.FeaturedVideosViewModel
import viewmodel.YouTubeSentenceDataViewModel as SentenceViewModel
import adapters.SentenceAdapter
import adapters.SentenceViewHolder
import skeleton.SkeletonAdapter
import images.ImageLoader
import config.ConfigDefaults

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

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.google.android.youtube.common.contracts.YouTubeContracts
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import com.google.android.youtube.common.youtube.custome_data.CollectionYouTubeData
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

import kotlinx.coroutines.launch

class SentenceCollectionFragment : Fragment() {

    /**
     * Implemented inline in onViewCreated, where it hides the loading placeholders once the real
     * adapter is in place.
     */
    @Keep
    fun interface OnAdapterSetupCompleteListener {
        fun onAdapterSetupComplete()
    }

    private val viewModel: SentenceViewModel by activityViewModels()

    private var binding: FeaturedCategoriesBinding? = null

    /**
     * Assigned in setupSentenceAdapter and set back to null in onDestroyView, together with
     * layoutManager.
     */
    private var sentenceAdapter: SentenceAdapter? = null

    private var layoutManager: WrapContentLinearLayoutManager? = null

    // Store the skeleton adapter itself, it is safe to keep as a property
    private lateinit var skeletonAdapter: SkeletonAdapter

    private var playerState: PlayerConstants.PlayerState? = null

    private var videoId: String? = null

    /**
     * Read only by hideCheckButtonAt, and reset to null in onDestroyView.
     */
    private var selectedPosition: Int? = null

    private val backgroundImageUrl: String? = ConfigDefaults.backgroundImageUrl
    private val backgroundColor: Int? = ConfigDefaults.backgroundColor
    private val paint = Paint()

    val playerViewModel: FeaturedVideosViewModel by activityViewModels()

    /**
     * Both handlers come from the host context in onAttach. Each stays null when the host does not
     * implement that interface.
     */
    private var selectionHandler: YouTubeContracts.FeaturedStudyStyleSelectionHandler? = null
    private var voiceRecorderHandler: YouTubeContracts.FeaturedVoiceRecorderFragmentHandler? = null

    private var youTubePlayer: YouTubePlayer? = null

    // Flags to prevent re-triggering animation or other UI changes
    private var isShimmerVisible = false
    /**
     * isShimmerVisible is set back to true in every onViewCreated. isCheckAnimated is never reset
     * in this class, so the body of hideCheckButtonAt runs at most once per fragment instance.
     */
    private var isCheckAnimated = false

    override fun onPause() {
        super.onPause()
        // When a player is set, it is paused here and resumed in onResume, alongside the window
        // flag change.
        youTubePlayer?.pause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onResume() {
        super.onResume()
        // Youtube
        youTubePlayer?.play()

        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is added as soon as the view is created. onResume adds it again, which has no
        // further effect while it is already set.
        activity?.let {
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        // Apply Background; Check for color first, then image -----------------------------------------
        val color = backgroundColor
        // A non-null color other than -1 is applied. A null or -1 color falls back to the image
        // URL, and an empty URL leaves the background as inflated.
        if (color != null && color != -1) {
            // 1. Apply color background
            binding!!.backgroundLayout.setBackgroundColor(color)
        } else {
            // 2. Load image background
            if (!backgroundImageUrl.isNullOrEmpty()) {
                ImageLoader.loadImage(backgroundImageUrl, binding!!.backgroundImage)
            }
        }

        // SetUp.. Call --------------------------------------------------------------
        // SetUp --------------------------------
        // 1. Pull to Refresh SetUp
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            binding?.swipeRefreshLayout?.isRefreshing = false
        }

        // recyclerView SetUp
        skeletonAdapter = SkeletonAdapter()
        binding!!.skeletonRecyclerView.adapter = skeletonAdapter
        isShimmerVisible = true

        val adapterSetupListener = object : OnAdapterSetupCompleteListener {
            override fun onAdapterSetupComplete() {
                hideShimmer()
                hideCheckButtonAt()
            }
        }

        // Load Videos
        viewLifecycleOwner.lifecycleScope.launch {
            val sentences = viewModel.favoritedSentences()
            if (isAdded) {
                setupSentenceAdapter(sentences)
                adapterSetupListener.onAdapterSetupComplete()
            }
        }
        requireActivity().window.decorView.post { }
    }

    /**
     * The saved sentences as rows: a tap opens the sentence's video on the study-style screen, the
     * row's button opens the voice recorder with the sentence.
     */
    private fun setupSentenceAdapter(sentences: List<YouTubeSentenceData>) {
        // A new layout manager is built on each call and set on the list before the adapter.
        layoutManager = WrapContentLinearLayoutManager(requireContext())
        // Both callbacks call the handlers through ?., so a tap does nothing when the host did not
        // provide the matching interface.
        sentenceAdapter = SentenceAdapter(
            sentences,
            { selectionHandler?.showFeaturedStudyStyleSelectionFragment(CollectionYouTubeData.FromYouTubeSentenceData(it, null), false) },
            { voiceRecorderHandler?.showFeaturedVoiceRecorderFragmentHandler(it) }
        )
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = sentenceAdapter
    }

    /**
     * Hides the loading animation, the shimmer layout and the skeleton list together. Because the
     * flag is cleared first, a second call does nothing.
     */
    private fun hideShimmer() {
        if (isShimmerVisible) {
            isShimmerVisible = false
            val bin = binding!!
            bin.loadingAnimation.apply {
                cancelAnimation()
                visibility = View.GONE
            }
            bin.shimmerLayout.apply {
                visibility = View.GONE
                stopShimmer()
            }
            bin.skeletonRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Acts only when selectedPosition is non-null and that row is currently bound.
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, and then
     * nothing changes.
     */
    private fun hideCheckButtonAt() {
        if (!isCheckAnimated) {
            isCheckAnimated = true

            val position = selectedPosition
            if (position != null) {
                val bin = binding!!
                val holder = bin.recyclerView.findViewHolderForAdapterPosition(position)
                if (holder is SentenceViewHolder) {
                    holder.binding.checkButton.visibility = View.VISIBLE
                    holder.binding.checkButton.visibility = View.GONE
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The two handler checks are independent, so the host may implement either interface, both
        // or neither.
        try {
            if (context is YouTubeContracts.FeaturedStudyStyleSelectionHandler) {
                selectionHandler = context
            }
        } catch (e: ClassCastException) {
            e.message
        }

        try {
            if (context is YouTubeContracts.FeaturedVoiceRecorderFragmentHandler) {
               voiceRecorderHandler = context
            }
        } catch (e: ClassCastException) {
            e.message
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the root
        // itself.
        val bin =
            FeaturedCategoriesBinding.inflate(inflater, container, false)
        binding = bin
        return bin.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The player is paused and released, and all view-bound references are cleared, before
     * super.onDestroyView runs.
     */
    override fun onDestroyView() {
        // Gracefully pause the player and clean up resources
        youTubePlayer?.pause()
        youTubePlayer = null
        videoId = null
        selectedPosition = null
        sentenceAdapter = null
        layoutManager = null
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }
}
