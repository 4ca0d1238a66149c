/*
 * Shows the videos of one channel, with category pages, text and voice search, pull-to-refresh and
 * skeleton placeholders while loading. onCreateView builds the ChannelVideosBinding by looking up each
 * required view. onViewCreated then attaches the adapters and starts coroutines on the view
 * lifecycle that collect the shared view model's videos, search, error and pages states through
 * StateCollector. User actions (search button, keyboard search, refresh, voice results, page taps)
 * all call back into that view model, which comes from the host activity's store and so outlives
 * this fragment's view. The binding exists only between onCreateView and onDestroyView, and the
 * host must implement FeaturedStudyStyleSelectionHandler.
 */
package com.google.android.material.theme.hub.psenon.scens.feared.yout_veos_om_nnel_ata.fagnts

import B4.ChannelVideosBinding
import B4.ChannelSearchBarBinding
import androidx.lifecycle.ViewModelLazy
import Dc.FeaturedYoutubeVideosFromChannelDataViewModel
import com.dortarix.english15000wordwithpicture.R
import skeleton.SkeletonAdapter
import adapters.FeaturedVideosFromPlaylistDataAdapter
import images.ImageLoader
import Ob.StateCollector
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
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
import com.google.android.youtube.common.youtube.domain.model.channel.Channel
import fa.ErrorLayoutBinding
import com.dortarix.english15000wordwithpicture.conversations.common.pages.adapters.PagesAdapter as PagesRecyclerAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import settings.AppearanceSettings
import channelsadapter.ChannelsAdapter
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll as LoadMoreScrollListener
import java.io.File

/**
 * Implements PagesAdapter.ItemClickListener because PagesRecyclerAdapter is created with this
 * fragment as its listener, so page taps arrive at onItemClickListener.
 */
class RmVhdHVyZWRZb3V0dWJlVmlkZWdad9zRnJvbUNoYW5uZWxEYXRhRnJhZ21lbnQ : Fragment(), PagesAdapter.ItemClickListener {
    // View binding instance
    private var binding: ChannelVideosBinding? = null
    /**
     * Resolved lazily from the activity's ViewModelStore, factory and creation extras, so
     * fragments in the same activity share one instance. Searches launched in its viewModelScope
     * are tied to that view model rather than to this view.
     */
    val viewModel: FeaturedYoutubeVideosFromChannelDataViewModel by ViewModelLazy(
        FeaturedYoutubeVideosFromChannelDataViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var featuredVideosFromPlaylistDataAdapter: FeaturedVideosFromPlaylistDataAdapter
    lateinit var skeletonAdapter: SkeletonAdapter // Adapter that shows placeholder items while loading

    /**
     * Lets showLoadingState and hideLoadingState act only on a real change: a second show call
     * returns at once, and a hide call with no show before it does nothing.
     */
    var isLoading = false // Track loading state

    // Requests the microphone permission for voice search
    val activityLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            startVoiceSearch()
        }
    }

    /**
     * Callback run once the videos adapter is attached; LoadMoreVideosCollector implements it to
     * begin collecting state.
     */
    @Keep
    interface OnAdapterSetupCompleteListener {
        fun onAdapterSetupComplete()
    }

    /**
     * Pages counterpart of the callback above; LoadCategoriesCoroutine implements it to begin
     * collecting pagesState.
     */
    @Keep
    interface OnSetupPagesAdapter {
        fun onFinishSetupPagesAdapter()
    }

    /**
     * Created in onViewCreated, starting empty, with this fragment as its click listener.
     */
    lateinit var pagesAdapter: PagesRecyclerAdapter // Adapter

    /**
     * Read by every search path, so it must be assigned before the first search or refresh runs;
     * otherwise that handler throws UninitializedPropertyAccessException.
     */
    lateinit var channelId: String
    var channel: Channel? = null

    // Listener reference for callback to the host activity or parent view.
    var selectionHandler: YouTubeContracts.FeaturedStudyStyleSelectionHandler? = null

    // Name of the currently selected videos batch file.
    var selectedFileName: String? = null

    /**
     * Cancelled in onDestroyView when it is set.
     */
    var searchJob: Job? = null

    // Speech Recognizer
    var speechRecognizer: SpeechRecognizer? = null

    // Boolean to track if voice recognition is active
    var isListening = false

    var videosLayoutManager: WrapContentLinearLayoutManager? = null
    var playlistLayoutManager: WrapContentLinearLayoutManager? = null
    var channelsAdapter: ChannelsAdapter? = null
    var loadMoreScrollListener: LoadMoreScrollListener? = null

    val retryDelayMillis = 1000L

    val TAG = "FeaturedYoutubeVideosFromChannelDataFragment"

    /**
     * Read once when the fragment object is built, so a style change made later is seen only by a
     * new fragment. onViewCreated uses it only when backgroundColor is null or white.
     */
    val thumbnailUrl: String? = AppearanceSettings.backgroundImage()
    val backgroundColor: Int? = AppearanceSettings.backgroundColor()

    /**
     * Stores the host as selectionHandler. A context that does not implement the interface makes
     * attaching fail with RuntimeException before any view exists.
     */
    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // Verify that the host activity implements the callback interface
        selectionHandler = when (context) {
            is YouTubeContracts.FeaturedStudyStyleSelectionHandler -> context
            else -> {
                // Forces an exception if the activity does not implement the required interface
                throw RuntimeException(
                    "Context must implement FeaturedStudyStyleSelectionHandler interface."
                )
            }
        }
    }

    /**
     * Replaces the list with the error layout, a fixed message and no retry button. It also ends
     * any pull-to-refresh spinner, so it needs the binding and must run only while the view
     * exists.
     */
    fun showNoVideosFound() {
        getBinding().run {
            videosRecyclerView.visibility = View.GONE // Hide the videos list
            errorLayout.run {
                errorContainer.visibility = View.VISIBLE // Show the error layout

                errorMessage.text = "No videos found" // Set Text View
                retryButton.visibility = View.GONE // Hide Button
            }

            swipeRefreshLayout.isRefreshing = false // Stop SwipeRefreshLayout
        }

        // Does nothing unless loading placeholders are showing.
        hideLoadingState()
    }

    suspend fun collectVideosState() {
        // Suspends while the flow is collected, until it completes or the calling coroutine is
        // cancelled. StateCollector gets this fragment and a second argument that differs for each
        // state flow.
        viewModel.videosState.collect(StateCollector(this, 0))
    }

    suspend fun collectPagesState() {
        // Started separately from the other three collectors because it waits on the pages
        // adapter, not the videos adapter.
        viewModel.pagesState.collect(StateCollector(this, 1))
    }

    suspend fun collectSearchState() {
        viewModel.searchState.collect(StateCollector(this, 3))
    }

    suspend fun collectErrorState() {
        viewModel.errorState.collect(StateCollector(this, 4))
    }

    /**
     * Checks if a file exists at the specified path.
     */
    fun fileExists(path: String): Boolean {
        // Checks only that something exists at the path; a directory there also returns true.
        return File(path).exists()
    }

    /**
     * Checks a status message for network or timeout errors; nothing is displayed.
     */
    fun showMessage(message: String) {
        if (message.contains("network", ignoreCase = true) || message.contains("timeout", ignoreCase = true)) {
            return
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes the no-limits window flag that onResume added, so the activity's other screens
        // are laid out normally. It also stops an active recognizer, which frees the microphone
        // while this screen is not in front.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        if (isListening) {
            stopVoiceSearch()
        }
    }

    override fun onResume() {
        super.onResume()
        // Lets the window lay out beyond the screen edges only while this fragment is resumed;
        // onPause removes the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    // Starts collecting the videos, search and error states once the videos adapter is set up
    private inner class LoadMoreVideosCollector : OnAdapterSetupCompleteListener {

        /**
         * The three collectors run as sibling children of one coroutine on the view lifecycle
         * scope, so one that never returns does not block the others. All three are cancelled
         * together when the view is destroyed.
         */
        override fun onAdapterSetupComplete() {
            viewLifecycleOwner.lifecycleScope.launch {
                launch { collectVideosState() }
                launch { collectSearchState() }
                launch { collectErrorState() }
            }
        }
    }

    inner class LoadCategoriesCoroutine : OnSetupPagesAdapter {

        /**
         * Uses viewLifecycleOwner, so it must be called from onViewCreated or later; calling it
         * before a view exists throws IllegalStateException.
         */
        override fun onFinishSetupPagesAdapter() {
            viewLifecycleOwner.lifecycleScope.launch {
                collectPagesState()
            }
        }
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Takes whichever view in the activity has focus, not only the search field; with nothing
        // focused, the keyboard is left as it is.
        val view = activity?.currentFocus
        view?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    fun hideLoadingState() {
        // Update loading state
        if (!isLoading) return
        // Cleared before the views are hidden, so a second call in a row returns at the guard
        // above.
        isLoading = false

        getBinding().run {

            // Hide the animation view after data is loaded or error occurs
            loadingAnimation.cancelAnimation()
            loadingAnimation.visibility = View.GONE // Hide LottieAnimationView

            // Hide Shimmer effect after loading completes
            shimmerLayout.visibility = View.GONE
            shimmerLayout.stopShimmer()

            skeletonRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Searches videos based on the provided query.
     *
     * @param query The search term entered by the user.
     */
    fun searchVideos(query: String) {
        // Blank input, such as spaces only, starts no search. Otherwise the query goes to the view
        // model with channelId, and results come back through searchState.
        // Because the search runs in viewModelScope, one already started finishes even if the view
        // goes away.
        if (query.isNotBlank()) {
            // channelId is read before launching, so an unassigned value throws at the tap rather
            // than inside the coroutine.
            val searchedChannelId = channelId
            viewModel.viewModelScope.launch {
                viewModel.searchFeaturedVideos(
                    channelId = searchedChannelId,
                    searchValue = query
                )
            }
            // Hide keyboard after initiating search
            hideKeyboard()
            // Stop listening after receiving the result
            if (isListening) {
                stopVoiceSearch()
            }
            showMessage("Searching for: $query")
        } else {
            showMessage("Empty search query.")
        }
    }

    fun showLoadingState() {
        // Shows the shimmer, the skeleton list and the animation together; hideLoadingState hides
        // the same three views.
        if (isLoading) return // Avoid re-triggering loading state if already loading
        isLoading = true

        getBinding().run {
            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.startShimmer()

            skeletonRecyclerView.visibility = View.VISIBLE

            // Start the animation and show the LottieAnimationView
            loadingAnimation.playAnimation()
            loadingAnimation.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Customize the background based on the YouTube study style.
        val color = backgroundColor
        // Worked example: a null or Color.WHITE style color loads thumbnailUrl into
        // backgroundImage, and an empty URL leaves both defaults. Any other color fills
        // containerLayout and skips the image.
        if (color != null && color != Color.WHITE) {
            // Set the background color of the container view.
            getBinding().containerLayout.setBackgroundColor(color)
        } else {
            // Set the background image of the background ImageView.
            thumbnailUrl?.takeIf(String::isNotEmpty)?.let { imgUrl ->
                ImageLoader.loadImage(imgUrl, getBinding().backgroundImage)
            }
        }

        // Setup skeleton adapter
        skeletonAdapter = SkeletonAdapter() // Adapter that inflates skeletons
        getBinding().skeletonRecyclerView.adapter = skeletonAdapter

        val loadMoreVideosCollector = LoadMoreVideosCollector()

        // Starts empty and receives the view lifecycle scope, so work it launches there stops with
        // the view.
        featuredVideosFromPlaylistDataAdapter = FeaturedVideosFromPlaylistDataAdapter(
            requireContext(),
            arrayListOf(),
            viewModel,
            viewLifecycleOwner.lifecycleScope,
            ActivityYouTubeCaptionBinding(this)
        )

        // Attach the adapter and notify the callback only while the fragment has a view
        if (isAdded && this.view != null) {
            // Collection starts only after the adapter is attached, so the first state that
            // arrives has an adapter to fill.
            getBinding().videosRecyclerView.run {
                adapter = featuredVideosFromPlaylistDataAdapter
                loadMoreVideosCollector.onAdapterSetupComplete() // Notify completion
            }
        }

        val loadCategoriesCoroutine = LoadCategoriesCoroutine()

        // Filled by collectPagesState; taps come back to onItemClickListener.
        pagesAdapter = PagesRecyclerAdapter(arrayListOf(), this)
        getBinding().pagesRecyclerView.adapter = pagesAdapter

        // Notify completion
        loadCategoriesCoroutine.onFinishSetupPagesAdapter()

        getBinding().run {

            // Sends the current text even when it is blank, unlike searchVideos. It neither hides
            // the keyboard nor stops voice input.
            searchBar.refreshButton.setOnClickListener {
                val searchedChannelId = channelId
                viewModel.viewModelScope.launch {
                    viewModel.searchFeaturedVideos(
                        channelId = searchedChannelId,
                        searchValue = searchBar.searchInput.text.toString()
                    )
                }
            }

            // Sends the same request as the refresh button. Nothing in this listener clears the
            // spinner; showNoVideosFound does.
            swipeRefreshLayout.setOnRefreshListener {
                val searchedChannelId = channelId
                viewModel.viewModelScope.launch {
                    viewModel.searchFeaturedVideos(
                        channelId = searchedChannelId,
                        searchValue = searchBar.searchInput.text.toString()
                    )
                }
            }

            // Handle the search button click
            searchBar.searchButton.setOnClickListener {

                // Perform the search using the text from EditText and search for videos
                searchVideos(query = searchBar.searchInput.text.toString())
            }

            // Add a listener to the EditText to detect text changes
            searchBar.searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Runs after every edit: text shows the search button and hides voice, and empty
                // input reverses both. The second watcher below sets voiceButton the same way.
                override fun afterTextChanged(s: Editable?) {

                    // Toggle the voice input and search buttons depending on the EditText content
                    getBinding().searchBar.run {
                        voiceButton.visibility = if (searchInput.text.isNotEmpty()) View.GONE else View.VISIBLE
                        searchButton.visibility = if (searchInput.text.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                }
            })

            // Stays in effect until the first edit, since neither watcher has run yet.
            searchBar.voiceButton.visibility = View.VISIBLE // Show the button while the field is empty
            // Returning true consumes the keyboard's search action; any other action is passed on
            // to default handling.
            searchBar.searchInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Perform search action
                    searchVideos(searchBar.searchInput.text.toString())
                    true
                } else {
                    false
                }
            }

            // Add a listener to the EditText to detect text changes
            searchBar.searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Show the voice input button if the EditText is empty, otherwise hide it
                    getBinding().searchBar.voiceButton.visibility = if (s.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            })

            // Handle the voice input button click
            searchBar.voiceButton.setOnClickListener {
                // Works as a toggle. A tap while listening stops voice search. Otherwise it starts
                // at once when RECORD_AUDIO is granted, or asks for the permission and leaves
                // activityLauncher to start on approval.
                if (isListening) {
                    stopVoiceSearch()
                } else if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startVoiceSearch()
                } else {
                    activityLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
        }
    }

    /**
     * Reuses one SpeechRecognizer until stopVoiceSearch destroys it, and sets a fresh listener on
     * every start. requireContext means it must run while the fragment is attached.
     */
    fun startVoiceSearch() {
        if (isListening) return // Prevent multiple starts
        isListening = true

        if (speechRecognizer == null) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext())
        }
        speechRecognizer?.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {}

            override fun onBeginningOfSpeech() {}

            override fun onRmsChanged(rmsdB: Float) {}

            override fun onBufferReceived(buffer: ByteArray?) {}

            // Clears the flag here and in onError but keeps the recognizer, so the next start
            // reuses it.
            override fun onEndOfSpeech() {
                // User has stopped speaking
                isListening = false
            }

            override fun onError(error: Int) {
                isListening = false
            }

            override fun onResults(results: Bundle?) {
                // Get the matches from the results
                val matches = results?.getStringArrayList(
                    SpeechRecognizer.RESULTS_RECOGNITION
                )
                // Uses the first match. A missing bundle or an empty list returns without touching
                // the field.
                val recognizedText = matches?.firstOrNull() ?: return
                // setText fires both TextWatchers, so the voice button hides and the search button
                // shows before the search runs.
                getBinding().searchBar.searchInput.setText(
                    recognizedText
                ) // Set the recognized text to the EditText

                // searchVideos ignores blank text, so a result of only spaces starts no request.
                searchVideos(recognizedText) // Perform the search with the recognized text
            }

            override fun onPartialResults(partialResults: Bundle?) {}

            override fun onEvent(eventType: Int, params: Bundle?) {}
        })

        // Free-form model with a fixed en-US language, so speech is always matched as English
        // whatever the device locale.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(
                RecognizerIntent.EXTRA_PROMPT, "Say something..."
            )
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE, "en-US"
            ) // Specify the language
        }
        // Recognition runs asynchronously; results and errors arrive on the listener set above.
        speechRecognizer?.startListening(intent)
    }

    fun stopVoiceSearch() {
        // After this the recognizer is null, so the next startVoiceSearch creates a new one. With
        // no recognizer held, the call only clears the flag.
        isListening = false

        // Logic to stop voice input
        speechRecognizer?.stopListening()
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    /**
     * Only pages that carry a batch file name react. The name is stored, then the view model
     * downloads the batch when no file exists at its path in the channel-data directory, or loads
     * it when one does.
     */
    override fun onItemClickListener(item: PagesModel, position: Int) {
        item.run {
            youtubeVideosFromChannelDataVideosBatchFileName?.let { fileName ->
                // Remember the selected batch file name.
                selectedFileName = fileName

                // Check if the batch data file exists.
                val filePath = YouTubeDocumentDirectoryType.YoutubeVideosFromChannelData.getFilePath(
                    fileName
                ).absolutePath
                if (!fileExists(path = filePath)) {
                    viewModel.downloadVideosBatch(fileName)
                } else {
                    viewModel.loadVideosBatch(fileName)
                }
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. A call outside that window, for
     * example from a late callback, throws IllegalStateException.
     */
    fun getBinding(): ChannelVideosBinding {
        return checkNotNull(binding) { "Binding is accessed before view is created." }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Looks up each required child in a fixed order, setting missingId before each lookup. If
        // a lookup returns null, the nested checks stop and the error names the first missing
        // view.
        val view = inflater.inflate(R.layout.fragment_featured_youtube_videos_from_channel_data, container, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.container
        if ((ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container)) != null) {
            val rootLayout = view as ConstraintLayout
            missingId = R.id.error_layout
            val errorView = ViewBindings.findChildViewById<View>(view, R.id.error_layout)
            if (errorView != null) {
                val errorLayout = ErrorLayoutBinding.bind(errorView)
                missingId = R.id.loading_animation
                val loadingAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.loading_animation)
                if (loadingAnimation != null) {
                    missingId = R.id.main_image
                    val backgroundImage = ViewBindings.findChildViewById<ImageView>(view, R.id.main_image)
                    if (backgroundImage != null) {
                        missingId = R.id.recycler_view
                        val videosRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
                        if (videosRecyclerView != null) {
                            missingId = R.id.recycler_view_skeleton
                            val skeletonRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view_skeleton)
                            if (skeletonRecyclerView != null) {
                                missingId = R.id.rv_pages
                                val pagesRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_pages)
                                if (pagesRecyclerView != null) {
                                    missingId = R.id.shimmer_layout
                                    val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer_layout)
                                    if (shimmerLayout != null) {
                                        missingId = R.id.swipe_refresh_layout
                                        val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh_layout)
                                        if (swipeRefreshLayout != null) {
                                            missingId = R.id.top_nav_view
                                            val searchBarView = ViewBindings.findChildViewById<View>(view, R.id.top_nav_view)
                                            if (searchBarView != null) {
                                                val searchBar = ChannelSearchBarBinding.bind(searchBarView)
                                                // Reached only when every view was found; assigning
                                                // binding here is what makes getBinding usable from
                                                // onViewCreated onward.
                                                binding = ChannelVideosBinding(
                                                    rootLayout, rootLayout, errorLayout, loadingAnimation,
                                                    backgroundImage, videosRecyclerView, skeletonRecyclerView,
                                                    pagesRecyclerView, shimmerLayout, swipeRefreshLayout,
                                                    searchBar, 1
                                                )
                                                return getBinding().rootView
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
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Releases a recognizer still held when the fragment is destroyed. After voice input that
        // ended on its own, stopVoiceSearch never ran, so the recognizer is released here.
        speechRecognizer?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null // Prevent memory leaks
        // Runs after the binding is cleared. Coroutines on the view lifecycle scope are cancelled
        // by that lifecycle itself, not here.
        searchJob?.cancel()
    }
}
