/*
 * Shows a vertically scrolling list of vocabulary collections whose data comes from a view model
 * shared with the host activity. onViewCreated sets the background, starts building the adapters
 * off the main thread, configures the RecyclerView and its endless-scroll listener, then
 * subscribes to the view model's loading state and data. Collections published through
 * dataViewModel are appended to the vertical adapter. Scrolling near the end adds a loading row
 * and asks the view model for more, and the LOADED_MORE state removes that row and re-arms the
 * listener. An optional "continue" row, parsed from a saved JSON file, sits between the title and
 * the collection list.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.collections_books.fragments

import android.os.Bundle
import android.os.Environment
import android.util.Log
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
import com.dortarix.english15000wordwithpicture.databinding.FragmentCollectionVocabBinding
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.adapters.ContinueCollectionAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.adapters.VerticalCollectionAdapter
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.CategoriesCollectionDataViewModel
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.HorizontalCollectionModel
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.LoadingStateCategoriesCollection
import com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models.VerticalCollectionModel
import com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CollectionVocabFragment : Fragment() {
    companion object{
        /**
         * The factory takes no arguments because the fragment keeps no bundle state; everything it
         * shows comes from the activity-scoped view model and from preferences.
         */
        fun newInstance(): CollectionVocabFragment{
            return CollectionVocabFragment()
        }
    }
    /**
     * Assigned in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentCollectionVocabBinding
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var mRecyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    /**
     * Assigned by setAdapter before its coroutine starts; the observers and loadMoreData all
     * append to or read from this adapter.
     */
    lateinit var mVerticalCollectionAdapter: VerticalCollectionAdapter
    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * loaded collections outlive a recreated fragment.
     */
    private val mCategoriesCollectionDataViewModel: CategoriesCollectionDataViewModel by activityViewModels()
    /**
     * Read once when the fragment object is constructed, so a background changed afterwards only
     * shows on a new instance.
     */
    private val mImageBackground = AppPreferences.imageBackground

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCollectionVocabBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A stored background image takes precedence; with none, the root layout gets the plain
        // theme colour instead.
        when(mImageBackground != null){
            true-> SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
            false-> mBinding.clRoot.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.backgroundColor))
        }
        // setAdapter only launches a coroutine and returns at once, so the layout manager and
        // scroll listener below are set up while the adapters are still being built; the adapter
        // is attached later on the main thread.
        setAdapter()
        setRVLayoutManager()
        setRVScrollListener()
        setUpObservation()
    }

    private fun setUpObservation() {
        // Observe loading state
        mCategoriesCollectionDataViewModel.loadingStateCategoriesCollection.observe(viewLifecycleOwner) { loadingState ->
            when(loadingState){
                // Shows the waiting overlay with its animation until the first batch is reported;
                // states not matched here are ignored by the else branch.
                LoadingStateCategoriesCollection.LOADING -> {
                    mBinding.flWaiting.visibility = View.VISIBLE
                    mBinding.idLottieAnimationView.playAnimation()
                }
                LoadingStateCategoriesCollection.LOADED_FIRST_FIVE_MODEL ->{
                    mBinding.idLottieAnimationView.pauseAnimation()
                    mBinding.flWaiting.visibility = View.GONE
                }
                LoadingStateCategoriesCollection.LOADED_MORE ->{
                    Log.d("LOADED_MORE", "LOADED_MORE")
                    // Undoes what loadMoreData did: the placeholder row is removed, and setLoaded
                    // is called on the scroll listener so that a later scroll can request another
                    // batch.
                    mVerticalCollectionAdapter.removeLoadingView()
                    mRecyclerViewLoadMoreScroll.setLoaded()
                }
                else -> {}
            }
        }
        // Observe vertical collection data
        mCategoriesCollectionDataViewModel.dataViewModel.observe(viewLifecycleOwner) { verticalCollectionModels ->
            // Add data to the adapter
            verticalCollectionModels.forEach { verticalCollectionModel ->
                mVerticalCollectionAdapter.addData(verticalCollectionModel)
            }
        }
    }
    // set adapter for recycler view
    private fun setAdapter(){
        // File reading and JSON parsing run on the IO dispatcher; views are only touched inside
        // the child launch(Dispatchers.Main) blocks.
        val list = ArrayList<VerticalCollectionModel?>()
        mVerticalCollectionAdapter = VerticalCollectionAdapter(context!!, list, mCategoriesCollectionDataViewModel)
        val ctx = requireContext()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // A null result from the translator falls back to the English title.
            val titleVocab = Translator.getTranslator(FileNameTranslator.VocabularyList.fileName)?:"Vocabulary List"
            val titleAdapterVocab = TitleAdapter(titleVocab)
            // The path is built from the platform data directory plus the app's package folder;
            // the file there holds the items for the "continue" row.
            val folder = Environment.getDataDirectory().toString() + "/data/com.dortarix.english15000wordwithpicture/data_saved"
            val file = File(folder, "collection_data_continue_items.json")

            // Whether the file exists decides the row order: title, continue row, collections when
            // it is present, otherwise title then collections.
            if (file.exists()) {
                //if file exists
                val horizontalCollectionModel = HorizontalCollectionModel.fromJson(file)
                val continueCollectionAdapter = ContinueCollectionAdapter(ctx, horizontalCollectionModel!!)
                launch(Dispatchers.Main){
                    // ConcatAdapter presents its adapters as one list in the given order, so the
                    // title is always the first row.
                    mBinding.verticalRvTopic.adapter = ConcatAdapter(titleAdapterVocab, continueCollectionAdapter, mVerticalCollectionAdapter)
                }
            }else{
                //if file don't exists
                launch(Dispatchers.Main){
                    mBinding.verticalRvTopic.adapter = ConcatAdapter(  titleAdapterVocab, mVerticalCollectionAdapter)
                }
            }
        }
    }

    // set layout manager for recycler view
    private fun setRVLayoutManager(){
        // A vertical, non-reversed manager that is attached to the RecyclerView below.
        mLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.verticalRvTopic.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_bottom)
            // Tells the RecyclerView that adapter changes never alter its own size, so it does not
            // re-lay out its parent on each insert.
            setHasFixedSize(true)
            layoutManager = mLayoutManager
        }
    }
    // on scroll listener for recyclerview
    private fun setRVScrollListener(){
        mRecyclerViewLoadMoreScroll = RecyclerViewLoadMoreScroll(mLayoutManager as LinearLayoutManager)
        //listen for load more
        mRecyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Called by the scroll listener near the list end. loadMoreData reads itemCount
                // after addLoadingView, so a count of 6 requests initDataCollection(6, 8).
                loadMoreData()
            }

        })
        // addOnScrollListener adds to any existing listeners rather than replacing them.
        mBinding.verticalRvTopic.addOnScrollListener(mRecyclerViewLoadMoreScroll)
    }
    //load more data for recyclerview
    private fun loadMoreData(){
        //add a progress for data loading
        mVerticalCollectionAdapter.addLoadingView()
        //request items from the current item count up to item count plus 2
        val dataCount = mVerticalCollectionAdapter.itemCount
        //load data
        mCategoriesCollectionDataViewModel.initDataCollection(dataCount, dataCount + 2)
    }
}
