/*
 * Shows a list of sentences over a configured background, with a skeleton list, a shimmer and a
 * Lottie animation displayed while the content loads. onCreateView looks up each required child
 * view in a fixed order and packs them into a FeaturedCategoriesBinding. onViewCreated then uses
 * that binding to apply the background, attach the swipe-refresh listener and the skeleton
 * adapter, and launch a loading coroutine tied to the view lifecycle. The companion functions
 * hideSkeleton and showHighlightOnce change this fragment's state from outside, and each is
 * guarded by a boolean flag so that repeated calls do nothing. onResume and onPause pair playing
 * and pausing the player with adding and clearing the no-limits window flag.
 */
package com.google.android.material.theme.hub.psenon.scens.sentences.farites

import adapters.SentenceAdapter
import adapters.SentenceViewHolder
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBindings
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedStudyStyleSelectionHandler
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedVoiceRecorderFragmentHandler
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import config.ConfigDefaults
import coroutines.CoroutineLauncher
import Db.FeaturedCategoriesBinding
import androidx.lifecycle.ViewModelLazy
import images.ImageLoader
import includes.IncludedLayoutBinding as ViewHolderBinder
import refresh.FragmentRefreshListener as RefreshListener
import producers.ViewModelProducer
import layoutrunnables.LayoutRunnable
import skeleton.SkeletonAdapter
import viewmodel.YouTubeSentenceDataViewModel as SentencesViewModel
import viewmodel.YouTubeDataViewModel as VideoViewModel

class VideoSentencesFragment : Fragment() {


    internal var adapter: SentenceAdapter? = null
    internal var layoutManager: WrapContentLinearLayoutManager? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! use in this class
     * throws if it runs outside that window.
     */
    internal var binding: FeaturedCategoriesBinding? = null


    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var skeletonAdapter: SkeletonAdapter
    /**
     * Set to true when the skeleton adapter is attached, and flipped to false by hideSkeleton, so
     * the skeleton teardown runs at most once per created view.
     */
    private var skeletonVisible = false
    /**
     * Nothing shown here resets it, so the highlight is attempted at most once per fragment
     * instance, even if the view is recreated.
     */
    private var highlightShown = false

    /**
     * Both handlers are set in onAttach only when the host context implements the matching
     * interface, and otherwise stay null.
     */
    internal var styleSelectionHandler: FeaturedStudyStyleSelectionHandler? = null
    internal var voiceRecorderHandler: FeaturedVoiceRecorderFragmentHandler? = null
    override fun onPause() {
        super.onPause()
        youTubePlayer?.pause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onResume() {
        super.onResume()
        youTubePlayer?.play()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {




        // Added here as well as in onResume, so the window already has the flag while the view is
        // being set up.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // تطبيق اللون أو الصورة من الإعدادات
        if (backgroundColor != null && backgroundColor != -1) {
            binding!!.backgroundLayout.setBackgroundColor(backgroundColor)
        } else if (!backgroundImageUrl.isNullOrEmpty()) {
            ImageLoader.loadImage(backgroundImageUrl, binding!!.backgroundImage)
        }




        binding!!.swipeRefreshLayout.setOnRefreshListener(RefreshListener(24, this))

        skeletonAdapter = SkeletonAdapter()
        binding!!.skeletonRecyclerView.setAdapter(skeletonAdapter)
        // Marks the skeleton as showing so that a later hideSkeleton call actually hides it.
        skeletonVisible = true


        val callback = ActivityYouTubeCaptionBinding(this)
        // The coroutine runs in viewLifecycleOwner.lifecycleScope, so it is cancelled when the
        // view is destroyed rather than when the fragment is.
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, LoadCategoriesCoroutine(this, callback, null), 3)

        // post queues the runnable on the main thread, so it runs after the current setup has
        // finished.
        requireActivity().window.decorView.post(LayoutRunnable(2))

    }

    /**
     * Each interface is checked on its own, so the context may implement both, one or neither of
     * them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            if (context is FeaturedStudyStyleSelectionHandler) {
                styleSelectionHandler = context
            }
        } catch (e:ClassCastException) {
            e.message

        }

        try {
            if (context is FeaturedVoiceRecorderFragmentHandler) {
                voiceRecorderHandler = context
            }
        }
        catch (e:ClassCastException) {
            e.message

        }

    }


    @Keep
    interface OnAdapterSetupCompleteListener {
        fun onAdapterSetupComplete()
    }

    /**
     * missingId is updated before each lookup, so the first lookup that returns null leaves its id
     * there for the exception message. For example, a layout without iv_close fails with the
     * resource name of R.id.iv_close.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val root = inflater.inflate(R.layout.fragment_video_sentences_activity, container, false)
        var missingId = R.id.constraint_layout
        val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.constraint_layout)
        if (constraintLayout != null) {
            // This cast requires the inflated root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            val constraintLayout2 = root as ConstraintLayout
            missingId = R.id.header_section
            val headerSection = ViewBindings.findChildViewById<View>(root, R.id.header_section)
            if (headerSection != null) {
                // header_section only has to exist; the result of binding it is not stored.
                ViewHolderBinder.bind(headerSection)
                missingId = R.id.iv_close
                val loadingAnimation = ViewBindings.findChildViewById<LottieAnimationView>(root, R.id.iv_close)
                if (loadingAnimation != null) {
                    missingId = R.id.iv_player_bg
                    val backgroundImage = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_player_bg)
                    if (backgroundImage != null) {
                        missingId = R.id.recyclerView
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerView)
                        if (recyclerView != null) {
                            missingId = R.id.rv_skeleton
                            val skeletonRecyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_skeleton)
                            if (skeletonRecyclerView != null) {
                                missingId = R.id.shimmer_layout
                                val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(root, R.id.shimmer_layout)
                                if (shimmerLayout != null) {
                                    missingId = R.id.swipe_refresh
                                    val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(root, R.id.swipe_refresh)
                                    if (swipeRefreshLayout != null) {
                                        binding = FeaturedCategoriesBinding(
                                            root,
                                            constraintLayout2,
                                            loadingAnimation,
                                            backgroundImage,
                                            recyclerView,
                                            skeletonRecyclerView,
                                            shimmerLayout,
                                            swipeRefreshLayout,
                                            3
                                        )
                                        return constraintLayout2
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the nested lookups returned null.
        val string = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(string))
    }

    private var playerState: PlayerState? = null
    /**
     * Cleared in onDestroyView; onPause and onResume use it only when it is non-null.
     */
    private var youTubePlayer: YouTubePlayer? = null
    private var videoId: String? = null
    /**
     * Read by showHighlightOnce, which returns without changing anything when this is null.
     */
    private var highlightPosition: Int? = null

    /**
     * ViewModelLazy creates the model on first access to value, using the three producers in
     * constructor order: store, factory, then creation extras.
     */
    internal val sentenceViewModel = ViewModelLazy(
        SentencesViewModel::class,
        ViewModelProducer(this, 0),
        ViewModelProducer(this, 2),
        ViewModelProducer(this, 1)
    )
    private val videoViewModel = ViewModelLazy(
        VideoViewModel::class,
        ViewModelProducer(this, 3),
        ViewModelProducer(this, 5),
        ViewModelProducer(this, 4)
    )



    /**
     * Both values are read when the fragment is constructed and applied in onViewCreated.
     */
    private val backgroundImageUrl = ConfigDefaults.backgroundImageUrl
    private val backgroundColor = ConfigDefaults.backgroundColor
    private val paint = Paint()


     /**
      * The player is paused before its reference is dropped, and binding is cleared so that no
      * view references outlive the view.
      */
     override fun onDestroyView() {
        // إيقاف الفيديو وتحرير الموارد
        youTubePlayer?.pause()
         youTubePlayer = null
         videoId = null
         highlightPosition = null
         binding = null
         super.onDestroyView()
    }




    companion object {

        @JvmStatic
        fun hideSkeleton(fragment: VideoSentencesFragment) {
            // Returns early if the skeleton was never shown or is already hidden.
            if (!fragment.skeletonVisible) return
            fragment.skeletonVisible = false

            // Throws if this is called after onDestroyView, because binding is null by then.
            fragment.binding!!.apply {
                loadingAnimation.cancelAnimation()
                loadingAnimation.setVisibility(View.GONE)
                shimmerLayout.setVisibility(View.GONE)
                shimmerLayout.stopShimmer()
                skeletonRecyclerView.setVisibility(View.GONE)
            }
        }

        @JvmStatic
        fun showHighlightOnce(fragment: VideoSentencesFragment) {
            if (fragment.highlightShown) return
            // The flag is set before the position and holder checks. If the position is null or
            // its row is not laid out yet, the highlight is still marked as done and is never
            // retried.
            fragment.highlightShown = true

            val position = fragment.highlightPosition ?: return
            // The result is null when no holder is laid out at that position or when the holder is
            // not a SentenceViewHolder; either case ends the call.
            val holder = fragment.binding!!.recyclerView.findViewHolderForAdapterPosition(position) as? SentenceViewHolder ?: return

            (holder.binding.actionButton as ImageButton)
                .setVisibility(View.VISIBLE)
        }
    }












}
