/*
 * Shows wallpaper entries from a JSON file in a three-column grid and adds more as the user
 * scrolls. newInstance stores the file name. onViewCreated sets the background and the dismiss
 * button, then builds the adapter, the layout manager and the scroll listener in that order. It
 * then reads the file on an IO coroutine and hands the first twenty entries to the adapter. After
 * that, each scroll-triggered load copies the next entries from the parsed list, starting at the
 * adapter's item count without its loading row. The host's bottom navigation is hidden while the
 * fragment is started and shown again on dismiss or when the view is destroyed.
 */
package com.dortarix.english15000wordwithpicture.wallpapers.fragments

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.activities.navigation.BottomNavigationViewListener
import com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding.FragmentWallpaperLoadMoreOfModuleWallpaperBinding as FragmentWallpaperLoadMoreBinding
import com.dortarix.english15000wordwithpicture.settings.helpers.customfun.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import com.dortarix.english15000wordwithpicture.settings.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.wallpapers.adapters.LoadMoreWallpaperAdapter
import com.dortarix.english15000wordwithpicture.wallpapers.data_classes.ElementCategoryWallpaper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class WallpaperLoadMoreFragment : Fragment() {

    /**
     * File name inside the element_topics folder, assigned through newInstance, or from its
     * arguments when the system makes the fragment again; the IO coroutine in onViewCreated reads
     * it.
     */
    private lateinit var mLoadModeJson: String

    private lateinit var mLayoutManager: RecyclerView.LayoutManager

    lateinit var mLoadMoreWallpaperAdapter: LoadMoreWallpaperAdapter
    private lateinit var mRecyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    /**
     * Filled by the IO coroutine in onViewCreated; loadMoreData slices its wallpaper list from
     * there on.
     */
    private lateinit var mElementCategoryWallpaper: ElementCategoryWallpaper

    lateinit var mBinding: FragmentWallpaperLoadMoreBinding
    /**
     * Read once when the fragment object is built; a null value selects the plain backgroundColor
     * fill instead of an image.
     */
    private val mImageBackground = AppPreferences.imageBackground
    private lateinit var mBottomNavigationViewListener: BottomNavigationViewListener


    companion object {
        fun newInstance(jsonLoadMore: String): WallpaperLoadMoreFragment {
            val wallpaperLoadMoreFragment = WallpaperLoadMoreFragment()
            wallpaperLoadMoreFragment.mLoadModeJson = jsonLoadMore
            wallpaperLoadMoreFragment.arguments = Bundle().apply { putString("jsonLoadMore", jsonLoadMore) }
            return wallpaperLoadMoreFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned only when the host activity implements the interface; onStart, onDestroyView
        // and the dismiss button all call it.
        if (context is BottomNavigationViewListener) {
            mBottomNavigationViewListener = context
        }
    }

    override fun onStart() {
        super.onStart()
        mBottomNavigationViewListener.hideBottomNav()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBottomNavigationViewListener.showBottomNav()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWallpaperLoadMoreBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::mLoadModeJson.isInitialized) mLoadModeJson = requireArguments().getString("jsonLoadMore")!!

        //set background
        if(mImageBackground != null){
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                mImageBackground,
                mBinding.ivBackGround
            )
        }else{
            mBinding.clRoot.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.backgroundColor
                )
            )
        }

        mBinding.btnDismiss.setOnClickListener {
            it.pulse()
            // The click can arrive after the fragment has left its activity, and requireActivity
            // would throw then.
            if (activity != null) {
                requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.slide_out,
                    R.anim.fade_out
                )
                    .remove(this)
                    .commit()
            }
            mBottomNavigationViewListener.showBottomNav()
        }

        // Order matters: setRVScrollListener casts mLayoutManager to GridLayoutManager, so
        // setRVLayoutManager must run first.
        setAdapter()
        setRVLayoutManager()
        setRVScrollListener()

        //get the load data from path
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val pathName = Environment.getDataDirectory()
                .toString() + "/data/com.dortarix.english15000wordwithpicture/data_root_wallpaper/element_topics"
            val file = File(pathName, mLoadModeJson)
            if (file.exists()) {
                mElementCategoryWallpaper = ElementCategoryWallpaper.fromJsonFile(file)

                val list = ArrayList<String>()
                // Copies at most the first twenty entries: a list of 12 gives all 12, and a list
                // of 50 gives indices 0 to 19.
                for ((index, string) in mElementCategoryWallpaper.wallpaper.withIndex()) {
                    if (index == 20) {
                        break
                    }
                    list.add(string)
                }

                launch(Dispatchers.Main) { mLoadMoreWallpaperAdapter.addData(list) }
            }
        }


    }

    private fun setAdapter() {
        val data = ArrayList<String?>()
        // Starts empty; every entry reaches it later through addData.
        mLoadMoreWallpaperAdapter = LoadMoreWallpaperAdapter(data)
        mBinding.verticalRv.adapter = mLoadMoreWallpaperAdapter
    }

    private fun setRVLayoutManager() {
        mLayoutManager = GridLayoutManager(context, 3)
        (mBinding.verticalRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.verticalRv.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            mBinding.verticalRv.context,
            R.anim.layout_animation_fall_bottom
        )
        mBinding.verticalRv.setHasFixedSize(true)
        mBinding.verticalRv.layoutManager = mLayoutManager
    }

    private fun setRVScrollListener() {
        mRecyclerViewLoadMoreScroll =
            RecyclerViewLoadMoreScroll(mLayoutManager as GridLayoutManager)
        mRecyclerViewLoadMoreScroll.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })
        mBinding.verticalRv.addOnScrollListener(mRecyclerViewLoadMoreScroll)
    }

    private fun loadMoreData() {
        mLoadMoreWallpaperAdapter.addLoadingView()

        // The loading row just added is left out of the count.
        val start = mLoadMoreWallpaperAdapter.itemCount - 1
        // The range is inclusive, so a call asks for up to six entries: with 20 items shown,
        // indices 20 to 25 are copied.
        val end = start + 5
        val data = ArrayList<String>()
        for (i in start..end) {
            // Indices past the end of the list are skipped, so once every entry is shown, the call
            // adds nothing.
            if (i < mElementCategoryWallpaper.wallpaper.size) {
                data.add(mElementCategoryWallpaper.wallpaper[i])
            }
        }
        mLoadMoreWallpaperAdapter.removeLoadingView()
        mLoadMoreWallpaperAdapter.addData(data)
        // Lets the scroll listener raise onLoadMore again on a later scroll.
        mRecyclerViewLoadMoreScroll.setLoaded()
        // Posting defers the full refresh until the current scroll callback has finished, rather
        // than changing the adapter in the middle of it.
        mBinding.verticalRv.post {
            mLoadMoreWallpaperAdapter.notifyDataSetChanged()
        }
    }
}
