/*
 * Builds a screen fragment that inflates its layout, checks each required child view by id, and
 * wraps them in a VoiceRecorderBinding held in _binding. Once the view exists, it lets the window
 * lay out past the screen bounds, hides the tab bar through the host, shows loading placeholders
 * the first time, and picks a solid background colour or a loaded image. It then starts two
 * coroutines, tied to the view lifecycle, that collect recordings and sentences into this
 * fragment. The player reference follows pause and resume, and waveform progress is pushed into
 * the recording adapter. onDestroyView undoes that setup and drops the binding, so requireBinding
 * throws between onDestroyView and the next onCreateView.
 */
package com.google.android.youtube.helpers.fragments.recorder.ui

import permissions.PermissionRequester

import images.ImageLoader

import framebindings.FrameBinding
import runnables.WaveformProgressRunnable
import sentences.SentenceAdapter
import skeleton.SkeletonAdapter
import letters.WordLetterProvider
import viewbindings.VoiceRecorderBinding
import layoutlisteners.GlobalLayoutListener
import recordings.RecordingAdapter
import layoutrunnables.LayoutRunnable
import permissionresults.PermissionResultHandler
import viewmodels.VoiceRecorderViewModel
import delegates.CloseFrameSizeDelegate
import config.ConfigDefaults

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.dortarix.english15000wordwithpicture.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.mlkit_common.TranslatedText
import androidx.viewbinding.ViewBindings
import com.google.android.youtube.common.contracts.YouTubeContracts.GoogleMobileAdsManagerContract
import com.google.android.youtube.common.contracts.YouTubeContracts.TabLayoutContract
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import com.google.android.youtube.helpers.utils.WaveformView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.visualizer.amplitude.AudioRecordView

import java.io.File

import kotlinx.coroutines.launch

import kotlinx.coroutines.CoroutineScope

/**
 * Fragment fields outlive each view instance, so state such as hasInitialized and recentFiles
 * carries over when the view is destroyed and recreated, while view state is rebuilt in
 * onCreateView and onViewCreated.
 */
class VoiceRecorderFragment() : Fragment(){
    companion object

    /**
     * Set only in onCreateView and cleared in onDestroyView; code reads it through requireBinding
     * so that a use outside that window fails with a clear message.
     */
    var _binding: VoiceRecorderBinding? = null
    var youTubeSentenceData: YouTubeSentenceData? = null
    lateinit var voiceRecorderViewModel: VoiceRecorderViewModel
    lateinit var recordingAdapter: RecordingAdapter
    var mediaPlayer: MediaPlayer? = null
    var isRecording = false
    var outputFile: File? = null
    var permissionRequester: PermissionRequester? = null
    /**
     * Both this and uiHandler post to the main thread, but onDestroyView removes stopRunnable from
     * uiHandler only, so it must be posted there for that removal to take effect.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var stopRunnable: WaveformProgressRunnable? = null
    var currentAudioPath: String? = null
    var currentPosition: Int? = null
    var startTimeMillis: Long = 0
    var recordings: List<File> = emptyList()

    @Keep
    interface OnAdapterSetupCompleteListener {
        fun onAdapterSetupComplete()
    }

    /**
     * Loaded once when the fragment instance is constructed, not per view, so a recreated view
     * sees the same list.
     */
    val recentFiles = WordLetterProvider.loadAll()


    val uiHandler = Handler(Looper.getMainLooper())
    val sampleRate = ConfigDefaults.sampleRate
    val channelCount = ConfigDefaults.channelCount
    val minAmplitude = ConfigDefaults.minAmplitude
    val amplitudeStep = 0.00025f
    val amplitudeThreshold = 0.0002f
    val titleText = ConfigDefaults.backgroundImageUrl
    val backgroundColor = ConfigDefaults.backgroundColor
    /**
     * Reads and writes go through CloseFrameSizeDelegate, so this property has no value of its own
     * in this class.
     */
    var closeFrameSizeView: Int by CloseFrameSizeDelegate()
    var tabLayoutContract: TabLayoutContract? = null
    /**
     * Stays true after the first view is created, so the loading placeholders in onViewCreated are
     * shown for the first view only, not when the view is rebuilt from the back stack.
     */
    var hasInitialized = false
    /**
     * Whether the window already laid out beyond the screen bounds before this view set the flag;
     * onDestroyView clears the flag only when it did not.
     */
    var hadNoLimitsFlag = false
    val TAG = "VoiceRecorderFragment"
    var adsManagerContract: GoogleMobileAdsManagerContract? = null
    lateinit var skeletonAdapter: SkeletonAdapter
    var sentenceAdapter: SentenceAdapter? = null
    var playerState: PlayerConstants.PlayerState? = null
    var youTubePlayer: YouTubePlayer? = null
    var scope: CoroutineScope? = null
    /**
     * Registered while the fragment is being constructed, as the result API requires registration
     * before the fragment is created; PermissionResultHandler receives this fragment to act on the
     * result.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this))
    fun requireBinding(): VoiceRecorderBinding {
        return _binding ?: throw IllegalStateException("ViewBinding is null")
    }
    /**
     * Each child is looked up first, then checked in layout order; the first missing one aborts
     * inflation with its resource name.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_voice_recorder, container, false)

        val backButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.vr_back_button)
        val vrCons = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.vr_cons)
        val vrLlmain = ViewBindings.findChildViewById<LinearLayout>(view, R.id.vr_llmain)
        val vrHeaderContent = ViewBindings.findChildViewById<ImageButton>(view, R.id.vr_header_content)
        val vrImage = ViewBindings.findChildViewById<View>(view, R.id.vr_image)
        val vrImageSource = ViewBindings.findChildViewById<FrameLayout>(view, R.id.vr_image_source)
        val vrImageVideoSource = ViewBindings.findChildViewById<FrameLayout>(view, R.id.vr_image_video_source)
        val vrButtonRecord = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.vr_button_record)
        val vrSkipSource = ViewBindings.findChildViewById<ImageButton>(view, R.id.vr_skip_source)
        val vrSkipVideo = ViewBindings.findChildViewById<ImageButton>(view, R.id.vr_skip_video)
        val vrTitle = ViewBindings.findChildViewById<ImageView>(view, R.id.vr_title)
        val vrTitleSource = ViewBindings.findChildViewById<LinearLayout>(view, R.id.vr_title_source)
        val vrTitleVideoSource = ViewBindings.findChildViewById<LinearLayout>(view, R.id.vr_title_video_source)
        val vrRecyclerviewSentence = ViewBindings.findChildViewById<RecyclerView>(view, R.id.vr_recyclerview_sentence)
        val vrRecyclerviewSource = ViewBindings.findChildViewById<RecyclerView>(view, R.id.vr_recyclerview_source)
        val vrRecyclerviewVideoRelate = ViewBindings.findChildViewById<RecyclerView>(view, R.id.vr_recyclerview_video_relate)
        val vrShimmerlayoutSentence = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.vr_shimmerlayout_sentence)
        val vrSwiperefreshlayoutSource = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.vr_swiperefreshlayout_source)
        val vrTextviewLearnStrategy = ViewBindings.findChildViewById<TextView>(view, R.id.vr_textview_learn_strategy)
        val vrTextviewPopularRightNow = ViewBindings.findChildViewById<TextView>(view, R.id.vr_textview_popular_right_now)
        val vrTextviewViewAll = ViewBindings.findChildViewById<TextView>(view, R.id.vr_textview_view_all)
        val vrTextviewViewAllVideo = ViewBindings.findChildViewById<TextView>(view, R.id.vr_textview_view_all_video)
        val vrTextviewWord = ViewBindings.findChildViewById<TextView>(view, R.id.vr_textview_word)
        val vrViewVoice = ViewBindings.findChildViewById<AudioRecordView>(view, R.id.vr_view_voice)

        // The name is resolved before each null check, so the message always names the id whose
        // check failed.
        var missingId = view.resources.getResourceName(R.id.vr_back_button)
        if (backButton == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_cons)
        if (vrCons == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_llmain)
        if (vrLlmain == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_header_content)
        if (vrHeaderContent == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_image)
        if (vrImage == null) throw NullPointerException("Missing required view with ID: $missingId")
        // Runs only after vr_image is known to exist; its return value is not kept, and no
        // vr_image view is passed to the binding.
        FrameBinding.bind(vrImage)
        missingId = view.resources.getResourceName(R.id.vr_image_source)
        if (vrImageSource == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_image_video_source)
        if (vrImageVideoSource == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_button_record)
        if (vrButtonRecord == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_skip_source)
        if (vrSkipSource == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_skip_video)
        if (vrSkipVideo == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_title)
        if (vrTitle == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_title_source)
        if (vrTitleSource == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_title_video_source)
        if (vrTitleVideoSource == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_recyclerview_sentence)
        if (vrRecyclerviewSentence == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_recyclerview_source)
        if (vrRecyclerviewSource == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_recyclerview_video_relate)
        if (vrRecyclerviewVideoRelate == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_shimmerlayout_sentence)
        if (vrShimmerlayoutSentence == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_swiperefreshlayout_source)
        if (vrSwiperefreshlayoutSource == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_textview_learn_strategy)
        if (vrTextviewLearnStrategy == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_textview_popular_right_now)
        if (vrTextviewPopularRightNow == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_textview_view_all)
        if (vrTextviewViewAll == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_textview_view_all_video)
        if (vrTextviewViewAllVideo == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_textview_word)
        if (vrTextviewWord == null) throw NullPointerException("Missing required view with ID: $missingId")
        missingId = view.resources.getResourceName(R.id.vr_view_voice)
        if (vrViewVoice == null) throw NullPointerException("Missing required view with ID: $missingId")

        // The root layout fills both the root slot and its own id-bound slot.
        val rootLayout = view as ConstraintLayout
        // Arguments are positional and must follow the VoiceRecorderBinding constructor order, 23
        // in all. Views of the same type, such as the three RecyclerViews or the five TextViews,
        // would compile if swapped and then bind to the wrong slots. vrCons and vrLlmain are only
        // checked for presence and are not passed in.
        _binding = VoiceRecorderBinding(
            rootLayout,
            backButton,
            rootLayout,
            vrHeaderContent,
            vrImageSource,
            vrImageVideoSource,
            vrButtonRecord,
            vrSkipSource,
            vrSkipVideo,
            vrTitle,
            vrTitleSource,
            vrTitleVideoSource,
            vrRecyclerviewSentence,
            vrRecyclerviewSource,
            vrRecyclerviewVideoRelate,
            vrShimmerlayoutSentence,
            vrSwiperefreshlayoutSource,
            vrTextviewLearnStrategy,
            vrTextviewPopularRightNow,
            vrTextviewViewAll,
            vrTextviewViewAllVideo,
            vrTextviewWord,
            vrViewVoice
        )
        return requireBinding().root
    }

    /**
     * The host activity is checked against two contracts. If it implements neither, both fields
     * stay null and every call made through them is skipped by the safe calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is TabLayoutContract) {
                tabLayoutContract = context
            }
        } catch (e: ClassCastException) {
            e.message
        }
        try {
            if (context is GoogleMobileAdsManagerContract) {
                adsManagerContract = context
            }
        } catch (e: ClassCastException) {
            e.message
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag is read before addFlags below, or it would always be found set. In Kotlin the
        // infix and binds tighter than !=, so this tests (flags and NO_LIMITS) != 0. With no
        // activity, flags default to 0, giving false, so onDestroyView will clear the flag.
        hadNoLimitsFlag = (activity?.window?.attributes?.flags ?: 0) and
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        if (_binding != null) {
            // A new GlobalLayoutListener is registered on contentLayout each time a view is
            // created, and it receives this fragment.
            requireBinding().contentLayout.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(1, this)
            )

        }
        // Paired with show() at the end of onDestroyView.
        tabLayoutContract?.hide()

        if (!hasInitialized) {
            hasInitialized = true
            val binding = requireBinding()
            // The shimmer and skeleton views are made visible, and b() and c() are called in this
            // order, only for the first view.
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.b()
            binding.skeletonList.visibility = View.VISIBLE
            binding.loadingAnimation.c()
            binding.loadingAnimation.visibility = View.VISIBLE
        }

        // The local copy lets the null check smart-cast. White counts the same as no colour and
        // falls through to the image. If the colour is Color.WHITE and titleText is null or empty,
        // neither branch changes the background, and the layout keeps its own.
        val backgroundColor = backgroundColor
        if (backgroundColor != null && backgroundColor != Color.WHITE) {
            requireBinding().contentLayout.setBackgroundColor(backgroundColor)
        } else {
            val titleText = titleText
            if (!titleText.isNullOrEmpty()) {
                ImageLoader.loadImage(titleText, requireBinding().backgroundImage)
            }
        }
        // A fresh adapter is made for each view, because the previous RecyclerView was discarded
        // with the old binding.
        skeletonAdapter = SkeletonAdapter()
        requireBinding().skeletonList.adapter = skeletonAdapter
        val recordingsCollector = RecordingsCollector(this)
        // Both collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed and restarted by the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch(block = CollectRecordings(this, recordingsCollector, null))
        val sentencesCollector = SentencesCollector(this)
        viewLifecycleOwner.lifecycleScope.launch(block = CollectSentences(this, sentencesCollector, null))
        // Posted to the decor view, so LayoutRunnable runs later on the main thread, after
        // onViewCreated has returned.
        requireActivity().window.decorView.post(LayoutRunnable(1))

        // Requested on every view creation, not only the first, and skipped when the host does not
        // implement the ads contract.
        adsManagerContract?.showInterstitialAd()
    }
    /**
     * A present extracted title is wrapped with TranslatedText.of; a null one falls back to the
     * string resource identify, so getDisplayTitle(R.string.x, null) returns that resource's text.
     */
    fun getDisplayTitle(identify: Int, extractedTitle: String?): String {
        return extractedTitle?.let { TranslatedText.of(it) } ?: getString(identify)
    }
    override fun onPause() {
        super.onPause()
        youTubePlayer?.pause()
    }
    /**
     * The no-limits flag is added again on each resume, alongside resuming the player.
     */
    override fun onResume() {
        super.onResume()
        youTubePlayer?.play()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

    }



    /**
     * Progress is stored by absolute path so rows can read it when they are rebound. It is also
     * pushed straight to the holder that is playing now, whose waveform must be a WaveformView for
     * the cast to succeed. Nothing happens until recordingAdapter has been set.
     */
    fun updateWaveformProgress(file: File, progress: Float) {
        if (::recordingAdapter.isInitialized) {
            recordingAdapter.progressByPath[file.absolutePath] = progress
            val holder = recordingAdapter.playingHolder
            if (holder != null) {
                (holder.binding.waveform as WaveformView).setPlayProgress(progress)
            }
        }
    }
    /**
     * voiceRecorderViewModel and recordingAdapter are lateinit and may not have been set by this
     * point, so each is released only when it has been initialized.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::voiceRecorderViewModel.isInitialized) voiceRecorderViewModel.release()
        if (::recordingAdapter.isInitialized) {
            // Emptying the items and refreshing clears the rows while the adapter object is kept
            // for any later view.
            recordingAdapter.items = emptyList()
            recordingAdapter.refresh()
        }
        // The player is paused before the reference is dropped, so playback does not keep running
        // without a handle.
        youTubePlayer?.pause()
        youTubePlayer = null
        currentAudioPath = null
        currentPosition = null
        // Only a pending stopRunnable on uiHandler is removed; a null runnable is skipped.
        stopRunnable?.let { uiHandler.removeCallbacks(it) }
        mediaPlayer?.release()
        // The flag is cleared only when this fragment was the one that set it, so a flag that was
        // already set when the view was created stays in place.
        if (!hadNoLimitsFlag) activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // From here until the next onCreateView, requireBinding throws IllegalStateException.
        _binding = null
        // Restores the tab bar that onViewCreated hid, when the host implements TabLayoutContract.
        tabLayoutContract?.show()
    }
}
