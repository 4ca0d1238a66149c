/*
 * Shows a paged, vertical list of wallpapers fed by a view model shared with the activity, with a
 * translated title row placed above the wallpaper rows. When the view is created, the adapters are
 * built on a background dispatcher and installed on the main thread. Only then does the callback
 * set up the layout manager, the load-more scroll listener and the LiveData observers, in that
 * order. Reaching the list end adds a loading row and later asks the view model for the next
 * range. Each list it publishes is appended, and a LOADED_MORE state removes the loading row.
 */
package com.dortarix.english15000wordwithpicture.themes.wallpapers.fragments

import android.annotation.SuppressLint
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.utils.TitleAdapter
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.themes.common.contracts.WallpapersContracts
import com.dortarix.english15000wordwithpicture.themes.wallpapers.R
import com.dortarix.english15000wordwithpicture.themes.wallpapers.adapters.VerticalWallpaperAdapter
import com.dortarix.english15000wordwithpicture.themes.wallpapers.databinding.FragmentWallpaperOfModuleWallpaperBinding
import com.dortarix.english15000wordwithpicture.themes.wallpapers.models.VerticalModelWallpaper
import com.dortarix.english15000wordwithpicture.themes.wallpapers.viewmodel.CategoriesWallpaperDataViewModel
import com.dortarix.english15000wordwithpicture.themes.wallpapers.viewmodel.LoadingStateCategoriesWallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also acts as the wallpaper-change handler, re-styling every row it already shows.
 */
class WallpaperFragment : Fragment(), WallpapersContracts.OnChangeWallpaperHandler {

    private lateinit var binding: FragmentWallpaperOfModuleWallpaperBinding
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    /**
     * Set in onAttach only when the host context implements the handler, otherwise left null.
     * Because onAttach runs before onViewCreated, setAdapter passes whichever value is here into
     * the adapter.
     */
    var onStartWallpaperSettingFragment: WallpapersContracts.OnStartWallpaperSettingFragmentHandler? =
        null
    /**
     * Assigned only in setRecyclerViewScrollListener, and only when mLayoutManager is a
     * LinearLayoutManager.
     */
    private lateinit var recyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    private lateinit var verticalWallpaperAdapter: VerticalWallpaperAdapter


    /**
     * Scoped to the activity, so this state outlives the fragment's view and is shared with other
     * fragments of the same activity.
     */
    private val categoriesWallpaperDataViewModel: CategoriesWallpaperDataViewModel by activityViewModels()

    companion object {
        val TAG = "WallpaperFragment"

        fun newInstance() = WallpaperFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWallpaperOfModuleWallpaperBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setAdapter finishes asynchronously. The callback keeps the observers from running before
        // verticalWallpaperAdapter is assigned, since observeDataList calls addData on it.
        setAdapter(
            object : SetAdapterListener {
                override fun setAdapterComplete() {
                    setRecyclerViewLayoutManager()
                    setRecyclerViewScrollListener()
                    setUpObservation()
                }
            }
        )
    }

    /**
     * Removes the loading row and resets the scroll helper so that it can fire onLoadMore again.
     */
    private fun handleMoreDataLoaded() {
        verticalWallpaperAdapter.removeLoadingView()
        recyclerViewLoadMoreScroll.setLoaded()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMoreData() {
        verticalWallpaperAdapter.addLoadingView()
        // Captured before the delay, so the request uses the count at scroll time. For example, a
        // count of 30 requests initData(30, 45).
        val currentItemCount: Int =
            verticalWallpaperAdapter.itemCount
        // Load the next 15 items after a 3 second delay
        Handler(Looper.getMainLooper())
            .postDelayed({
                categoriesWallpaperDataViewModel.initData(currentItemCount, currentItemCount + 15)
            }, 3000L)
    }

    private fun setAdapter(setAdapterListener: SetAdapterListener) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the adapter objects are built here, off the main thread. Views are not touched
            // until the switch to Main below.
            withContext(Dispatchers.IO) {
                verticalWallpaperAdapter = VerticalWallpaperAdapter(
                    requireContext(),
                    ArrayList(),
                    onStartWallpaperSettingFragment
                )
                // Falls back to the literal "Wallpaper" when the translator returns null for this
                // file name.
                val titleAdapter = TitleAdapter(
                    Translator.getTranslator(
                        FileNameTranslator.Wallpaper.fileName
                    ) ?: "Wallpaper"
                )
                // Attaching the adapter and the follow-up setup touch views, so they run on the
                // main thread.
                withContext(Dispatchers.Main) {
                    binding.verticalRvWallpaper.apply {
                        adapter = ConcatAdapter(titleAdapter, verticalWallpaperAdapter)
                    }
                    setAdapterListener.setAdapterComplete()
                }
            }
        }
    }

    private fun setRecyclerViewLayoutManager() {
        mLayoutManager =
            WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Disabling change animations stops rows from cross-fading when onChangeWallpaper calls
        // notifyItemChanged on every position.
        binding.verticalRvWallpaper.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.shared_layout_animation_fall_bottom
            )
            // Declares that adapter changes do not resize the RecyclerView itself, so appended
            // items do not force a full relayout of its parent.
            setHasFixedSize(true)
            layoutManager = mLayoutManager
        }
    }

    private fun setRecyclerViewScrollListener() {
        // The type check keeps the cast below from throwing.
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
        binding.verticalRvWallpaper.addOnScrollListener(recyclerViewLoadMoreScroll)
    }

    private fun setUpObservation() {
        // Both observers are bound to the view lifecycle, so they detach when the view is
        // destroyed. LiveData hands the latest stored value to each new observer, so a recreated
        // view receives the last list again.
        categoriesWallpaperDataViewModel.loadingStateCategoriesWallpaper.observe(viewLifecycleOwner) { state ->
            observeLoadingState(state)
        }
        categoriesWallpaperDataViewModel.dataViewModel.observe(
            viewLifecycleOwner
        ) { list ->
            observeDataList(list)
        }
    }

    private fun observeLoadingState(state: LoadingStateCategoriesWallpaper?) {
        // The subject is nullable, so a null state falls through to the else branch. ERROR and
        // LOADED_DATA_FAVORITE deliberately change nothing here.
        when (state) {
            LoadingStateCategoriesWallpaper.LOADING -> binding.flWaiting.visibility =
                View.VISIBLE

            LoadingStateCategoriesWallpaper.LOADED -> binding.flWaiting.visibility =
                View.INVISIBLE

            LoadingStateCategoriesWallpaper.LOADED_MORE -> handleMoreDataLoaded()
            LoadingStateCategoriesWallpaper.ERROR -> {}
            LoadingStateCategoriesWallpaper.LOADED_DATA_FAVORITE -> {}
            else -> {
                // Reached for null and for any state not listed above.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * A null list is ignored. Items are appended one by one without checking for duplicates, so
     * each emission adds to the rows already shown.
     */
    private fun observeDataList(list: List<VerticalModelWallpaper>?) {
        if (list != null) {
            for (wallpaper in list) {
                verticalWallpaperAdapter.addData(wallpaper)
            }
        }
    }

    /**
     * Lets the asynchronous setAdapter signal that the adapters are in place.
     */
    interface SetAdapterListener {

        fun setAdapterComplete()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The is check already guards the assignment, so the catch only handles a
            // ClassCastException raised some other way.
            if (context is WallpapersContracts.OnStartWallpaperSettingFragmentHandler) {
                onStartWallpaperSettingFragment = context
                Log.d("FragmentLifecycle", "onStartWallpaperSettingFragment interface successfully attached.")
            } else {
                Log.e("FragmentLifecycle", "Context does not implement onStartWallpaperSettingFragment interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("FragmentLifecycle", "Error attaching onStartWallpaperSettingFragment interface: ${e.message}")
        }
    }

    /**
     * Requires setAdapter to have assigned the adapter. The style is updated first so that every
     * rebind triggered below picks it up. Positions are those of verticalWallpaperAdapter alone,
     * not of the ConcatAdapter. With zero items the loop is skipped.
     */
    override fun onChangeWallpaper() {
        verticalWallpaperAdapter.updateFontTextStyle()
        val itemCount = verticalWallpaperAdapter.itemCount
        if (itemCount > 0) {
            for (index in 0 until itemCount) {
                verticalWallpaperAdapter.notifyItemChanged(index)
            }
        }
    }

}
