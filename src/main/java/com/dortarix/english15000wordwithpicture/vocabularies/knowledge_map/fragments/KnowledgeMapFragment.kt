/*
 * Shows a paged, vertically scrolling list of knowledge map entries inside a fragment whose view
 * model is shared with the host activity. On view creation it builds the adapter, layout manager
 * and load-more scroll listener, then asks the view model for the first page and observes its
 * loading state. LOADING shows a waiting overlay, LOADED fills the list, and LOAD_MORE appends the
 * next page. Scrolling near the end triggers loadMoreData, which asks the view model for the next
 * range after a delay. Tapping an entry, or the finish button, removes the fragment from the
 * activity.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.knowledge_map.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.databinding.FragmentKnowledgeMapBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.knowledge_map.adapters.KnowledgeMapAdapter
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.vocabularies.common.knowledge_map.model.KnowledgeMapModel
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel.LoadingStateKnowledgeMap
import com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel.WordOfTheDayViewModel

class KnowledgeMapFragment : Fragment() {

    companion object {
        fun newInstance() = KnowledgeMapFragment()
    }

    /**
     * Scoped to the activity, so the selection made through setupModelDateTime stays available to
     * the activity and its other fragments after this fragment is removed.
     */
    private val mWordOfTheDayViewModel: WordOfTheDayViewModel by activityViewModels()
    private lateinit var mBinding: FragmentKnowledgeMapBinding
    private lateinit var mKnowledgeMapAdapter: KnowledgeMapAdapter
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var mRecyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentKnowledgeMapBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * The order matters: the observer calls into the adapter and the scroll helper. Both must
     * exist before setUpObservation registers it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter()
        setRVLayoutManager()
        setRVScrollListener()
        initActionMethod()
        setUpObservation()
    }

    /**
     * The finish button removes this fragment through the activity's fragment manager, using the
     * same animations as an item tap.
     */
    private fun initActionMethod(){
        mBinding.imbFinish.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_out, R.anim.fade_out)
                .remove(this).commit()
        }
    }

    /**
     * The first page is requested as range 0 to 5 before observing. Each state arrives as a
     * separate emission, so each branch handles one state.
     */
    private fun setUpObservation(){
        mWordOfTheDayViewModel.setupKnowledgeMap(0, 5)
        mWordOfTheDayViewModel.loadingStateKnowledgeMap.observe(viewLifecycleOwner){
            if (it == LoadingStateKnowledgeMap.LOADING){
                mBinding.flWaiting.visibility = View.VISIBLE
                mBinding.idLottieAnimationView.playAnimation()
            }
            if (it == LoadingStateKnowledgeMap.LOADED){
                mKnowledgeMapAdapter.addData(mWordOfTheDayViewModel.arrKnowledgeMap)
                mBinding.idLottieAnimationView.pauseAnimation()
                mBinding.flWaiting.visibility = View.GONE
            }
            // Drops the placeholder row added by loadMoreData, appends the new page, then calls
            // setLoaded so the scroll helper can trigger the next page.
            if (it == LoadingStateKnowledgeMap.LOAD_MORE){
                mKnowledgeMapAdapter.removeLoadingView()
                mKnowledgeMapAdapter.addData(mWordOfTheDayViewModel.arrKnowledgeMap)
                mRecyclerViewLoadMoreScroll.setLoaded()
            }


        }
    }

    private fun setAdapter(){
        mKnowledgeMapAdapter = KnowledgeMapAdapter(object : KnowledgeMapAdapter.ItemClickListener {
            // Passes the tapped entry's file to the shared view model, then closes this fragment.
            override fun onItemClickListener(item: KnowledgeMapModel) {
                val fileTemp = item.file
                mWordOfTheDayViewModel.setupModelDateTime(fileTemp)

                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_out, R.anim.fade_out)
                    .remove(this@KnowledgeMapFragment).commit()
            }
        })

        mBinding.rvKnowledgeMap.adapter = mKnowledgeMapAdapter
    }

    private fun setRVLayoutManager(){
        mLayoutManager =
            WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.rvKnowledgeMap.layoutManager = mLayoutManager
        mBinding.rvKnowledgeMap.setHasFixedSize(true)
    }

    private fun setRVScrollListener(){
        mRecyclerViewLoadMoreScroll =
            RecyclerViewLoadMoreScroll(mLayoutManager as LinearLayoutManager)
        mRecyclerViewLoadMoreScroll.setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        mBinding.rvKnowledgeMap.addOnScrollListener(mRecyclerViewLoadMoreScroll)
    }

    /**
     * Adds a loading row at the end of the list and requests the next page from the view model.
     */
    private fun loadMoreData() {
        //Add loading item
        mKnowledgeMapAdapter.addLoadingView()

        //Getting total number of items, less the loading row: with six days shown, the next page
        // starts at index 6
        val totalItemCount: Int = mKnowledgeMapAdapter.itemCount - 1

        // Load the next page after a 3 second delay
        Handler(Looper.getMainLooper()).postDelayed({
            // number of data added
            val pageSize = 5

            // setup data from view model
            mWordOfTheDayViewModel.setupKnowledgeMap(totalItemCount, totalItemCount + pageSize)
        }, 3000)

    }


}
