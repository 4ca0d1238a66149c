/*
 * Shows a scrolling list of vocabulary topic categories that grows page by page, backed by a view
 * model shared across the activity. onViewCreated sets the background and then calls setAdapter,
 * which builds the adapters off the main thread. Once the combined adapter is attached on the main
 * thread, the callback sets up the layout manager, the scroll listener and the LiveData observers,
 * in that order. The scroll listener needs mLayoutManager, and the observers need verticalAdapter.
 * Loading states from the view model drive the waiting overlay and the load-more footer, and data
 * emissions are appended to verticalAdapter.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.fragments

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.VerticalModel
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.R
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters.ContinueAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.adapters.VerticalTopicCategoriesAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.databinding.FragmentTopicCategoriesOfModuleTopicCategoriesBinding
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.viewmodel.LoadingStateTopicCategories
import com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.viewmodel.TopicCategoriesViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopicCategoriesFragment : Fragment() {

    companion object {
        @Suppress("PropertyName", "PrivatePropertyName")
        private val TAG = TopicCategoriesFragment::class.java.simpleName
        /**
         * Gives outside callers access to the private TAG.
         */
        fun getTAG() = TopicCategoriesFragment.TAG

        fun newInstance(): TopicCategoriesFragment {
            return TopicCategoriesFragment()
        }
    }

    /**
     * Both values are read once, when the fragment instance is constructed, so a preference
     * changed later is only seen by a new instance.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    /**
     * Being scoped to the activity, this view model outlives this fragment's view, so its LiveData
     * may still hold values from an earlier view when observation starts.
     */
    internal val topicCategoriesViewModel: TopicCategoriesViewModel by activityViewModels()
    private lateinit var recyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    /**
     * True from the moment a page is requested until onMoreDataLoaded runs, which lets the ERROR
     * branch tell whether a footer has to be torn down.
     */
    private var isLoadingMore = false

    internal lateinit var binding: FragmentTopicCategoriesOfModuleTopicCategoriesBinding
    /**
     * Assigned on an IO thread inside setAdapter, and only touched by the observers after
     * setAdapterComplete has run.
     */
    internal lateinit var verticalAdapter: VerticalTopicCategoriesAdapter

    /**
     * LOADED and both in-progress states need no UI change here, so their branches are empty.
     */
    private fun handleLoadingState(loadingStateTopicCategories: LoadingStateTopicCategories) {
        when (loadingStateTopicCategories) {
            LoadingStateTopicCategories.LOADING -> {
                showLoading()
            }

            LoadingStateTopicCategories.LOADED_FIRST_FIVE_MODEL -> {
                hideLoading()
            }

            LoadingStateTopicCategories.LOADED_MORE -> {
                onMoreDataLoaded()
            }

            LoadingStateTopicCategories.LOADED -> {
            }

            // An error hides the overlay. If a page request was outstanding, it also removes the
            // footer and reports the page as finished, so that scrolling can trigger another
            // request.
            LoadingStateTopicCategories.ERROR -> {
                hideLoading()
                if (isLoadingMore) onMoreDataLoaded()
            }

            LoadingStateTopicCategories.LOADING_DATA_IN_PROGRESS -> {
            }

            LoadingStateTopicCategories.LOADED_DATA_IN_PROGRESS -> {
            }
        }
    }

    private fun hideLoading() {
        binding.idLottieAnimationView.apply {
            pauseAnimation()
            visibility = View.GONE
        }
        binding.flWaiting.visibility = View.GONE
    }

    /**
     * itemCount is read after addLoadingView, so any row that call adds is counted. For example, a
     * count of 20 requests the range 20 to 36. The launch is tied to the view lifecycle, so
     * destroying the view during the 3000 ms delay cancels the request.
     */
    private fun loadMoreData() {
        verticalAdapter.addLoadingView()
        isLoadingMore = true
        val startIndex = verticalAdapter.itemCount
        val endIndex = startIndex + 16
        // Request the next page after a short delay
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000L)
            topicCategoriesViewModel.initDataTopic(startIndex, endIndex)
        }
    }

    /**
     * Runs for LOADED_MORE, and for ERROR while a page was pending, undoing each step that
     * loadMoreData took.
     */
    private fun onMoreDataLoaded() {
        verticalAdapter.removeLoadingView()
        isLoadingMore = false
        recyclerViewLoadMoreScroll.setLoaded()
    }

    /**
     * isAdded is checked before requireContext, which throws when the fragment is detached. It is
     * checked again on the main thread, because the fragment can detach while the IO work runs. If
     * either check fails, the listener is never called, and the list gets no layout manager or
     * observers.
     */
    private fun setAdapter(setAdapterListener: SetAdapterListener) {
        viewLifecycleOwner.lifecycleScope.launch {
            val initialList = arrayListOf<VerticalModel?>()
            withContext(Dispatchers.IO) {
                var concatAdapter : ConcatAdapter?
                if (isAdded) {
                    verticalAdapter = VerticalTopicCategoriesAdapter(
                        requireContext(),
                        initialList,
                        topicCategoriesViewModel,
                        lifecycleScope,
                    )
                    // Falls back to the English label when the translator returns null.
                    val videoLabel: String =
                        Translator.getTranslator(FileNameTranslator.VocabularyTopics.fileName)
                            ?: "Vocabulary Topics"
                    val headerAdapter = TitleAdapter(videoLabel)
                    // Environment.getDataDirectory() is normally "/data", giving
                    // /data/data/com.dortarix.english15000wordwithpicture/data_saved/in_progress_topic_items.json.
                    val file = File(
                        File(
                            Environment.getDataDirectory(), "/data/com.dortarix.english15000wordwithpicture/data_saved"
                        ), "in_progress_topic_items.json"
                    )
                    // The continue row is only added when the file exists and parses to a non-null
                    // model. In every other case the list is just the header followed by the
                    // vertical adapter.
                    concatAdapter = if (file.exists()) {
                        val topicModel = HorizontalModel.fromJson(file)
                        if (topicModel != null) {
                            val horizontalAdapter = ContinueAdapter(
                                requireContext(), topicModel, lifecycleScope
                            )
                            ConcatAdapter(
                                headerAdapter,
                                horizontalAdapter,
                                verticalAdapter,
                            )
                        } else {
                            ConcatAdapter(
                                headerAdapter,
                                verticalAdapter,
                            )
                        }
                    } else {
                        ConcatAdapter(
                            headerAdapter,
                            verticalAdapter,
                        )
                    }
                    // Setting the adapter and running the follow-up setup touch views, so they
                    // must happen on the main thread.
                    withContext(Dispatchers.Main) {
                        if (isAdded) {
                            binding.rvTopicCategories.adapter =concatAdapter
                            setAdapterListener.setAdapterComplete()
                        }
                    }
                }
            }
        }
    }

    /**
     * The cast assumes the RecyclerView still uses a DefaultItemAnimator. Turning off change
     * animations stops notifyItemChanged from cross-fading the rows.
     */
    private fun setRecyclerViewLayoutManager() {
        mLayoutManager = WrapContentLinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        with(binding.rvTopicCategories) {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.shared_layout_animation_fall_bottom
            )
            // Tells RecyclerView that adapter content changes do not alter its own size, so it can
            // skip a full relayout for them.
            setHasFixedSize(true)
            layoutManager = mLayoutManager
        }
    }

    /**
     * Must run after setRecyclerViewLayoutManager, because it reads mLayoutManager. Reaching the
     * bottom calls loadMoreData through the listener.
     */
    private fun setRecyclerViewScrollListener() {
        if (mLayoutManager is LinearLayoutManager) {
            recyclerViewLoadMoreScroll =
                RecyclerViewLoadMoreScroll(mLayoutManager as LinearLayoutManager)
        } else {
            Log.e(TAG, "LayoutManager is not a LinearLayoutManager")
        }
        recyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        binding.rvTopicCategories.addOnScrollListener(recyclerViewLoadMoreScroll)
    }

    /**
     * Single in-progress items and whole lists are both appended to the same adapter, in the order
     * they arrive.
     */
    private fun setUpObservation() {
        topicCategoriesViewModel.loadingStateTopicCategories.observe(viewLifecycleOwner) {
            handleLoadingState(loadingStateTopicCategories = it)
        }
        topicCategoriesViewModel.dataInProgress.observe(viewLifecycleOwner) { verticalAdapter.addData(it) }
        // A list held from an earlier view is not replayed, as this view requests its first page
        // again below.
        val heldFromEarlierView = topicCategoriesViewModel.dataViewModel.value
        topicCategoriesViewModel.dataViewModel.observe(viewLifecycleOwner) { dataList ->
            if (dataList === heldFromEarlierView) return@observe
            // Appends the items one at a time, in list order.
            for (i in dataList) {
                verticalAdapter.addData(i)
            }
            Log.d(TAG, "dataList: $dataList")
        }
        // The first request covers the range 0 to 3. Later pages start from the adapter's item
        // count.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                topicCategoriesViewModel.initDataTopic(0, 3)
            }

        }
    }

    /**
     * A stored colour wins over an image, and -1 counts as no colour. For example, a colour of -1
     * with a non-empty image path shows the wallpaper, and if neither is set the layout's default
     * stays.
     */
    private fun setupBackground() {
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                imageBackground,
                binding.ivBackGround
            )
        }
    }

    /**
     * Sets the overlay and animation visible, the reverse of hideLoading.
     */
    private fun showLoading() {
        binding.flWaiting.visibility = View.VISIBLE
        binding.idLottieAnimationView.apply {
            playAnimation()
            visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTopicCategoriesOfModuleTopicCategoriesBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    /**
     * The background is set at once, while the rest of the setup waits for the adapter to be
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackground()
        setAdapter(object : SetAdapterListener {
            override fun setAdapterComplete() {
                setRecyclerViewLayoutManager()
                setRecyclerViewScrollListener()
                setUpObservation()
            }
        })
    }

    /**
     * Called on the main thread once the ConcatAdapter is set on the RecyclerView.
     */
    interface SetAdapterListener {
        fun setAdapterComplete()
    }
}
