/*
 * Shows a list of featured categories in a fragment whose view binding exists only from
 * onCreateView to onDestroyView, and getBinding throws outside that window. When the view is
 * created it paints the background from stored preferences, attaches a skeleton adapter and starts
 * adapter setup in the view lifecycle scope. A swipe to refresh goes through refreshData. It turns
 * on the loading views with showLoading, empties the list, resets the shared view model's
 * categories state, reloads in a coroutine, and then hideLoading turns the loading views off. The
 * private loading flag pairs showLoading with hideLoading, so a repeated call to either does
 * nothing.
 */
package com.google.android.material.theme.hub.presentation.screens.feared.youtube_categories_list_data.fragments

import adapters.FeaturedYoutubeCategoriesListDataAdapter
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import databinding.FeaturedCategoriesBinding
import images.ImageLoader
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll as LoadMoreScrollListener
import skeleton.SkeletonAdapter
import states.IdleState
import viewmodel.FeaturedYoutubeViewModel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedYoutubeChannelsListDataFragmentHandler
import com.google.android.youtube.common.contracts.YouTubeContracts.TabLayoutContract
import com.google.android.youtube.common.contracts.YouTubeContracts.TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler

import kotlinx.coroutines.launch

class FeaturedCategoriesListDataFragment : Fragment() {

    /**
     * Null before onCreateView and after onDestroyView; reading it through getBinding makes a
     * stale access fail with a clear error instead of touching a dead view.
     */
    private var binding: FeaturedCategoriesBinding? = null

    lateinit var featuredYoutubeCategoriesListDataAdapter: FeaturedYoutubeCategoriesListDataAdapter
    var loadMoreScrollListener: LoadMoreScrollListener? = null
    var layoutManager: WrapContentLinearLayoutManager? = null
    val logTag = "FeaturedYoutubeCategoriesListDataFragment"
    var tabPagerHandler: TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler? = null
    var featuredChannelsHandler: FeaturedYoutubeChannelsListDataFragmentHandler? = null
    var tabLayoutContract: TabLayoutContract? = null

    var pageNumber = 0
    var isLoadingMore = false
    var isPaused = false
    lateinit var skeletonAdapter: SkeletonAdapter
    var layoutHelper: ItemDecoration? = null

    private var loading = false

    private val categories = ArrayList<Any>()

    /**
     * Read once when the fragment is constructed, so a preference changed later only shows in a
     * new fragment instance; the same holds for backgroundColor.
     */
    private val imageUrl: String? = AppPreferences.imageBackground

    private val backgroundColor: Int? = AppPreferences.colorBackground

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for this view
     * model shares this instance and its categoriesState.
     */
    private val viewModel: FeaturedYoutubeViewModel by activityViewModels()

    @Keep
    interface SetAdapterListener {
        fun setAdapterComplete()
    }

    /**
     * Helpers in the companion take the fragment as an argument and can still reach its private
     * members, such as loading and viewModel.
     */
    companion object {
        private fun hideLoading(fragment: FeaturedCategoriesListDataFragment) {
            // Does nothing unless showLoading set the flag, so a second call, or a call when no
            // loading was shown, leaves the views alone.
            if (!fragment.loading) return
            fragment.loading = false

            val binding = fragment.getBinding()
            binding.lottieAnimationView.apply {
                // The animation is cancelled before hiding it, the reverse of the order in
                // showLoading.
                cancelAnimation()
                visibility = View.GONE
            }

            binding.shimmerLayout.apply {
                visibility = View.GONE
                stopShimmer()
            }

            binding.skeletonRecyclerView.visibility = View.GONE
        }


        private fun refreshData(fragment: FeaturedCategoriesListDataFragment) {
            fragment.showLoading()
            fragment.categories.clear()
            fragment.featuredYoutubeCategoriesListDataAdapter.items.clear()
            fragment.featuredYoutubeCategoriesListDataAdapter.notifyDataSetChanged()
            // Resetting to IdleState before the reload means the reload starts from the idle value
            // rather than from the previous result.
            fragment.viewModel.categoriesState.value = IdleState
            fragment.viewModel.categoriesState.value = IdleState
            // The page is read again as on the first load, and the loading state goes once it is
            // shown.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                CategoriesSetAdapterListener(fragment).load()
                // Runs only after load returns, so the skeleton stays visible for the whole
                // reload; the coroutine belongs to the view lifecycle and is cancelled when the
                // view is destroyed.
                hideLoading(fragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Lets the window lay out past the screen edges only while this fragment is resumed;
        // onPause clears the flag so the flag does not stay set after the fragment pauses.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

            // The swipe listener clears isRefreshing here; refreshData shows the skeleton as the
            // loading indicator.
            getBinding().swipeRefreshLayout.setOnRefreshListener {
                refreshData(this@FeaturedCategoriesListDataFragment)
                getBinding().swipeRefreshLayout.isRefreshing = false
            }

        // A stored colour wins, and -1 counts as no colour; only then is the stored image URL
        // loaded, and an empty URL loads nothing. Example: colour null and a non-empty URL loads
        // the image into imageView.
        backgroundColor.let {
            if (it != null && it != -1) {
                getBinding().contentLayout.setBackgroundColor(it)
            } else {
                imageUrl?.let { url ->
                    if (url.isNotEmpty()) {
                        ImageLoader.loadImage(url, getBinding().imageView)
                    }
                }
            }
        }
        // The skeleton list gets its adapter up front, so showLoading only has to make it visible.
        skeletonAdapter = SkeletonAdapter()
        getBinding().skeletonRecyclerView.adapter = skeletonAdapter


        val setAdapterListener = CategoriesSetAdapterListener(this@FeaturedCategoriesListDataFragment)

        viewLifecycleOwner.lifecycleScope.launch {
            setAdapterListener.setAdapterComplete()
        }

    }


    private fun getBinding(): FeaturedCategoriesBinding = binding ?: error(
        "Binding is accessed before view is created.")


    fun showLoading() {
        // A second call while loading is already true returns at once, so startShimmer and
        // playAnimation run once per load.
        if (loading) return
        loading = true

        val binding = getBinding()
        binding.shimmerLayout.apply {
            visibility = View.VISIBLE
            startShimmer()
        }

        binding.skeletonRecyclerView.visibility = View.VISIBLE

        binding.lottieAnimationView.apply {
            playAnimation()
            visibility = View.VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Each cast has its own try, so a host that lacks one interface still gets the others
            // set; a failed cast leaves that field null.
            featuredChannelsHandler = context as FeaturedYoutubeChannelsListDataFragmentHandler
        } catch (e: ClassCastException) {
            e.message
        }
        try {
            tabPagerHandler = context as TabPagerYoutubeVideosFromChannelsAndPlaylistFragmentHandler

        } catch (e: ClassCastException) {
            e.message
        }
        try {
            tabLayoutContract = context as TabLayoutContract
        } catch (e: ClassCastException) {
            e.message

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FeaturedCategoriesBinding.inflate(inflater, container, false)
        return getBinding().root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be released while the fragment
        // instance itself lives on.
        binding = null
    }

}
