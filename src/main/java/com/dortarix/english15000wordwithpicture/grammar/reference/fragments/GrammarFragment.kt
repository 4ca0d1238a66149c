/*
 * Shows an expandable list of grammar trees under a translated title, over either a saved
 * background image or the theme colour. onViewCreated builds the adapter, layout manager, scroll
 * listener and LiveData observers in that order, because the observers use objects the earlier
 * steps create. Trees come from the activity-scoped GrammarViewModel and are appended to
 * TreeAdapter, while a separate loading-state stream shows or hides a waiting overlay and closes
 * each load-more round. Scrolling near the end asks the view model for five more items, counted
 * from the adapter's current size.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.fragments

import android.os.Bundle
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
import com.dortarix.english15000wordwithpicture.databinding.FragmentGrammarBinding
import com.dortarix.english15000wordwithpicture.grammar.reference.adapters.TreeAdapter
import com.dortarix.english15000wordwithpicture.grammar.reference.models.Tree
import com.dortarix.english15000wordwithpicture.grammar.reference.viewmodel.GrammarViewModel
import com.dortarix.english15000wordwithpicture.grammar.reference.viewmodel.LoadingStateCategoriesGrammarViewModel
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GrammarFragment : Fragment(), TreeAdapter.ItemClickListener {
    companion object {
        fun newInstance() = GrammarFragment()
    }

    lateinit var mBinding: FragmentGrammarBinding
    lateinit var mTreeAdapter: TreeAdapter
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var mRecyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    /**
     * Scoped to the activity, so the loaded trees and loading state outlive this fragment's view
     * and are shared with other fragments of that activity.
     */
    private val mGrammarViewModel: GrammarViewModel by activityViewModels()
    /**
     * Read once when the fragment object is created; null means no image was chosen, and
     * onViewCreated then paints the theme colour instead.
     */
    private val mImageBackground = AppPreferences.imageBackground

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGrammarBinding.inflate(inflater)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            if (mImageBackground != null) {
                SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                    mImageBackground,
                    mBinding.ivBackGround
                )
            } else {
                mBinding.clRoot.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.backgroundColor
                    )
                )
            }
        // setUpObservation must run last: it touches mTreeAdapter and mRecyclerViewLoadMoreScroll,
        // and LiveData can hand an existing value to a new observer straight away.
        setAdapter()
        setRVLayoutManager()
        setRVScrollListener()
        setUpObservation()
    }

    private fun setUpObservation() {
        mGrammarViewModel.loadingStateCategoriesGrammarViewModel.observe(viewLifecycleOwner) {
            // LOADING shows the overlay and plays the animation; LOADED_FIRST_FIVE_MODEL pauses it
            // and hides the overlay again.
            if (it == LoadingStateCategoriesGrammarViewModel.LOADING) {
                Log.d("LoadingStateCategoriesGrammarViewModel", "LOADING")
                mBinding.flWaiting.visibility = View.VISIBLE
                mBinding.idLottieAnimationView.playAnimation()
            }
            if (it == LoadingStateCategoriesGrammarViewModel.LOADED_FIRST_FIVE_MODEL) {
                Log.d("LoadingStateCategoriesGrammarViewModel", "LOADED_FIRST_FIVE_MODEL")
                mBinding.idLottieAnimationView.pauseAnimation()
                mBinding.flWaiting.visibility = View.GONE
            }
            // LOADED_MORE or ERROR ends a load-more round: the placeholder row added in
            // loadMoreData is removed, and the scroll listener is told it may fire again.
            if (it == LoadingStateCategoriesGrammarViewModel.LOADED_MORE || it == LoadingStateCategoriesGrammarViewModel.ERROR) {
                mTreeAdapter.removeLoadingView()
                mRecyclerViewLoadMoreScroll.setLoaded()
            }
        }

        // Every emitted list is appended item by item, so each emission adds to what the adapter
        // already holds rather than replacing it.
        mGrammarViewModel.dataViewModel.observe(viewLifecycleOwner) { list ->
            list.forEach { tree ->
                mTreeAdapter.addData(tree)
            }
        }
    }

    /**
     * Flipping the flag and redrawing only this row expands or collapses the tree without
     * rebinding the rest of the list.
     */
    override fun onItemClickListener(tree: Tree, position: Int) {
        tree.isExpanded = !tree.isExpanded
        mTreeAdapter.notifyItemChanged(position)
    }

    private fun setAdapter() {
        val list = arrayListOf<Tree?>()

        // The adapter starts empty; items reach it only through the dataViewModel observer.
        mTreeAdapter = TreeAdapter(context!!, list, this)

        // The title lookup runs on the IO dispatcher, and the adapter is attached back on the main
        // dispatcher, since views may only be changed on the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val fileName = Translator.getTranslator(FileNameTranslator.Grammar.fileName)
            // Falls back to "Grammar" when the translator returns null.
            val titleAdapter = TitleAdapter(fileName ?: "Grammar")

            launch(Dispatchers.Main) {
                // ConcatAdapter shows the single title row first, followed by the tree rows.
                mBinding.recyclerViewTree.adapter =
                    ConcatAdapter(titleAdapter, mTreeAdapter)
            }
        }
    }

    private fun setRVLayoutManager() {
        mLayoutManager = WrapContentLinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        (mBinding.recyclerViewTree.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        mBinding.recyclerViewTree.layoutAnimation = (AnimationUtils.loadLayoutAnimation(
            mBinding.recyclerViewTree.context,
            R.anim.layout_animation_fall_bottom
        ))
        mBinding.recyclerViewTree.setHasFixedSize(true)
        mBinding.recyclerViewTree.layoutManager = mLayoutManager
    }


    private fun setRVScrollListener() {
        mRecyclerViewLoadMoreScroll = RecyclerViewLoadMoreScroll(mLayoutManager as LinearLayoutManager)

        // Each time the scroll listener reports the end of the list, loadMoreData asks for the
        // next batch.
        mRecyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })

        mBinding.recyclerViewTree.addOnScrollListener(mRecyclerViewLoadMoreScroll)
    }

    private fun loadMoreData() {
        mTreeAdapter.addLoadingView()
        // The count is read after addLoadingView, and the requested range is five wide. For
        // example, a count of 10 calls initData(10, 15).
        val startIndex: Int = mTreeAdapter.itemCount
        val stopIndex = startIndex + 5
        mGrammarViewModel.initData(startIndex, stopIndex)
    }
}
