/*
 * Shows the Project Gutenberg catalogue as a vertical card list with a search bar, a language
 * picker and paging as the user nears the end of the list. The fragment reads state from the
 * activity-scoped HomeViewModel through LiveData and sends input back through onAction,
 * reloadItems and loadNextItems. On view creation it styles the header from stored preferences and
 * builds the adapter off the main thread. It then installs the layout manager and scroll listener
 * before asking for the first page. ViewModel observers are registered only after the network
 * observer emits its first status, which is later attached to each search query.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.fragments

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
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.e_books.common.project_gutenberg.helpers.book.BookLanguage
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.R
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api.models.Book
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding.FragmentHomeOfModuleProjectGutenbergBinding
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.NetworkObserver
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.adapters.BookCardAdapter
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.viewmodel.AllBooksState
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.viewmodel.HomeViewModel
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.viewmodel.SearchBarState
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.viewmodel.UserAction
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.custom_function.SetImageViewWallpaper
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.dortarix.english15000wordwithpicture.system_configuration.shared_preference.AppPreferences
import com.dortarix.english15000wordwithpicture.system_configuration.utils.OnLoadMoreListener
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
import com.dortarix.english15000wordwithpicture.system_configuration.utils.bestFrameSizeScreen
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : Fragment() {

    interface SetAdapterListener {
        fun setAdapterComplete()
    }

    /**
     * Host activity callback that opens a book's detail screen; it stays null when the host does
     * not implement the contract, and the card callback then does nothing.
     */
    private var bookDetailViewModelSetupListener :
        ProjectGutenbergContracts.BookDetailViewModelSetupListener? = null
    /**
     * Keeps the host as the detail listener only when it implements the contract; otherwise it
     * logs and leaves the listener null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {

            if (context is ProjectGutenbergContracts.BookDetailViewModelSetupListener) {
                bookDetailViewModelSetupListener = context
                Log.d(TAG, "BookDetailViewModelSetupListener interface successfully attached.")
            } else {
                Log.e(TAG, "Context does not implement BookDetailViewModelSetupListener interface.")
            }

        } catch (e: ClassCastException) {
            Log.e(TAG, "Error attaching BookDetailViewModelSetupListener interface: ${e.message}")
        }
    }

    /**
     * Shared with the host activity and its other fragments, so catalogue and search state outlive
     * this fragment's view.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Starts as Unavailable and is overwritten by every emission of the network observer; each
     * search keystroke sends the value current at that moment.
     */
    var networkStatus: NetworkObserver.Status = NetworkObserver.Status.Unavailable

    private var _binding: FragmentHomeOfModuleProjectGutenbergBinding? = null
    /**
     * Valid only between onCreateView and the view's destruction; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Must be assigned before setFontSize runs, which is why onViewCreated sets it first; reading
     * it earlier throws.
     */
    private var bestFrameSizeScreen: Int by Delegates.notNull()

    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var recyclerViewLoadMoreScroll: RecyclerViewLoadMoreScroll

    private lateinit var bookCardAdapter: BookCardAdapter

    private lateinit var networkObserver: NetworkObserver

    /**
     * These preference values are read once, when the fragment instance is constructed, so later
     * preference changes show only in a new instance.
     */
    private val imageBackground = AppPreferences.imageBackground
    private val colorBackground = AppPreferences.colorBackground
    private val modelFont = ModelFont.modes

    private var fontStyle = AppPreferences.fontStyle
    private var fontSize = AppPreferences.fontSize
    private var textColor = AppPreferences.textColor

    /**
     * Scale factor for the header size: the stored font size times this factor times the screen
     * frame size gives sp.
     */
    private val fontBig = 0.0095f
    private val fontMedium = 0.0003f

    /**
     * Mirrors the ViewModel's loading and end flags so loadMoreData can refuse duplicate or
     * pointless page requests.
     */
    private var isLoading: Boolean = false
    private var endReached: Boolean = false


    companion object {

        const val TAG = "HomeFragment"

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = FragmentHomeOfModuleProjectGutenbergBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header styling calls below need this value, so it is computed before them.
        bestFrameSizeScreen = requireActivity().bestFrameSizeScreen()

        setupBackground()

        setFontColor()

        setFontStyle()

        setFontSize(fontSize)

        initAction()

        // The adapter is built asynchronously, so the layout manager, scroll listener and first
        // page load wait for this callback.
        setAdapter(object : SetAdapterListener {
            override fun setAdapterComplete() {
                setupRecyclerViewLayoutManager()

                setRecyclerViewScrollListener()

                loadBooks()
            }
        })

        networkObserver = NetworkObserver(requireContext())
        observeNetworkStatus()
    }

    /**
     * Collection runs in the view lifecycle scope and stops when the view is destroyed. The flag
     * makes observeViewModel run once per collection, while later emissions only refresh
     * networkStatus.
     */
    private fun observeNetworkStatus() {
        viewLifecycleOwner.lifecycleScope.launch {
            var observing = false
            networkObserver.observe().collect { status ->
                networkStatus = status
                if (!observing) {
                    observing = true
                    observeViewModel()
                }
            }
        }
    }

    private fun observeViewModel() {
        // searchBarState gets two observers, so each emission updates the bar's visibility and may
        // also replace the list contents.
        homeViewModel.allBooksState.observe(viewLifecycleOwner, ::onBooksStateChanged)

        // HomeViewModel's Search bar State
        homeViewModel.searchBarState.observe(viewLifecycleOwner, ::onSearchBarStateChanged)

        // HomeViewModel's SearchResults State
        homeViewModel.searchBarState.observe(viewLifecycleOwner, ::onSearchResultsChanged)
        homeViewModel.language.observe(viewLifecycleOwner) { language -> onLanguageChanged(language) }
    }

    private fun initAction() {
        // Makes the search row visible and fades it in over 300 ms before telling the ViewModel
        // the search icon was tapped.
        binding.imageButtonSearch.setOnClickListener {
            binding.llSearch.visibility = View.VISIBLE
            binding.llSearch.animate().alpha(1.0f).setDuration(300).start()
            homeViewModel.onAction(UserAction.SearchIconClicked)
        }

        binding.searchEditText.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke is forwarded, and a null query becomes an empty string, paired
                // with the latest network status.
                homeViewModel.onAction(UserAction.TextFieldInput(newText.orEmpty(), networkStatus))
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {

                // Returning false leaves submit handling to the SearchView itself; searching is
                // driven only by text changes.
                return false
            }
        })

        binding.imbCloseSearch.setOnClickListener {
            // The row is hidden only in the fade-out's end action, so it stays visible for the
            // whole 300 ms animation.
            binding.llSearch.animate().alpha(0.0f).setDuration(300)
                .withEndAction(::hideSearchBar).start()
            // The search results go before the catalogue's first page is loaded again.
            bookCardAdapter.resetData()
            homeViewModel.onAction(UserAction.CloseIconClicked)
        }

        binding.imageButtonSelectedLanguage.setOnClickListener {
            // Tells the language bottom sheet that the home screen opened it.
            val contextCallingDialog =
                ProjectGutenbergContracts.LanguageSelectionContext.HOME_FRAGMENT
            LanguagesFragment.newInstance(contextCallingDialog)
                .show(parentFragmentManager, "DemoBottomSheetFragment")
        }
    }

    private fun onSearchBarStateChanged(state: SearchBarState) {
        binding.searchEditText.visibility = if (state.isSearchBarVisible) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (state.isSearching) View.VISIBLE else View.GONE
    }

    private fun onSearchResultsChanged(state: SearchBarState) {
        // Results are applied only when the bar is open and no search is running. The list is then
        // cleared and filled with the results, so they replace the catalogue rather than being
        // added to it.
        if (!state.isSearchBarVisible || state.isSearching) return
        val productViewModels = state.searchResults
        bookCardAdapter.resetData()
        bookCardAdapter.addData(productViewModels)
    }

    private fun onLanguageChanged(language: BookLanguage) {
        // The header shows the enum constant's name, and the list is emptied so the catalogue can
        // be refilled for the new language.
        binding.headerText.text = language.name
        bookCardAdapter.resetData()
    } private fun loadBooks() = homeViewModel.reloadItems()

    /**
     * Branch order sets precedence. With isLoading true, only the spinner shows, even if an error
     * is set. An error beats endReached. Items are passed to the adapter only when there is no
     * loading, no error and no end. For example, isLoading=false, error=null, endReached=true
     * clears the loading row but adds no items.
     */
    private fun handleBookState(state: AllBooksState) {
        isLoading = state.isLoading
        endReached = state.endReached
        when {
            // loading in progress
            state.isLoading -> showLoading()
            // error occurs in loading
            state.error != null -> {
                hideLoading()
                onMoreDataLoaded()
            }
            // reached the end of the list
            state.endReached -> {
                hideLoading()
                onMoreDataLoaded()
                endReached = true
            }
            // show books
            else -> {
                hideLoading()
                onMoreDataLoaded()
                bookCardAdapter.addData(state.items)
            }
        }
    }

    private fun onBooksStateChanged(state: AllBooksState) = handleBookState(state)

    /**
     * Setting isLoading at once blocks repeated scroll callbacks during the 3-second wait from
     * queueing more requests. The loading row is posted so the adapter is not changed inside the
     * current scroll pass. The next page is then requested after the delay.
     */
    private fun loadMoreData() {
        if (!isLoading && !endReached){
            isLoading = true
            binding.rvHome.post { bookCardAdapter.addLoadingView() }
            Handler(Looper.getMainLooper()).postDelayed({
                homeViewModel.loadNextItems()
            }, 3000)
        }
    }

    /**
     * The adapter starts with an empty list. The isAdded checks stop requireContext and binding
     * from being used after the fragment has detached while the coroutine ran. The card callback
     * passes the book id as a string to the host listener.
     */
    private fun setAdapter(listener: SetAdapterListener) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { // Perform heavy work on background thread

                if (!isAdded) return@withContext
                val context = requireContext()
                bookCardAdapter = BookCardAdapter(context, ArrayList<Book?>()) { bookModel ->
                    bookDetailViewModelSetupListener?.onSetupBookDescriptionViewModelAndShowFragment(
                        bookModel.id.toString()
                    )
                }

                withContext(Dispatchers.Main) { // Switch to main thread for UI updates
                    if (!isAdded) return@withContext
                    binding.rvHome.adapter = bookCardAdapter
                    listener.setAdapterComplete()
                }
            }
        }
    }


    private fun setupRecyclerViewLayoutManager() {

        // Vertical and not reversed, so newest pages are appended at the bottom where the
        // load-more scroll detection looks.
        mLayoutManager = WrapContentLinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvHome.apply {
            layoutManager = mLayoutManager
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context, R.anim.shared_layout_animation_fall_bottom
            )
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            // Declares that adapter changes do not resize the RecyclerView itself, which lets it
            // skip a full relayout on updates.
            setHasFixedSize(true)
        }
    }

    private fun setRecyclerViewScrollListener() {

        if (mLayoutManager is LinearLayoutManager) {
            recyclerViewLoadMoreScroll =
                RecyclerViewLoadMoreScroll(mLayoutManager as LinearLayoutManager)
        } else {
            Log.e(TAG, "LayoutManager is not a LinearLayoutManager")
        }

        // Near the end of the list the scroll helper calls loadMoreData, which applies its own
        // loading and end guards.
        recyclerViewLoadMoreScroll.setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreData()
            }
        })

        binding.rvHome.addOnScrollListener(recyclerViewLoadMoreScroll)
    }

    private fun showLoading(){
        // A full-frame waiting overlay with a Lottie animation, shown while the ViewModel reports
        // loading.
        binding.flWaiting.visibility = View.VISIBLE
        binding.idLottieAnimationView.apply {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    private fun hideLoading(){
        binding.idLottieAnimationView.apply {
            pauseAnimation()
            visibility = View.GONE
        }
        binding.flWaiting.visibility = View.GONE
    }

    private fun setFontColor() = binding.headerText.setTextColor(textColor)

    private fun setupBackground() {
        // A stored color wins over an image. A color of -1 counts as no color, and if there is
        // neither color nor image the layout's default background stays.
        if (colorBackground != null && colorBackground != -1) {
            binding.clRoot.setBackgroundColor(colorBackground)
        } else if (!imageBackground.isNullOrEmpty()) {
            SetImageViewWallpaper.sharedInstance.setImageViewWallpaper(
                imageBackground, binding.ivBackGround
            )
        }
    }

    /**
     * For example, a stored size of 2 on a frame size of 1000 gives 2 × 0.0095 × 1000 = 19 sp.
     */
    private fun setFontSize(fontSize: Float) {
        binding.headerText.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, fontSize * fontBig * bestFrameSizeScreen
        )
    }

    private fun setFontStyle() {

        // fontStyle is used as an index into the list returned by ModelFont.modes.
        val fontResId = modelFont[fontStyle].raw
        // Loads the font resource for the chosen style and applies it to the header only.
        val typeface = ResourcesCompat.getFont(requireContext(), fontResId)
        binding.headerText.typeface = typeface
    }

    private fun hideSearchBar() {
        binding.llSearch.visibility = View.GONE
    }

    /**
     * Removes the adapter's loading row and clears the scroll helper's loading flag so the next
     * page can be requested.
     */
    private fun onMoreDataLoaded() {
        bookCardAdapter.removeLoadingView()
        recyclerViewLoadMoreScroll.setLoaded()
    }
}
