/*
 * Shows a vertically scrolling list of wallpaper categories under a translated title row, over a
 * stored background image or a theme colour. onViewCreated builds the adapter, layout manager and
 * scroll listener, then subscribes to an activity-scoped view model. That view model's loading
 * state drives a waiting overlay and the end of each paging round. Its data is appended to the
 * adapter. Scrolling near the end asks the view model for five more items, and the LOADED_MORE
 * state lets the scroll listener ask again.
 */
package com.dortarix.english15000wordwithpicture.wallpapers.fragments

import android.os.Bundle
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
import com.dortarix.english15000wordwithpicture.databinding.FragmentWallpaperBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.settings.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
import com.dortarix.english15000wordwithpicture.wallpapers.adapters.VerticalWallpaperAdapter
import com.dortarix.english15000wordwithpicture.wallpapers.data_classes.ElementCategoryWallpaper
import com.dortarix.english15000wordwithpicture.wallpapers.model.CategoriesWallpaperDataViewModel
import com.dortarix.english15000wordwithpicture.wallpapers.model.LoadingStateCategoriesWallpaper
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class WallpaperFragment : Fragment() {

    companion object {
        fun newInstance() = WallpaperFragment()
    }


    internal lateinit var mBinding: FragmentWallpaperBinding
    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * shares this instance and its loaded data.
     */
    private val mCategoriesWallpaperDataViewModel: CategoriesWallpaperDataViewModel by activityViewModels()
    internal lateinit var mVerticalWallpaperAdapter: VerticalWallpaperAdapter
    private lateinit var mLayoutManager: RecyclerView.LayoutManager

    private lateinit var mRecyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll

    /**
     * Read once, when the fragment object is created, and not again when its view is recreated.
     */
    private val mImageBackground = AppPreferences.imageBackground


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWallpaperBinding.inflate(inflater)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A stored background goes into ivBackGround; when it is null, clRoot gets the
        // backgroundColor resource instead.
        mImageBackground?.let {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(it, mBinding.ivBackGround)
        } ?: kotlin.run {
            mBinding.clRoot.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.backgroundColor))
        }
        // The adapter is attached asynchronously inside setAdapter, while the layout manager,
        // scroll listener and observers are attached right away in this order.
        setAdapter()
        setRVLayoutManager()
        setRVScrollListener()
        setUpObservation()
    }


    private fun setUpObservation() {
        // Drives the waiting overlay: it is visible while the state is LOADING and hidden when the
        // state is LOADED.
        mCategoriesWallpaperDataViewModel.loadingStateCategoriesWallpaper.observe(viewLifecycleOwner, {
            if (it == LoadingStateCategoriesWallpaper.LOADING) {
                mBinding.flWaiting.visibility = View.VISIBLE
            }
            if (it == LoadingStateCategoriesWallpaper.LOADED) {
                mBinding.flWaiting.visibility = View.INVISIBLE
            }
            if (it == LoadingStateCategoriesWallpaper.LOADED_MORE) {

            }
        })

        // Closes a paging round: the loading row is removed and setLoaded is called on the scroll
        // listener, so a later scroll can fire onLoadMore again.
        mCategoriesWallpaperDataViewModel.loadingStateCategoriesWallpaper.observe(viewLifecycleOwner, {
            if (it == LoadingStateCategoriesWallpaper.LOADED_MORE) {
                mVerticalWallpaperAdapter.removeLoadingView()
                mRecyclerViewLoadMoreScroll.setLoaded()
            }
        })


        // Each emitted list is added one element at a time to what the adapter already holds, and
        // the adapter is not cleared first.
        mCategoriesWallpaperDataViewModel.dataViewModel.observe(viewLifecycleOwner, {
            it.forEach { n -> mVerticalWallpaperAdapter.addData(n) }
        })

    }


    private fun setAdapter() {
        // The title text is prepared on the IO dispatcher. The title falls back
        // to "Wallpaper" when the translator returns null. The recycler view is only touched
        // inside the nested Main launch.
        mVerticalWallpaperAdapter =
            VerticalWallpaperAdapter(requireContext(), ArrayList<ElementCategoryWallpaper?>())
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val translatedTopicName =
                Translator.getTranslator(FileNameTranslator.Wallpaper.fileName)
                    ?: "Wallpaper"
            val topicAdapter = TitleAdapter(translatedTopicName)

            launch(Dispatchers.Main) {
                // The ConcatAdapter puts the single title row first, followed by the wallpaper
                // items.
                mBinding.verticalRvTopic.adapter =
                    ConcatAdapter(topicAdapter, mVerticalWallpaperAdapter)
            }

        }
    }

    private fun setRVLayoutManager() {
        mLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.verticalRvTopic.apply {
            // Turning off change animations stops items that the adapter reports as changed from
            // cross-fading.
            itemAnimator!!.apply {
                (this as DefaultItemAnimator).supportsChangeAnimations = false
            }
            // Items fall in from the bottom the first time the list lays out.
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_animation_fall_bottom
            )
            setHasFixedSize(true)
            layoutManager = mLayoutManager
        }

    }


    /**
     * use for load more data
     */
    private fun setRVScrollListener() {
        // Whenever the scroll listener fires its OnLoadMoreListener, the callback below runs
        // loadMoreData.
        mRecyclerViewLoadMoreScroll = RecyclerViewLoadMoreScroll(mLayoutManager as LinearLayoutManager)
        mRecyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }

        })
        mBinding.verticalRvTopic.addOnScrollListener(mRecyclerViewLoadMoreScroll)
    }

    private fun loadMoreData() {
        // The size is read after addLoadingView, so it counts whatever rows that call added. The
        // request always spans five positions from there; for example, an itemCount of 20 gives
        // initData(20, 25).
        mVerticalWallpaperAdapter.addLoadingView()
        val size = mVerticalWallpaperAdapter.itemCount
        mCategoriesWallpaperDataViewModel.initData(size, size + 5)
    }


}
