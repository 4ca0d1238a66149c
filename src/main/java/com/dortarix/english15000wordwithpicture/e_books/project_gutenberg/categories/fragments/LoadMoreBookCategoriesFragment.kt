/*
 * Shows the books of one category in a vertical list that fetches further pages as the user nears
 * its end. Once the view exists, an adapter is built off the main thread. When it is attached, the
 * layout manager and load-more scroll helper are set up, then network statuses are collected, and
 * the first status starts the category load and the view model observers. Scrolling calls
 * loadMoreData, which asks the activity-scoped view model for the next page, and each published
 * state drives the spinner, the loading flags and the adapter. The host's tab layout is hidden
 * when the view is created and shown again in onDestroy.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.categories.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.R
import com.google.android.apps.books.prrg.categories.viewmodel.CategorisedBooksState
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.categories.viewmodel.CategorisedBooksViewModel
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts.BookDetailViewModelSetupListener
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts.LanguageSelectionContext
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts.OnTabLayout
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding.FragmentLoadMoreBookCategoriesOfModuleProjectGutenbergBinding
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.NetworkObserver
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.adapters.BookCardAdapter
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.fragments.LanguagesFragment
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.system_configuration.utils.pulse
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadMoreBookCategoriesFragment : Fragment(){
    private lateinit var binding: FragmentLoadMoreBookCategoriesOfModuleProjectGutenbergBinding
    /**
     * Public so newInstance can set it; onCreate falls back to the "category" argument only while
     * it is still unset.
     */
    lateinit var category: String

    private var onTabLayout: OnTabLayout? = null
    private var bookDetailViewModelSetupListener: BookDetailViewModelSetupListener? = null
    /**
     * Scoped to the activity, so this instance, with its loaded pages and language, is shared with
     * other fragments of that activity and outlives this fragment's view.
     */
    private val categorisedBooksViewModel: CategorisedBooksViewModel by activityViewModels()

    private lateinit var recyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll
    private lateinit var mLayoutManager: RecyclerView.LayoutManager

    /**
     * Both flags are copied from every state in handleBookState and make loadMoreData return
     * early; isLoading is also set to true there at once, so repeated scroll callbacks during the
     * 3-second delay send no further requests.
     */
    private var isLoading: Boolean = false
    private var endReached: Boolean = false
    private lateinit var networkObserver: NetworkObserver
    private lateinit var bookCardAdapter: BookCardAdapter

    /**
     * These preferences, like the font fields below, are read once when the fragment instance is
     * constructed, so a later change applies only to a new instance.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground

    private var networkStatus: NetworkObserver.Status = NetworkObserver.Status.Unavailable
    private val modelFont = ModelFont.modes
    private var fontStyle: Int = AppPreferences.fontStyle
    private var fontSize: Float = AppPreferences.fontSize
    private var textColor: Int = AppPreferences.textColor
    private val fontBig: Float = 9.5f / 1000
    private val fontMedium: Float = 3.0F / 10000
    /**
     * Filled in onViewCreated; reading it earlier throws IllegalStateException from the notNull
     * delegate.
     */
    private var bestFrameSizeScreen by Delegates.notNull<Int>()

    private fun initAction() {
        // Removes this fragment in its own transaction and then pops the top back-stack entry;
        // popBackStack is asynchronous, so the pop runs after this handler returns.
        binding.imageButtonDismiss.setOnClickListener {
            binding.root.pulse()
            requireActivity().supportFragmentManager.beginTransaction()
                .remove(this)
                .commit()
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.imageButtonSelectedLanguage.setOnClickListener {
            // The sheet is told which screen opened it and is shown with the parent fragment
            // manager under a fixed tag.
            val dialog = LanguagesFragment.newInstance(LanguageSelectionContext.LOAD_MORE_FRAGMENT)
            dialog.show(parentFragmentManager, "DemoBottomSheetFragment")
        }

    }

    /**
     * Builds an empty adapter on the IO dispatcher, attaches it on the main thread, then calls
     * listener, so the rest of the list setup and all loading wait for the adapter. Both isAdded
     * checks stop the work if the fragment was detached meanwhile; then the listener never fires
     * and nothing is observed for this view. Using the view's lifecycle scope cancels the work
     * when the view is destroyed.
     */
    private fun initializeAdapter(listener: SetAdapterListener) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (!isAdded) return@withContext // Ensure the fragment is attached
                val context = requireContext()

                // Initialize the adapter
                bookCardAdapter = BookCardAdapter(
                    mContext = context,
                    dataList = arrayListOf(),
                    onBookCardClick = { book ->
                        bookDetailViewModelSetupListener?.onSetupBookDescriptionViewModelAndShowFragment(book.id.toString())
                    }
                )

                // Post the adapter to the main thread
                withContext(Dispatchers.Main) {
                    if (!isAdded) return@withContext // Re-check the fragment
                    binding.rvLoadMore.adapter = bookCardAdapter
                    listener.onAdapterSetupComplete() // Notify completion
                }
            }
        }
    }
   /**
    * Callback for initializeAdapter; onViewCreated passes one that continues the setup once the
    * adapter is attached.
    */
   interface SetAdapterListener {
        fun onAdapterSetupComplete()

    }


    /**
     * Called by the scroll helper near the list end. It marks loading at once, appends a loading
     * row through post, and asks the view model for the next page after a fixed 3000 ms delay on
     * the main looper; the resulting states reach handleBookState, which copies isLoading and
     * endReached back.
     */
    private fun loadMoreData() {
        if (isLoading || endReached) return
        isLoading = true
        binding.rvLoadMore.post(
            Runnable
            {
                bookCardAdapter.addLoadingView()
            }
        )
        Handler(Looper.getMainLooper()).postDelayed({
            categorisedBooksViewModel.loadNextItems()
        }, 3000)

    }

    /**
     * Removes the loading row added by loadMoreData and tells the scroll helper the pending load
     * has finished.
     */
    private fun onMoreDataLoaded() {
        bookCardAdapter.removeLoadingView()
        recyclerViewLoadMoreScroll.setLoaded()
    }

    private fun observeNetworkStatus() {
        // Observe network status changes while this view lives; a new view observes anew.
        viewLifecycleOwner.lifecycleScope.launch {
            var observing = false
            // Only the first status requests the category and adds the observers; later statuses
            // just update networkStatus.
            networkObserver.observe().collect { status ->
                networkStatus = status
                if (!observing) {
                    observing = true
                    observeViewModel(category)
                }
            }
        }

    }

    /**
     * Requests the first page of category, then observes state and language with the view's
     * lifecycle, so both observers go away with the view. It is called once per view, from
     * observeNetworkStatus; a second call would request the category again and add a second pair
     * of observers.
     */
    fun observeViewModel(category: String) {
        categorisedBooksViewModel.loadBookByCategory(category)

        categorisedBooksViewModel.state
            .observe(viewLifecycleOwner) {
                    state ->
                handleBookState(state)
            }

        categorisedBooksViewModel.language
            .observe(viewLifecycleOwner) {
                    language ->
                bookCardAdapter.resetData()

            }
    }

    /**
     * The first matching branch wins, in this order: loading, error, end reached, items. For
     * example, a state with isLoading true and an error set only shows the spinner, and a state
     * with neither error nor endReached hides it, removes the loading row and hands state.items to
     * the adapter.
     */
    private fun handleBookState(state: CategorisedBooksState) {
        isLoading = state.isLoading
        endReached = state.endReached

        when {
            state.isLoading -> {
                showLoading()
            }

            state.error != null -> {
                hideLoading()
            }

            state.endReached -> {
                hideLoading()
                endReached = true
            }

            else -> {
                hideLoading()
                onMoreDataLoaded()
                bookCardAdapter.addData(state.items)
            }
        }
    }

    private fun setFontColor() {
        binding.headerText.setTextColor(textColor)
    }
    private fun setFontSize(size: Float) {
        // The sp size is size × 0.0095 × bestFrameSizeScreen, so it scales with the frame; for
        // example, size 16 with a frame size of 1080 gives 16 × 0.0095 × 1080 = 164.16 sp.
        binding.headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * fontBig * bestFrameSizeScreen )
    }

    /**
     * A non-empty image name wins over the color; the color applies only without an image name and
     * when it is not -1, and with neither the layout's own background stays.
     */
    private fun setupBackground() {
        if (imageBackground != null && !imageBackground!!.isEmpty()) {

            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                imageName =  imageBackground!!,
                imageView = binding.ivBackGround
            )
        } else if (colorBackground != null && colorBackground != -1) {
            // Apply the color if no valid image is found or no cached image is loaded
            binding.clRoot.setBackgroundColor(colorBackground!!)
        }
    }

    private fun setupRecyclerViewLayoutManager() {

        // Kept in mLayoutManager because setupRecyclerViewScrollListener builds the scroll helper
        // from it.
        mLayoutManager = WrapContentLinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )

        binding.rvLoadMore.apply {
            layoutManager = mLayoutManager
            layoutAnimation =
                AnimationUtils.loadLayoutAnimation(context, R.anim.shared_layout_animation_fall_bottom)
            // With change animations off, a row updated in place is redrawn without the item
            // animator's cross-fade.
            if (itemAnimator is SimpleItemAnimator) {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }

            // Tells RecyclerView that adapter changes do not alter its own size, so inserts and
            // removals skip remeasuring the list itself.
            setHasFixedSize(true)
        }

    }

    /**
     * Must run after setupRecyclerViewLayoutManager, since it reads mLayoutManager; the helper is
     * built only from a LinearLayoutManager and is then registered on the list with loadMoreData
     * as its load-more action.
     */
    private fun setupRecyclerViewScrollListener() {
        // Cast mLayoutManager to LinearLayoutManager if applicable
        if (mLayoutManager is LinearLayoutManager) {
            recyclerViewLoadMoreScroll = RecyclerViewLoadMoreScroll(mLayoutManager as LinearLayoutManager)
        } else {
            Log.e("HomeFragment", "LayoutManager is not a LinearLayoutManager")
        }

        recyclerViewLoadMoreScroll.setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })

        // Add scroll listener to RecyclerView
        binding.rvLoadMore.addOnScrollListener(recyclerViewLoadMoreScroll)
    }

    private fun hideLoading() {
        binding.idLottieAnimationView.pauseAnimation()
        binding.idLottieAnimationView.visibility = View.GONE
        binding.flWaiting.visibility = View.GONE

    }

    /**
     * Counterpart of hideLoading; handleBookState is the only caller of both.
     */
    private fun showLoading() {
        binding.flWaiting.visibility = View.VISIBLE
        binding.idLottieAnimationView.visibility = View.VISIBLE
        binding.idLottieAnimationView.playAnimation()
    }

    /**
     * Keeps the host activity as OnTabLayout and BookDetailViewModelSetupListener when it
     * implements them; otherwise the field stays null and the matching ?. calls do nothing, so
     * there is no tab hiding or showing and no reaction to book clicks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            if (context is OnTabLayout) {
                onTabLayout = context
                Log.d("HomeFragment", "OnTabLayout interface successfully attached.")
            } else {
                Log.e("HomeFragment", "Context does not implement OnTabLayout interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("HomeFragment", "Error attaching OnTabLayout interface: ${e.message}")
        }

        try {
            if (context is BookDetailViewModelSetupListener) {
                bookDetailViewModelSetupListener = context
                Log.d("HomeFragment", "BookDetailViewModelSetupListener interface successfully attached.")
            } else {
                Log.e("HomeFragment", "Context does not implement BookDetailViewModelSetupListener interface.")
            }
        } catch (e: ClassCastException) {
            Log.e("HomeFragment", "Error attaching BookDetailViewModelSetupListener interface: ${e.message}")
        }
    }

    /**
     * requireArguments throws without arguments and !! throws without the key; newInstance sets
     * both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment recreated by the system takes its category back from its arguments.
        if (!::category.isInitialized) category = requireArguments().getString("category")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoadMoreBookCategoriesOfModuleProjectGutenbergBinding.inflate(inflater)


        return binding.root
    }

    /**
     * Runs in onDestroy, not onDestroyView, so the tabs stay hidden when only the view is torn
     * down, as when the fragment sits on the back stack.
     */
    override fun onDestroy() {
        super.onDestroy()
        onTabLayout?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before setFontSize, which multiplies by it.
        bestFrameSizeScreen = bestFrameSizeScreen(requireActivity())
        onTabLayout?.hide()
        setupBackground()
        setFontColor()
        setFontSize(fontSize)
        initAction()

        // The launch inside initializeAdapter suspends when it moves to the IO dispatcher, so
        // networkObserver, assigned just after this call, is ready before onAdapterSetupComplete
        // runs observeNetworkStatus.
        initializeAdapter(object : SetAdapterListener {
            override fun onAdapterSetupComplete() {
                setupRecyclerViewLayoutManager()
                // Setup scroll listener after layout manager is set up
                setupRecyclerViewScrollListener()
                // Observation starts once the adapter and scroll helper exist, which the first
                // status and the replayed view model values reach.
                observeNetworkStatus()
            }
        })

        // The observer needs the attached context.
        networkObserver = NetworkObserver(requireContext())
    }

    companion object {
        /**
         * category is set directly and also kept in the arguments, which a fragment recreated by
         * the system gets back.
         */
        fun newInstance(category: String): LoadMoreBookCategoriesFragment {
            return LoadMoreBookCategoriesFragment().also { fragment ->
                fragment.category =category
                // The key must match the "category" key that onCreate reads.
                fragment.arguments = Bundle().apply { putString("category", category) }
            }
        }

    }

}
