/*
 * Shows sentence examples in two lists: a horizontal list of page items and a vertical list of
 * examples. onViewCreated sets the background, builds both adapters, attaches them to their
 * RecyclerViews with a load-more scroll listener, and then observes the activity-scoped
 * SentenceExamplesViewModel. Tapping a page item hands it to the view model's setupData, and
 * examples arriving on dataExamplesAudio are added to the vertical list. Scrolling the horizontal
 * list far enough triggers a delayed request for the next page range. The dictionary handler
 * captured in onAttach is passed into the example adapter, which works because onAttach runs
 * before onViewCreated.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreHorizontalListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreHorizontalScroll
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.R
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.FragmentSentenceExamplesOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.adapter.ExampleAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.adapters.SentenceExamplesPagesAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.models.SentenceExamplesPageModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.viewmodel.LoadingStateSentenceExamplesViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.viewmodel.SentenceExamplesViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.model.SpannableStringDataModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SentenceExamplesFragment : Fragment(), SentenceExamplesPagesAdapter.ItemClickListener {

    /**
     * Assigned in onCreateView; every view access happens after that, from onViewCreated or from
     * observers and coroutines bound to the view lifecycle.
     */
    private lateinit var binding: FragmentSentenceExamplesOfModuleWordsApiBinding
    private lateinit var sentenceExamplesAdapterPages: SentenceExamplesPagesAdapter
    private lateinit var exampleAdapter: ExampleAdapter
    /**
     * Scoped to the host activity, so its state is shared with anything else in that activity that
     * asks for the same type, and it survives recreation of this fragment.
     */
    private val sentenceExamplesViewModel: SentenceExamplesViewModel by activityViewModels()
    /**
     * Assigned in setupScrollListener and used again inside the coroutine in loadMoreData.
     */
    private lateinit var recyclerViewScrollListener: RecyclerViewLoadMoreHorizontalScroll
    /**
     * Stays null when the host activity does not implement the interface, and that null is what
     * ExampleAdapter then receives.
     */
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this), unlike the sentence view model,
     * which is scoped to the activity.
     */
    private lateinit var spannableStringDataModel: SpannableStringDataModel
    private val TAG = "SentenceExamplesFragment"

    companion object {
        fun newInstance() = SentenceExamplesFragment()
    }

    /**
     * The order is required: adapters must exist before setupRecyclerViews attaches them, the
     * horizontal list needs its layout manager before setupScrollListener casts it, and observing
     * comes last so the first emissions land in ready adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackground()
        initializeAdapters()
        setupRecyclerViews()
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host is stored only if it implements the interface; otherwise an error is logged
            // and the handler remains null.
            if (context is VocabulariesContracts.DictionaryHandler) {
                dictionaryHandler = context
                Log.d("FragmentLifecycle", "tabLayoutVisibilityHandler interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement tabLayoutVisibilityHandler interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching tabLayoutVisibilityHandler interface: ${e.message}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSentenceExamplesOfModuleWordsApiBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupBackground() {
        // A saved background image is drawn into ivBackGround; when imageBackground is null the
        // root layout gets the shared background color.
        AppPreferences.imageBackground?.let {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(it, binding.ivBackGround)
        } ?: binding.clRoot.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.shared_backgroundColor)
        )
    }

    private fun initializeAdapters() {
        spannableStringDataModel = ViewModelProvider(this@SentenceExamplesFragment)[SpannableStringDataModel::class.java]

        // Starts with an empty list that the dataExamplesAudio observer fills later;
        // viewLifecycleOwner is valid here because this runs from onViewCreated.
        exampleAdapter = ExampleAdapter(
            spannableStringDataModel = spannableStringDataModel,
            dataList = arrayListOf<ExampleModel?>(),
            dictionaryHandler = dictionaryHandler,
            lifecycleScope = this@SentenceExamplesFragment.viewLifecycleOwner.lifecycleScope
        )

        // The fragment passes itself as the click listener, so page taps reach
        // onItemClickListener.
        sentenceExamplesAdapterPages = SentenceExamplesPagesAdapter(
            requireContext(),
            arrayListOf<SentenceExamplesPageModel?>(),
            this
        )
    }

    private fun setupRecyclerViews() {
        setupRecyclerView(
            recyclerView = binding.rvVerticalSentence,
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false),
            adapter = exampleAdapter
        )
        setupRecyclerView(
            recyclerView = binding.rvHorizontalSentence,
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false),
            adapter = sentenceExamplesAdapterPages
        )
        setupScrollListener()
    }

    /**
     * Shared setup for both lists: setHasFixedSize tells RecyclerView that content changes do not
     * alter its own size, and the layout animation plays as items are laid out.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView, layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) {
        recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = adapter
            setHasFixedSize(true)
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.shared_layout_animation_fall_bottom)
        }
    }

    private fun setupScrollListener() {
        // The cast depends on setupRecyclerViews having already given the horizontal list a
        // LinearLayoutManager.
        recyclerViewScrollListener = RecyclerViewLoadMoreHorizontalScroll(binding.rvHorizontalSentence.layoutManager as LinearLayoutManager).apply {
            setOnLoadMoreListener(object : OnLoadMoreHorizontalListener {
                override fun onLoadMore() {
                    loadMoreData()
                }
            })
        }
        binding.rvHorizontalSentence.addOnScrollListener(recyclerViewScrollListener)
    }

    /**
     * Shows a loading row, then after a fixed 3000 ms delay removes it and asks the view model for
     * the next page range. The delay is tied to the view lifecycle, so it is cancelled when the
     * view is destroyed.
     */
    private fun loadMoreData() {
        sentenceExamplesAdapterPages.addLoadingView()
        // Read after addLoadingView, so the count includes whatever that call added; for example,
        // an item count of 6 makes the request cover 6 to 16.
        val currentCount = sentenceExamplesAdapterPages.itemCount
        val loadRange = 10
        // Append the next pages after a 3 second delay
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000L)
            // The loading row is removed before the new range is requested, so it is gone by the
            // time new pages arrive from the view model.
            sentenceExamplesAdapterPages.removeLoadingView()
            sentenceExamplesViewModel.initPageSentence(currentCount, currentCount + loadRange)
            // Called only after the delay and the request, so the scroll listener is told the load
            // has finished only once the new range has been asked for.
            recyclerViewScrollListener.setLoaded()
        }
    }

    private fun observeViewModel() {
        with(sentenceExamplesViewModel) {
            loadingStateSentenceExamplesViewModel.observe(viewLifecycleOwner) { handleLoadingState(it) }
            // Pages are appended one at a time to the adapter's existing items, and a null list is
            // ignored.
            dataPageSentenceViewModel.observe(viewLifecycleOwner) { pages ->
                pages?.forEach { sentenceExamplesAdapterPages.addData(it) }
            }
            // The new examples go to the adapter and the list scrolls back to the top, so the
            // first example of the selection is the one in view.
            dataExamplesAudio.observe(viewLifecycleOwner) { examples ->
                exampleAdapter.addData(examples)
                binding.rvVerticalSentence.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Controls the waiting overlay: loading states show it and start the animation, finished and
     * error states hide it and pause the animation, and any other state leaves the screen
     * unchanged.
     */
    private fun handleLoadingState(state: LoadingStateSentenceExamplesViewModel) {
        when (state) {
            LoadingStateSentenceExamplesViewModel.LOADING,
            LoadingStateSentenceExamplesViewModel.LOADING_EXAMPLE_AUDIO -> {
                binding.flWaiting.visibility = View.VISIBLE
                binding.idLottieAnimationView.playAnimation()
            }

            // These two states, and ERROR_EXAMPLE_AUDIO below, hide the waiting overlay and
            // pause the animation.
            LoadingStateSentenceExamplesViewModel.LOADED_FIRST_FIVE_MODEL,
            LoadingStateSentenceExamplesViewModel.LOADED_EXAMPLE_AUDIO -> {
                binding.flWaiting.visibility = View.GONE
                binding.idLottieAnimationView.pauseAnimation()
            }

            // Besides hiding the overlay like the loaded states, this state writes an error to the
            // log.
            LoadingStateSentenceExamplesViewModel.ERROR_EXAMPLE_AUDIO -> {
                Log.e(TAG, "Error loading example audio.")
                binding.flWaiting.visibility = View.GONE
                binding.idLottieAnimationView.pauseAnimation()
            }

            else -> {}
        }
    }

    /**
     * Passes the tapped page to the shared view model, which decides what data to load for it.
     */
    override fun onItemClickListener(item: SentenceExamplesPageModel, position: Int) {
        sentenceExamplesViewModel.setupData(item)
    }

}
