/*
 * Shows example sentences for one word in two lists. The vertical list is built from the example
 * texts and audio file names carried by the pager model. The horizontal list holds sentence pages
 * fetched in ranges through ExamplesExtensionViewModel. onViewCreated fills the vertical list from
 * a coroutine and configures the horizontal list first; only then, through
 * SetupHorizontalRecyclerViewListener, are the view model's LiveData streams observed and the
 * first range requested. View model loading states toggle a waiting overlay, new examples are
 * appended to exampleAdapter and new pages to the horizontal adapter, while scrolling the
 * horizontal list to its end asks for the next range after a delay.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreHorizontalListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreHorizontalScroll
import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.R
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.databinding.FragmentExamplesOfModuleWordsApiBinding
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.adapter.ExampleAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.model.ExampleModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.viewmodel.ExamplesExtensionViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.viewmodel.LoadingStateExamplesExtensionViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.adapters.SentenceExamplesPagesAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.models.SentenceExamplesPageModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.model.SpannableStringDataModel
import com.dortarix.english15000wordwithpicture.vocabularies.words_api.result.model.WordResultsFragmentPagerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment itself is handed to SentenceExamplesPagesAdapter as its click listener.
 */
class ResultsExamplesFragment : Fragment(),
    SentenceExamplesPagesAdapter.ItemClickListener {

    private lateinit var binding: FragmentExamplesOfModuleWordsApiBinding
    /**
     * Stays null when the host context does not implement DictionaryHandler; every ExampleAdapter
     * built here receives it as it is.
     */
    private var dictionaryHandler: VocabulariesContracts.DictionaryHandler? = null
    private lateinit var spannableStringDataModel: SpannableStringDataModel
    /**
     * Source of both example lists read in loadExampleDataInBackground; if it is null, no examples
     * are collected and the vertical list stays without an adapter.
     */
    private var resultWordFragmentPagerModel: WordResultsFragmentPagerModel? = null
    private lateinit var exampleAdapter: ExampleAdapter
    /**
     * True whenever the pager model has any audio entries, even if the filtering in
     * loadExampleDataInBackground drops all of them; it is forwarded to the view model on page
     * clicks and stays false until that coroutine sets it.
     */
    private var isExamplesAudios = false

    /**
     * A null word turns off the whole horizontal-list path in onViewCreated, so the word!! uses in
     * loadMoreData and setUpObservation run only when a word exists.
     */
    private var word: String? = null
    private lateinit var sentenceExamplesAdapterPages: SentenceExamplesPagesAdapter
    private lateinit var examplesExtensionViewModel: ExamplesExtensionViewModel
    private lateinit var recyclerViewLoadMoreHorizontalScroll: RecyclerViewLoadMoreHorizontalScroll


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is VocabulariesContracts.DictionaryHandler) {
                dictionaryHandler = context
                Log.d("FragmentLifecycle", "tabLayoutVisibilityHandler interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement tabLayoutVisibilityHandler interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching tabLayoutVisibilityHandler interface: " + e.message)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExamplesOfModuleWordsApiBinding.inflate(
            inflater
        )
        return binding.root
    }


    companion object {
        private const val TAG = "ResultExampleFragment"
        /**
         * Stores the model and its word in fields rather than in the arguments Bundle, so a
         * fragment created without this factory has a null word and shows no horizontal list.
         */
        fun newInstance(resultWordFragmentPagerModel: WordResultsFragmentPagerModel):
                ResultsExamplesFragment {
            return ResultsExamplesFragment().apply {
                this.resultWordFragmentPagerModel = resultWordFragmentPagerModel
                this.word = resultWordFragmentPagerModel.wordVocab
            }
        }
    }

    /**
     * Shows a full overlay with a Lottie animation while the view model reports a loading state;
     * hideLoading undoes both steps.
     */
    private fun showLoading() {
        binding.flWaiting.visibility = View.VISIBLE
        binding.idLottieAnimationView.playAnimation()
    }

    private  fun hideLoading() {
        binding.idLottieAnimationView.pauseAnimation()
        binding.flWaiting.visibility = View.GONE
    }

    /**
     * Lets the view model act on the clicked page, telling it whether audio examples exist for
     * this word.
     */
    override fun onItemClickListener(item: SentenceExamplesPageModel, position: Int) {
        examplesExtensionViewModel.setupData(item, isExamplesAudios)
    }

    /**
     * Collects examples on the IO dispatcher, audio ones first and then plain texts, and also
     * creates an initial ExampleAdapter that updateRecyclerViewWithExamples later replaces. For
     * example, two audio entries, one with an empty file name, plus plain examples ["run fast",
     * ""] give two models.
     */
    private suspend fun  loadExampleDataInBackground(): List<ExampleModel> {
        val exampleModels = mutableListOf<ExampleModel>()
        withContext(Dispatchers.IO) {
            // ViewModelProvider scoped to this fragment returns the same SpannableStringDataModel
            // instance on every call, so both adapters share it.
            val spannableStringDataModel = ViewModelProvider(this@ResultsExamplesFragment)[SpannableStringDataModel::class.java]
            exampleAdapter = ExampleAdapter(spannableStringDataModel, mutableListOf(), dictionaryHandler, lifecycleScope)
            this@ResultsExamplesFragment.isExamplesAudios =  resultWordFragmentPagerModel?.examplesAudios?.isNotEmpty() == true
            // An audio entry is kept only when both its example text and its file name are
            // non-null and non-empty.
            resultWordFragmentPagerModel?.examplesAudios?.forEach { example ->
                example.example?.takeIf { it.isNotEmpty() }?.let {
                    example.fileName?.takeIf { it.isNotEmpty() }?.let {
                        exampleModels.add(
                            ExampleModel(
                                example.example,
                                null,
                                example.fileName,
                            )
                        )
                    }
                }
            }
            // Plain examples carry no file name, and empty strings are skipped.
            resultWordFragmentPagerModel?.examples?.forEach { example ->
                if (example.isNotEmpty()) {
                    exampleModels.add(
                        ExampleModel(
                            example,
                            null,
                            null,
                        )
                    )
                }
            }
        }
        return exampleModels
    }

    interface SetupHorizontalRecyclerViewListener {
        fun onFinished()
    }

    /**
     * Runs in the view lifecycle scope, so the work is cancelled if the view is destroyed first;
     * an empty result leaves rvVerticalSentence untouched.
     */
    private fun  setupExampleAdapterAndLoadExampleData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val exampleModels = loadExampleDataInBackground()
            Log.d("",  "loadExampleDataInBackground: " +  exampleModels)
            if (exampleModels.isNotEmpty()) {
                updateRecyclerViewWithExamples(exampleModels)
            }
        }
    }

    /**
     * Creates the view model and the page adapter, then wires up the horizontal RecyclerView, and
     * reports completion through the listener so that observation starts only once these lateinit
     * fields are set.
     */
    private fun setupHorizontalRecyclerView(setupHorizontalRecyclerViewListener: SetupHorizontalRecyclerViewListener){
        viewLifecycleOwner.lifecycleScope.launch {
            val pagerExampleModels = mutableListOf<SentenceExamplesPageModel?>()
            withContext(Dispatchers.IO) {
                examplesExtensionViewModel = ViewModelProvider(this@ResultsExamplesFragment)[ExamplesExtensionViewModel::class.java]
                // The adapter starts from the empty pagerExampleModels list; pages arrive later
                // through the dataPageSentenceViewModel observer.
                sentenceExamplesAdapterPages = SentenceExamplesPagesAdapter(requireContext(), pagerExampleModels, this@ResultsExamplesFragment)
                // Views may only be changed on the main thread, so all RecyclerView setup happens
                // inside this block.
                withContext(Dispatchers.Main) {
                    binding.rvHorizontalSentence.apply {
                        adapter = sentenceExamplesAdapterPages
                        // Set LayoutManager
                        layoutManager = WrapContentLinearLayoutManager(this@ResultsExamplesFragment.context, LinearLayoutManager.HORIZONTAL, false)
                        // Other settings
                        setHasFixedSize(true)
                        // Turning off change animations keeps an updated row from cross-fading
                        // when its content changes.
                        itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
                        layoutAnimation = AnimationUtils.loadLayoutAnimation(
                            binding.rvHorizontalSentence.context,
                            R.anim.shared_layout_animation_fall_bottom
                        )
                        // Then set scroll listener
                        recyclerViewLoadMoreHorizontalScroll  =  RecyclerViewLoadMoreHorizontalScroll(binding.rvHorizontalSentence.layoutManager as LinearLayoutManager)
                        recyclerViewLoadMoreHorizontalScroll.setOnLoadMoreListener(object : OnLoadMoreHorizontalListener {
                            override fun onLoadMore() {
                                loadMoreData()
                            }
                        })
                        // The scroll listener is built from the layout manager set a few lines
                        // above, so it must be created after that assignment; its onLoadMore
                        // callback runs loadMoreData.
                        binding.rvHorizontalSentence.addOnScrollListener( recyclerViewLoadMoreHorizontalScroll)
                    }
                    // Called on the main thread after setup, so setUpObservation can safely touch
                    // the views and the adapter.
                    setupHorizontalRecyclerViewListener.onFinished()
                }
            }
        }
    }

    fun loadMoreData(){
        // The range starts after the rows already shown, counted before the loading row is added.
        // For example, with 12 rows, start is 12 and end is 22.
        val start = sentenceExamplesAdapterPages.itemCount
        sentenceExamplesAdapterPages.addLoadingView()
        val end =  start + 10
        // The loading row stays visible for 3000 ms; after that it is removed, the next range is
        // requested, and the scroll listener is marked as loaded so that it can fire again.
        Handler(Looper.getMainLooper()).postDelayed({
            sentenceExamplesAdapterPages.removeLoadingView()
            examplesExtensionViewModel.initPageExamplesExtension(start, end, word!!)
            recyclerViewLoadMoreHorizontalScroll.setLoaded()
        }, 3000)
    }

    /**
     * Builds a new ExampleAdapter over a mutable copy of the collected models and stores it in
     * exampleAdapter, replacing the unattached adapter created in loadExampleDataInBackground.
     */
    private  fun updateRecyclerViewWithExamples(exampleModels: List<ExampleModel>) {
        Log.d("updateRecyclerViewWithExamples", "updateRecyclerViewWithExamples Adding examples: " + exampleModels)
        binding.rvVerticalSentence.apply {
            layoutManager = WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter =  ExampleAdapter(
                ViewModelProvider(this@ResultsExamplesFragment)[SpannableStringDataModel::class.java],
                exampleModels.toMutableList<ExampleModel?>(),
                dictionaryHandler,
                lifecycleScope
            ).also { exampleAdapter = it }
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                binding.rvVerticalSentence.context,
                R.anim.shared_layout_animation_fall_bottom
            )
        }
    }


    private fun setUpObservation(){
        // Both loading states show the overlay and both loaded states hide it; any other state
        // leaves it as it is.
        examplesExtensionViewModel.loadingStateExamplesExtensionViewModel.observe(viewLifecycleOwner) { state ->
            when (state) {
                LoadingStateExamplesExtensionViewModel.LOADING -> showLoading()
                LoadingStateExamplesExtensionViewModel.LOADED_FIRST_FIVE_MODEL -> hideLoading()
                LoadingStateExamplesExtensionViewModel.LOADING_EXAMPLE_EXTENSION -> showLoading()
                LoadingStateExamplesExtensionViewModel.LOADED_EXAMPLE_EXTENSION -> hideLoading()
                else -> {}
            }
        }
        // exampleAdapter is the adapter attached to rvVerticalSentence in
        // updateRecyclerViewWithExamples, so data added here appears in the vertical list.
        examplesExtensionViewModel.dataExamplesExtension.observe(viewLifecycleOwner) { examples ->
            exampleAdapter.addData(examples!!)
            // Returns the vertical list to its first row after new examples are appended.
            binding.rvVerticalSentence.smoothScrollToPosition(0)
        }
        // Pages are added to the horizontal adapter one at a time, and a null list is ignored.
        examplesExtensionViewModel.dataPageSentenceViewModel.observe(viewLifecycleOwner) { pageSentences -> pageSentences?.forEach { pageSentence ->
            sentenceExamplesAdapterPages.addData(pageSentence) }
        }
        // Asks for the first range, 0 to 6, once all observers are registered; loadMoreData then
        // continues from the adapter's item count.
        examplesExtensionViewModel.initPageExamplesExtension(0, 6, this.word!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupExampleAdapterAndLoadExampleData()
        // The vertical list load starts first and runs on its own; horizontal setup and
        // observation happen only when a word is present.
        word?.let {  setupHorizontalRecyclerView(object : SetupHorizontalRecyclerViewListener {
            override fun onFinished() {
                setUpObservation()
            }
        }) }
        // INVISIBLE keeps the space of the empty horizontal list in the layout instead of
        // collapsing it.
        if (word == null) {
            binding.rvHorizontalSentence.visibility = View.INVISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
