/*
 * Shows featured videos with a search bar, voice input, pull-to-refresh and a shimmer skeleton
 * while content loads. onCreateView builds FragmentBinding from the inflated layout. onViewCreated
 * then sets the background, back button, refresh, search listeners and recycler adapters, in that
 * order. Three view-model streams are collected into VideosFlowCollector instances, and each
 * search is launched as a coroutine that carries channelId and the query. Shared state covers the
 * nullable binding, the speech recognizer and the skeleton and listening flags. onDestroyView
 * releases the adapter and clears the binding, so any view access after that point throws.
 */
package com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents

import android.view.WindowManager
import com.dortarix.english15000wordwithpicture.R
import databinding.FragmentBinding
import databinding.SearchBarBinding
import androidx.lifecycle.ViewModelLazy

import callbacks.FeaturedCallback

import viewmodels.FeaturedVideosViewModel
import viewmodels.SearchVideosCoroutine

import adapters.FeaturedVideosFromPlaylistDataAdapter

import listeners.VoiceSearchAndRefreshListener
import listeners.VideosFlowCollector
import listeners.SearchEditorActionListener
import listeners.SearchTextWatcher
import listeners.FeaturedClickListener
import listeners.SpeechRecognitionListener
import factories.ViewModelFactoryLambda as ViewModelProducer

import observers.FilterButtonListener

import images.ImageLoader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBindings
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedStudyStyleSelectionHandler
import com.google.android.youtube.common.youtube.domain.model.channel.Channel

import skeleton.SkeletonAdapter

import includes.IncludedLayoutBinding as ViewHolderBinder

import settings.AppearanceSettings

import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll as LoadMoreScrollListener

import kotlinx.coroutines.Job
import coroutines.JobCancellation
import coroutines.CoroutineLauncher

class RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50 : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    var _binding: FragmentBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView finishes or after onDestroyView, so
     * every view helper below must run inside that window.
     */
    val binding: FragmentBinding get() = _binding ?: throw IllegalStateException("Binding is accessed before view is created.")

    /**
     * Assigned in setupVideoRecyclerView during onViewCreated and released in onDestroyView; as a
     * lateinit, reading it before setup throws.
     */
    lateinit var featuredVideosFromPlaylistDataAdapter: FeaturedVideosFromPlaylistDataAdapter
    var appSettings: LoadMoreScrollListener? = null
    var layoutManager: WrapContentLinearLayoutManager? = null
    var selectionHandler: FeaturedStudyStyleSelectionHandler? = null
    /**
     * Cancelled through JobCancellation in onDestroyView when non-null.
     */
    var playlistRequestJob: Job? = null
    /**
     * Created lazily by startVoiceRecognition, then destroyed and set to null by
     * stopVoiceRecognition, so each start after a stop gets a new recognizer.
     */
    var speechRecognizer: SpeechRecognizer? = null
    /**
     * Blocks double starts in startVoiceRecognition and tells onPause and searchVideos whether a
     * stop is needed.
     */
    var isListening: Boolean = false
    lateinit var skeletonAdapter: SkeletonAdapter
    /**
     * Tracks whether the skeleton is visible, so show and hide change the views only on a real
     * state change.
     */
    var isSkeletonShowing = false
    var lastSearchQuery: String? = null

    /**
     * The view model is not created here; the holder gets the class and three producers bound to
     * this fragment, and viewModel reads its value on each access.
     */
    val viewModelLazy = ViewModelLazy(
        FeaturedVideosViewModel::class,
        ViewModelProducer(this, 0),
        ViewModelProducer(this, 2),
        ViewModelProducer(this, 1),
    )

    /**
     * Casts the holder's value every time it is read.
     */
    val viewModel: FeaturedVideosViewModel
        get() = viewModelLazy.value as FeaturedVideosViewModel

    /**
     * Read once at construction; onViewCreated uses it as the image source when no usable
     * background color is set.
     */
    val playlistTitle: String? = AppearanceSettings.backgroundImage()
    /**
     * Read once at construction; a null value or 0xFFFFFFFF makes onViewCreated fall back to the
     * image.
     */
    val backgroundColor: Int? = AppearanceSettings.backgroundColor()
    val debounceDelayMs = 1000L



    /**
     * Signalled by setupVideoRecyclerView right after the featured adapter is attached to its
     * RecyclerView.
     */
    @Keep
    interface OnAdapterSetupCompleteListener {
        fun onAdapterSetupComplete()
    }

    /**
     * Registered in a property initializer, which runs at construction and so meets the AndroidX
     * rule that result launchers be registered before the fragment is created.
     */
    val activityResultLauncher: ActivityResultLauncher<String>
            = registerForActivityResult(ActivityResultContracts.RequestPermission(), VoiceSearchAndRefreshListener(this))

    /**
     * Each collect function suspends while it forwards one view-model stream into a
     * VideosFlowCollector bound to this fragment, with the index telling them apart; each must
     * be called from a coroutine.
     */
    suspend fun collectPlaylistFlow() {
        viewModel.playlistState.collect(VideosFlowCollector(this, 0))
    }

    suspend fun collectVideosFlow() {
        viewModel.videosState.collect(VideosFlowCollector(this, 2))
    }

    suspend fun collectSearchStateFlow() {
        viewModel.searchState.collect(VideosFlowCollector(this, 1))
    }

    /**
     * Only the first call after a hide changes any views; repeated calls return without touching
     * the binding.
     */
    fun showSkeletonLoading() {
        if (!isSkeletonShowing) {
            isSkeletonShowing = true
            with(binding) {
                skeletonLoading.apply {
                    visibility = View.VISIBLE
                    startShimmer()
                }
                recyclerViewSkeleton.visibility = View.VISIBLE
                loadingAnimation.apply {
                    playAnimation()
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Returns early when nothing is showing, so a second call, or a call before any show, has no
     * effect.
     */
    fun hideSkeletonLoading() {
        if (!isSkeletonShowing) return
        isSkeletonShowing = false

        // Reverses showSkeletonLoading, hiding the loading animation, the shimmer layout and the
        // skeleton list.
        with(binding) {
            loadingAnimation.apply {
                cancelAnimation()
                visibility = View.GONE
            }
            skeletonLoading.apply {
                visibility = View.GONE
                stopShimmer()
            }
            recyclerViewSkeleton.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is added here and cleared in onPause, so it applies only while this fragment is
        // resumed.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Stopping also destroys the recognizer; startVoiceRecognition creates a new one on the
        // next start.
        if (isListening) stopVoiceRecognition()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // selectionHandler stays null unless the host context implements
            // FeaturedStudyStyleSelectionHandler.
            if (context is FeaturedStudyStyleSelectionHandler) {
                selectionHandler = context
            }
        } catch (e: ClassCastException) {
            e.message
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Bind the layout by hand; a missing view fails with its resource name
        val view = inflater.inflate(R.layout.fragment_featured_youtube_videos_from_playlist_data, container, false)
        // missingId is set to each view id just before that view is looked up. When a lookup
        // returns null, the nested checks fall through and the exception names that first absent
        // view.
        var missingId = R.id.container
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container) != null) {
            // The inflated root is cast to ConstraintLayout and passed twice to FragmentBinding.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.error_layout
            val includedView = ViewBindings.findChildViewById<View>(view, R.id.error_layout)
            if (includedView != null) {
                val includedBinding = ViewHolderBinder.bind(includedView)
                missingId = R.id.loading_animation
                val loadingAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.loading_animation)
                if (loadingAnimation != null) {
                    missingId = R.id.main_image
                    val backgroundImage = ViewBindings.findChildViewById<ImageView>(view, R.id.main_image)
                    if (backgroundImage != null) {
                        missingId = R.id.recycler_view
                        val recyclerViewFeatured = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                        if (recyclerViewFeatured != null) {
                            missingId = R.id.recycler_view_skeleton
                            val recyclerViewSkeleton = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view_skeleton)
                            if (recyclerViewSkeleton != null) {
                                missingId = R.id.shimmer_layout
                                val skeletonLoading = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_layout)
                                if (skeletonLoading != null) {
                                    missingId = R.id.swipe_refresh_layout
                                    val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh_layout)
                                    if (swipeRefreshLayout != null) {
                                        missingId = R.id.top_nav_view
                                        val topNavView = ViewBindings.findChildViewById<View>(view, R.id.top_nav_view)
                                        if (topNavView != null) {
                                            val topNavBinding = SearchBarBinding.bind(topNavView)
                                            // Built only when all nine lookups succeed;
                                            // binding.root is then returned as the fragment's
                                            // view.
                                            _binding = FragmentBinding(
                                                rootLayout,
                                                rootLayout,
                                                includedBinding,
                                                loadingAnimation,
                                                backgroundImage,
                                                recyclerViewFeatured,
                                                recyclerViewSkeleton,
                                                skeletonLoading,
                                                swipeRefreshLayout,
                                                topNavBinding,
                                            )
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last assigned id
        // into a readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A usable color wins. The image is loaded only when backgroundColor is null or equals
     * 0xFFFFFFFF and playlistTitle is non-empty. For example, a null color with a non-empty title
     * loads the image, while a color of 0xFF000000 sets the color and skips the image.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Set background color or load image
        backgroundColor?.takeIf { it != 0xFFFFFFFF.toInt() }?.let {
            binding.featuredContainer.setBackgroundColor(it)
        } ?: playlistTitle?.takeIf { it.isNotEmpty() }?.let {
            ImageLoader.loadImage(it, binding.backgroundImage)
        }
        // All four steps need the binding, which onCreateView has already set;
        // setupVideoRecyclerView runs last and attaches the adapter only if the fragment is still
        // added.
        collectionOrPlaylistTitle()
        initRefreshLayout()
        initSearchFunctionality()
        setupVideoRecyclerView()
    }

    /**
     * Only wires the back button, using FeaturedClickListener index 0.
     */
    private fun collectionOrPlaylistTitle() {
        // Setup back button click listener
        binding.topNavView.backBtnFromPages.setOnClickListener(FeaturedClickListener(this, 0))
    }

    private fun initRefreshLayout() {
        // A VoiceSearchAndRefreshListener for this fragment handles pull-to-refresh; a separate instance
        // of the same type handles activity results in activityResultLauncher.
        val swipeListener = VoiceSearchAndRefreshListener(this)
        binding.swipeRefreshLayout.setOnRefreshListener(swipeListener)
    }

    private fun initSearchFunctionality() {
        // Setup search functionality
        with(binding.topNavView as SearchBarBinding) {
            val editTextSearch = searchInput as EditText
            // Setup voice input button
            voiceInputBtn.setOnClickListener(FeaturedClickListener(this@RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50, 1))
            // Setup text watcher for search input
            val searchTextWatcher = SearchTextWatcher(this@RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50, 0)
            // Two SearchTextWatcher instances end up on the search field: index 0 added here and
            // index 1 in setupSearchEditText, so both run on each text change.
            editTextSearch.addTextChangedListener(searchTextWatcher)
            filterBtn.visibility = View.GONE // Hide filter button
            setupSearchEditText(editTextSearch)
            setupFilterButton(editTextSearch)
        }
    }

    private fun setupSearchEditText(editTextSearch: EditText) {
        // The editor action listener receives both this fragment and the search field itself.
        val editorActionListener = SearchEditorActionListener(this, editTextSearch, 0)

        with(editTextSearch) {
            setOnEditorActionListener(editorActionListener)
            addTextChangedListener(SearchTextWatcher(this@RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50, 1))
        }
    }

    private fun setupFilterButton(editTextSearch: EditText) {
        with(binding.topNavView.filterBtn as ImageButton) {
            setOnClickListener(FilterButtonListener(17, editTextSearch, this@RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50))
        }
    }

    /**
     * Two lists are set up here: the skeleton list always gets its adapter, while the featured
     * list gets one only if the fragment is still added and has a view.
     */
    private fun setupVideoRecyclerView() {
        // Initialize skeleton adapter for loading state
        skeletonAdapter = SkeletonAdapter()

        // Set up skeleton RecyclerView
        with(binding) {
            recyclerViewSkeleton.adapter = skeletonAdapter
        }

        // Set up actual data RecyclerView
        val layoutReadyCallback = PlaylistVideosAdapterSetupListener(this)
        val context = requireContext()

        // The adapter starts with an empty mutable list and also receives the view model, a value
        // derived from viewLifecycleOwner and FeaturedCallback index 7.
        featuredVideosFromPlaylistDataAdapter =
            FeaturedVideosFromPlaylistDataAdapter(
                context,
                mutableListOf(),
                viewModel,
                viewLifecycleOwner.lifecycleScope,
                FeaturedCallback(7, this)
            )

        // Set the adapter in the main RecyclerView only if the fragment is still added and has its view
        if (isAdded && view != null) {
            binding.recyclerViewFeatured.adapter = featuredVideosFromPlaylistDataAdapter
            // The completion callback fires only on this branch; when the fragment has lost its
            // view, no completion is signalled.
            layoutReadyCallback.onAdapterSetupComplete()
        }
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocus = activity?.currentFocus
        // If no view in the activity holds focus, no keyboard is hidden.
        currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    fun searchVideos(query: String) {
        // Blank means empty or whitespace only, such as "   "; in that case a toast is shown and
        // no search is launched.
        if (query.isBlank()) {
            Toast.makeText(
                context,
                "Please enter a search query",
                Toast.LENGTH_SHORT,
            ).show()
            return
        }
        // Perform the search
        val featuredViewModel = viewModel
        // The search runs as a coroutine carrying channelId and the query.
        CoroutineLauncher.launch(
            featuredViewModel.viewModelScope,
            null,
            null,
            SearchVideosCoroutine(featuredViewModel, channelId, query, null),
            3,
        )
        // Hide keyboard
        hideKeyboard()
        // Stop voice recognition if active
        if (isListening) {
            // Any active voice session ends once the search is launched, which destroys the
            // recognizer until the next start.
            stopVoiceRecognition()
        }
        // Show loading message
        Toast.makeText(
            context,
            "Searching for: $query",
            Toast.LENGTH_SHORT,
        ).show()
    }

    fun startVoiceRecognition() {
        // A second call while listening returns at once, so the recognizer never receives two
        // overlapping startListening calls.
        if (isListening) return
        isListening = true
        // An existing recognizer is reused; one exists only between a start and the next stop.
        if (speechRecognizer == null) speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext())
        // The listener is set again on every start, using SpeechRecognitionListener index 0 bound
        // to this fragment.
        speechRecognizer?.setRecognitionListener(SpeechRecognitionListener(0, this))
        // The intent asks for free-form speech in US English and shows a prompt.
        val intent = Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form")
            putExtra(android.speech.RecognizerIntent.EXTRA_PROMPT, "Say something...")
            putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, "en-US")
        }

        speechRecognizer?.startListening(intent)
    }

    fun stopVoiceRecognition() {
        // Clearing the flag lets startVoiceRecognition run again, and destroying and nulling the
        // recognizer makes the next start build a fresh one.
        isListening = false
        speechRecognizer?.stopListening()
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    /**
     * Kept in the fragment's arguments, so a fragment restored after a recreate still has it.
     */
    var channelId: String
        get() = requireArguments().getString("channelId")!!
        set(value) { arguments = Bundle().apply { putString("channelId", value) } }
    var channel: Channel? = null

    /**
     * After super, the adapter is released, any playlist request job is cancelled and the binding
     * is cleared, so later binding reads throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        featuredVideosFromPlaylistDataAdapter.release()
        playlistRequestJob?.let { JobCancellation.cancel(it) }
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Handles a recognizer still alive at destroy; if stopVoiceRecognition already ran, the
        // field is null and this does nothing.
        speechRecognizer?.destroy()
    }
}
