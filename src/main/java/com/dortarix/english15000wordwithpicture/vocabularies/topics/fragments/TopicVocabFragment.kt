/*
 * Builds the vocabulary-topics screen: a wallpaper or plain colour behind a vertical RecyclerView.
 * The list's adapter joins a title row, a "continue" row read from a saved JSON file when one
 * exists, and the topic rows held by VerticalAdapter. Topic data comes from a view model shared
 * with the host activity. Its data LiveData appends rows to the adapter, and its loading-state
 * LiveData drives the waiting overlay and ends each paging round. Scrolling near the end calls
 * loadMoreData, which adds a loading row and asks the view model for the next range; the
 * LOADED_MORE state then removes that row and re-arms the scroll listener.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topics.fragments

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.databinding.FragmentTopicVocabBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.ContinueAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.VerticalAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.topics.models.CategoriesTopicsDataViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
import com.dortarix.english15000wordwithpicture.vocabularies.topics.models.LoadingStateCategoriesTopics
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.VerticalModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class TopicVocabFragment : Fragment() {

    companion object {
        fun newInstance() = TopicVocabFragment()
    }

    internal lateinit var mBinding: FragmentTopicVocabBinding
    private val mCategoriesTopicsDataViewModel: CategoriesTopicsDataViewModel by activityViewModels()
    /**
     * Read once, when the fragment object is created; a null value means no wallpaper was chosen,
     * and the root gets the plain background colour instead.
     */
    private val mImageBackground = AppPreferences.imageBackground
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var mRecyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    /**
     * Assigned by setAdapter before its coroutine starts, and then used by both observers and by
     * loadMoreData.
     */
    internal lateinit var mVerticalAdapter: VerticalAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the root is returned unattached and the fragment
        // manager attaches it.
        mBinding = FragmentTopicVocabBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mImageBackground != null) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
        } else {
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.backgroundColor
                )
            )
        }
        // Adapter, layout manager, scroll listener and observers are set up in this order, all
        // after the binding exists.
        setAdapter()
        setRVLayoutManager()
        setRVScrollListener()
        setUpObservation()
    }

    private fun setUpObservation() {
        mCategoriesTopicsDataViewModel.loadingStateCategoriesTopics.observe(viewLifecycleOwner) {
            // Each state is checked on its own, and any value not matched below leaves the overlay
            // and paging untouched.
            if (it == LoadingStateCategoriesTopics.LOADING) {
                mBinding.flWaiting.visibility = View.VISIBLE
                mBinding.idLottieAnimationView.playAnimation()
                mBinding.idLottieAnimationView.visibility = View.VISIBLE
            }
            // This state is the only one that hides the waiting overlay and stops the Lottie
            // animation started for LOADING.
            if (it == LoadingStateCategoriesTopics.LOADED_FIRST_FIVE_MODEL) {
                mBinding.idLottieAnimationView.pauseAnimation()
                mBinding.flWaiting.visibility = View.GONE
                mBinding.idLottieAnimationView.visibility = View.GONE
            }
            if (it == LoadingStateCategoriesTopics.LOADED_MORE) {
                // Undoes the loading row added in loadMoreData, then lets the scroll listener fire
                // again for the next page.
                mVerticalAdapter.removeLoadingView()
                mRecyclerViewLoadMoreScroll.setLoaded()
            }
        }

        mCategoriesTopicsDataViewModel.dataViewModel.observe(viewLifecycleOwner) {
            // Each emitted list is appended item by item, so rows already in the adapter stay
            // where they are.
            for (i in it) {
                mVerticalAdapter.addData(i)
            }
        }
    }

    private fun setAdapter(){
        // The file check, JSON parsing and translation lookup run on the IO dispatcher; the
        // adapter is attached to the RecyclerView only from Dispatchers.Main, because views must
        // be touched on the main thread.
        val verticalData = ArrayList<VerticalModel?>()
        mVerticalAdapter = VerticalAdapter(context!!, verticalData, mCategoriesTopicsDataViewModel)
        val ctx = requireContext()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val titleTranslation =
                Translator.getTranslator(FileNameTranslator.VocabularyTopics.fileName)
            // Falls back to the English title when no translation is found.
            val titleName = titleTranslation ?: "Vocabulary Topics"
            val titleAdapter = TitleAdapter(titleName)
            // Builds the path of the app's data_saved folder from the system data directory and
            // the package name.
            val continueDataPath =
                Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_saved"
            val filePath = File(continueDataPath, "data_continue_items.json")
            // The "continue" row is only shown when saved progress exists
            if (filePath.exists()) {
                val dataContinue =
                    HorizontalModel.fromJson(filePath)
                val continueAdapter = ContinueAdapter(ctx, dataContinue)
                launch(Dispatchers.Main) {
                    // The ConcatAdapter order fixes the order on screen: title first, then the
                    // continue row, then the topics.
                    mBinding.verticalRvTopic.adapter = ConcatAdapter(titleAdapter, continueAdapter, mVerticalAdapter)
                }
            } else {
                launch(Dispatchers.Main) {
                    mBinding.verticalRvTopic.adapter = ConcatAdapter(titleAdapter, mVerticalAdapter)
                }
            }
        }
    }

    private fun setRVLayoutManager() {
        mLayoutManager = WrapContentLinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        (mBinding.verticalRvTopic.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.verticalRvTopic.layoutAnimation = AnimationUtils.loadLayoutAnimation(mBinding.verticalRvTopic.context, R.anim.layout_animation_fall_bottom)
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip a full
        // relayout.
        mBinding.verticalRvTopic.setHasFixedSize(true)
        mBinding.verticalRvTopic.layoutManager = mLayoutManager
    }


    private fun setRVScrollListener() {
        // RecyclerViewLoadMoreScroll takes a LinearLayoutManager, so the
        // WrapContentLinearLayoutManager is cast to that type.
        mRecyclerViewLoadMoreScroll = RecyclerViewLoadMoreScroll(mLayoutManager as LinearLayoutManager)
        mRecyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        mBinding.verticalRvTopic.addOnScrollListener(mRecyclerViewLoadMoreScroll)
    }

    private fun loadMoreData() {
        mVerticalAdapter.addLoadingView()
        // itemCount is read after addLoadingView, so the start position includes whatever row that
        // call added. For example, with an itemCount of 10, the view model is asked for start 10
        // and end 13.
        val startPosition = mVerticalAdapter.itemCount
        val endPosition = startPosition + 3
        mCategoriesTopicsDataViewModel.initDataTopic(startPosition, endPosition)
    }

}
