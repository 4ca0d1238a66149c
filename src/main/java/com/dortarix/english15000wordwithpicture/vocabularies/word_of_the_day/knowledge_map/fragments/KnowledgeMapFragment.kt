/*
 * Shows a paged list of knowledge map entries drawn from a view model shared with the host
 * activity. Once the view exists, it builds the list, subscribes to the loading state and the
 * entry list, and wires the finish button. When scrolling nears the end, a loading row is added
 * and the next range is requested after a delay. The LOAD_MORE state then removes that row and
 * re-arms the scroll helper. Tapping an entry hands its file to the view model and removes this
 * fragment.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.knowledge_map.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.vocabularies.common.knowledge_map.model.KnowledgeMapModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.R
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.databinding.FragmentKnowledgeMapOfModuleWordOfTheDayBinding
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.knowledge_map.adapters.KnowledgeMapAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.viewmodel.LoadingStateKnowledgeMap
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.viewmodel.WordOfTheDayViewModel

class KnowledgeMapFragment : Fragment() {

    private lateinit var binding: FragmentKnowledgeMapOfModuleWordOfTheDayBinding
    private lateinit var knowledgeMapAdapter: KnowledgeMapAdapter
    private lateinit var recyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    /**
     * Scoped to the activity, so the view model and its LiveData outlive this fragment; the list
     * observer relies on that to tell stale data from new pages.
     */
    private val wordOfTheDayViewModel: WordOfTheDayViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is a lateinit property set here, so every helper below is only usable after
        // onCreateView has run.
        binding = FragmentKnowledgeMapOfModuleWordOfTheDayBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupRecyclerView creates the adapter and scroll helper, and the
        // observers registered next call into both lateinit properties.
        setupRecyclerView()
        setupViewModelObserver()
        initActions()
    }

    /**
     * Removes this fragment without adding to the back stack; the custom animations are set before
     * remove so they apply to it.
     */
    private fun closeFragment() {
        val fragmentManager = this.requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        fragmentTransaction.setCustomAnimations(
            R.anim.slide_out,
            R.anim.fade_out
        )
        fragmentTransaction.remove(this).commit()
    }

    /**
     * Pairs with showLoading: hides the waiting overlay and pauses the animation so it does not
     * keep running while hidden.
     */
    private fun hideLoading() {
        binding.flWaiting.visibility = View.GONE
        binding.idLottieAnimationView.pauseAnimation()
    }

    private fun initActions() {
        binding.imbFinish.setOnClickListener {
            closeFragment()
        }
    }

    private fun loadMoreData() {
        knowledgeMapAdapter.addLoadingView()
        // The loading row is left out of the count: with six days shown, the next page starts at
        // index 6.
        val startIndex = knowledgeMapAdapter.itemCount - 1
        val endIndex = startIndex + 5
        // Fetch the next page after a short delay so the loading row is visible
        Handler(Looper.getMainLooper()).postDelayed(
            { wordOfTheDayViewModel.setupKnowledgeMap(startIndex, endIndex) },
            3000
        )
    }

    private fun logUnhandledState(state: LoadingStateKnowledgeMap) {
        Log.w("KnowledgeMapFragment", "Unhandled state: $state")
    }

    /**
     * Runs on LOAD_MORE: drops the placeholder row added in loadMoreData, then tells the scroll
     * helper the page has arrived.
     */
    private fun onLoadMore() {
        knowledgeMapAdapter.removeLoadingView()
        recyclerViewLoadMoreScroll.setLoaded()
    }

    /**
     * setup knowledge map adapter
     * */
    private fun setupRecyclerView() {
        knowledgeMapAdapter = KnowledgeMapAdapter(object : KnowledgeMapAdapter.ItemClickListener {
            override fun onItemClickListener(item: KnowledgeMapModel) {
                Log.d("onItemClickListener", item.file.toString())
                // The chosen entry's file goes to the view model before the fragment closes, so
                // the host screen can show that day.
                wordOfTheDayViewModel.setupModelDateTime(item.file)
                closeFragment()
            }
        })
        binding.rvKnowledgeMap.apply {
            adapter = knowledgeMapAdapter
            layoutManager = WrapContentLinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            // Fixed size means new items do not trigger the RecyclerView to re-measure itself.
            setHasFixedSize(true)
        }
        setupRecyclerViewScrollListener()
    }

    /**
     * setup recycler view scroll helper class
     * */
    private fun setupRecyclerViewScrollListener() {
        // The cast holds only because the layout manager set just above is a
        // WrapContentLinearLayoutManager, passed here as a LinearLayoutManager.
        recyclerViewLoadMoreScroll =
            RecyclerViewLoadMoreScroll(binding.rvKnowledgeMap.layoutManager as LinearLayoutManager)
        // Each load-more signal from the helper leads to loadMoreData.
        recyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        binding.rvKnowledgeMap.addOnScrollListener(recyclerViewLoadMoreScroll)
    }

    private fun setupViewModelObserver() {
        // Requests the first page, 0 to 5, before observing; the results come back through the two
        // LiveData streams below.
        wordOfTheDayViewModel.setupKnowledgeMap(0, 5)
        wordOfTheDayViewModel.loadingStateKnowledgeMap.observe(viewLifecycleOwner) { state ->
            when (state) {
                LoadingStateKnowledgeMap.LOADING -> {
                    showLoading()
                }

                LoadingStateKnowledgeMap.LOADED -> {
                    hideLoading()
                }

                LoadingStateKnowledgeMap.LOAD_MORE -> {
                    onLoadMore()
                }

                LoadingStateKnowledgeMap.REFRESH -> {
                    // REFRESH redraws every row from the adapter's current data without adding
                    // items.
                    knowledgeMapAdapter.notifyDataSetChanged()
                }

                else -> {
                    // Any other state is only logged as a warning and leaves the screen unchanged.
                    logUnhandledState(state)
                }
            }
        }
        // Each emitted list is passed to addData, so items are added on top of what the adapter
        // already holds. The list the view model still holds from an earlier opening of this
        // screen is skipped, as the first page requested above takes its place.
        val earlierList = wordOfTheDayViewModel.knowledgeMapList.value
        wordOfTheDayViewModel.knowledgeMapList.observe(viewLifecycleOwner) { list ->
            if (list !== earlierList) knowledgeMapAdapter.addData(list)
        }
    }

    private fun showLoading() {
        binding.flWaiting.visibility = View.VISIBLE
        binding.idLottieAnimationView.playAnimation()
    }

    companion object {
        /**
         * Takes no arguments; all data comes from the shared view model.
         */
        fun newInstance() = KnowledgeMapFragment()
    }
}
