/*
 * Shows a scrolling list of conversation categories under a translated title row, with a loading
 * overlay and page-by-page loading. onViewCreated sets the background, then builds the adapter,
 * configures the RecyclerView, attaches the scroll listener and starts observing the
 * activity-scoped view model, in that order. The loading-state LiveData shows or hides the overlay
 * and finishes each load-more round, while the data LiveData appends every emitted element to the
 * adapter. Reaching the list end calls loadMoreData, which asks the view model for the next range
 * starting at the adapter's current item count.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.listitem.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass.ElementCategoryConversation
import com.dortarix.english15000wordwithpicture.conversation.elllo.listitem.adapter.IntroDialogueAdapter
import com.dortarix.english15000wordwithpicture.conversation.elllo.listitem.viewmodel.CategoriesIntroDialogueDataViewModel
import com.dortarix.english15000wordwithpicture.conversation.elllo.listitem.viewmodel.LoadingStateCategoriesIntroDialogue
import com.dortarix.english15000wordwithpicture.databinding.FragmentIntroDialogueBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.TitleAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IntroDialogueFragment : Fragment() {

    /**
     * Scoped to the host activity, so this fragment shares the same view model instance and its
     * LiveData with anything else in that activity.
     */
    private val mCategoriesIntroDialogueDataViewModel: CategoriesIntroDialogueDataViewModel by activityViewModels()
    /**
     * Read once when the fragment is constructed; when it is null, onViewCreated paints the root
     * with the plain background color instead of a wallpaper image.
     */
    private val mImageBackground = AppPreferences.imageBackground
    private lateinit var mRecyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    /**
     * Assigned in onCreateView, so it may only be touched from onCreateView onward.
     */
    lateinit var mBinding: FragmentIntroDialogueBinding
    /**
     * Assigned synchronously by setAdapter on the main thread during onViewCreated.
     */
    lateinit var mIntroDialogueAdapter: IntroDialogueAdapter

    companion object {
        /**
         * Takes no arguments, so the fragment carries no Bundle state of its own.
         */
        fun newInstance() = IntroDialogueFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentIntroDialogueBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mImageBackground != null) {
            SetImageViewWallpaper.sharedInstance
                .setImageViewWallpaper(mImageBackground, mBinding.ivBackGround)
        } else mBinding.clRoot.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.backgroundColor)
        )
        setAdapter()
        setRVLayoutManager()
        setRVScrollListener()
        setUpObservation()
    }

    private fun setUpObservation() {
        mCategoriesIntroDialogueDataViewModel.loadingStateCategoriesIntroDialogue.observe(
            viewLifecycleOwner
        ) {
            // The three checks are independent; any state other than these three leaves the UI
            // unchanged.
            if (it === LoadingStateCategoriesIntroDialogue.LOADING) {
                //Start Loading Animation
                mBinding.flWaiting.isVisible = true
                mBinding.idLottieAnimationView.playAnimation()
            }
            if (it === LoadingStateCategoriesIntroDialogue.LOADED_FIRST_FIVE_MODEL) {
                //End Loading Animation
                mBinding.idLottieAnimationView.pauseAnimation()
                mBinding.flWaiting.isGone = true
            }
            if (it === LoadingStateCategoriesIntroDialogue.LOADED_MORE) {
                // Pairs with addLoadingView in loadMoreData, taking the placeholder row out once
                // the extra page has arrived.
                mIntroDialogueAdapter.removeLoadingView()
                mRecyclerViewLoadMoreScroll.setLoaded()
            }
        }

        // Each emitted list is appended one element at a time after the existing rows; an empty
        // list adds nothing.
        mCategoriesIntroDialogueDataViewModel.dataViewModel.observe(viewLifecycleOwner) { elementList ->
            if(elementList.isNotEmpty()){
                for (element in elementList) {
                    mIntroDialogueAdapter.addData(element)
                }
            }
        }
    }


    private fun setAdapter() {
        // The translated title is built on the IO dispatcher, and only the final adapter
        // assignment switches to the main thread, where views must be touched.
        val myDataset: ArrayList<ElementCategoryConversation?> = arrayListOf()
        mIntroDialogueAdapter = IntroDialogueAdapter(requireContext(), myDataset)
        GlobalScope.launch(Dispatchers.IO) {
            val translator =
                Translator.getTranslator(FileNameTranslator.Conversation.fileName) ?: "Conversation"
            val titleAdapter = TitleAdapter(translator)
            launch(Dispatchers.Main) {
                if (view == null) return@launch
                // ConcatAdapter places the title as the first row, followed by the dialogue items.
                mBinding.verticalConversation.adapter =
                    ConcatAdapter(titleAdapter, mIntroDialogueAdapter)
            }
        }
    }

    private fun setRVLayoutManager() {
        mLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val itemAnimator: SimpleItemAnimator =
            mBinding.verticalConversation.itemAnimator as DefaultItemAnimator
        // Turning off change animations stops rows from cross-fading each time they are rebound.
        itemAnimator.supportsChangeAnimations = false
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(
                mBinding.verticalConversation.context,
                R.anim.layout_animation_fall_bottom
            )
        mBinding.verticalConversation.layoutAnimation = controller
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout on inserts.
        mBinding.verticalConversation.setHasFixedSize(true)
        mBinding.verticalConversation.layoutManager = mLayoutManager
    }

    private fun setRVScrollListener() {
        // The listener calls back through OnLoadMoreListener, which routes to loadMoreData.
        mRecyclerViewLoadMoreScroll = RecyclerViewLoadMoreScroll(mLayoutManager as LinearLayoutManager)
        mRecyclerViewLoadMoreScroll.setOnLoadMoreListener(object: OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        mBinding.verticalConversation.addOnScrollListener(mRecyclerViewLoadMoreScroll)
    }

    private fun loadMoreData() {
        mIntroDialogueAdapter.addLoadingView()
        // Read after the placeholder has been added; for example, an item count of 10 here
        // requests rows 10 to 13 from the view model.
        val startRowLoadingData = mIntroDialogueAdapter.itemCount
        mCategoriesIntroDialogueDataViewModel.initDataConversation(
            startRowLoadingData, startRowLoadingData + 3
        )
    }
}
