/*
 * Drives a book home screen: it inflates its view binding, styles the background and title from
 * ConfigDefaults values, and wires the search view, menu, clear and sort buttons. Search text and
 * sort choices go to a HomeViewModel shared with the host activity, along with the latest network
 * status that a collector keeps in connectionStatus. A second collector on the view state only
 * hides the loading overlay. binding must be set by onCreateView before H runs, because H and its
 * listeners reach every view through it.
 */
package com.google.android.apps.books.prrg.home.fragments

import adapters.HomeAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.annotation.Keep
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.webkit.internal.AAAL
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.e_books.common.reading_books.models.ModelFont
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
import com.google.android.apps.books.prrg.contracts.ProjectGutenbergContracts.BookDetailViewModelSetupListener
import com.google.android.apps.books.prrg.helpers.NetworkObserver
import com.google.android.apps.books.prrg.home.viewmodel.UserAction
import com.google.android.gms.internal.mlkit_common.FrameSize
import config.ConfigDefaults
import databinding.FragmentHomeBinding
import delegates.CloseFrameSizeDelegate
import images.ImageLoader
import kotlinx.coroutines.launch
import listeners.LoadMoreScrollListener
import viewmodels.HomeViewModel

class HomeFragment : Fragment() {




    lateinit var binding: FragmentHomeBinding

    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its state
     * outlives this fragment's view.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    private lateinit var adapter: HomeAdapter
    private lateinit var loadMoreScrollListener: LoadMoreScrollListener
    private lateinit var layoutManager: WrapContentLinearLayoutManager
    /**
     * True only after a text change that leaves the search field empty; a submit or a non-empty
     * edit sets it back to false.
     */
    var isPendingLoad : Boolean = false
    var isSearchExpanded: Boolean = false
    private lateinit var listAdapter: AAAL

    private var setupListener: BookDetailViewModelSetupListener? = null



    // Cấu hình Background
    private val coverUrl = ConfigDefaults.coverUrl()
    /**
     * Both background values are read once, when the fragment object is built, so later
     * ConfigDefaults changes reach only new instances.
     */
    private val backgroundColor = ConfigDefaults.backgroundColor()

    /**
     * Starts as Unavailable, so a search sent before the network collector's first emission
     * carries Unavailable.
     */
    private var connectionStatus: NetworkObserver.Status = NetworkObserver.Status.Unavailable

    private val languages = ModelFont.getFonts()

    init {
        ConfigDefaults.fontName()
    }

    // Cấu hình Font
    private val baseTextSize= ConfigDefaults.baseTextSize()

    // Cấu hình Text
    val textColor = ConfigDefaults.textColor()

    /**
     * Multiplied with baseTextSize and bestFrameSizeScreen in H; for example, base 16 and frame
     * size 1080 give 16 × 0.0095 × 1080 = 164.16 sp.
     */
    private val textScaleFactor =0.0095f

    /**
     * Reads and writes go through CloseFrameSizeDelegate; H assigns it from the screen before the
     * font size uses it.
     */
    var bestFrameSizeScreen: Int by CloseFrameSizeDelegate()


    // Callback invoked once the adapter has been set
    @Keep
    interface SetAdapterListener {
        fun setAdapterComplete()
    }

    /**
     * Inflates without attaching to container because the fragment framework adds the returned
     * root itself; this is where binding is set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Must run after onCreateView because every step reads binding; it styles the views first,
     * then installs the listeners and starts the two collectors.
     */
    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun H(view: View) {

        bestFrameSizeScreen = FrameSize.ofScreen(requireContext())



        // 1. Background Handling
        // The background color takes precedence over the cover image
        if (backgroundColor != null && backgroundColor != -1) {
            binding.contentLayout.setBackgroundColor(backgroundColor)
        }
        else if (!coverUrl.isNullOrEmpty()) {
            // Chỉ load ảnh nếu có URL
            ImageLoader.load(coverUrl, binding.coverImage)
        }

        // 2. Text Color Handling
        binding.titleView.setTextColor(textColor)

        // 3. Responsive Font Size
        // Công thức: BaseSize * Factor * bestFrameSizeScreen
        val finalFontSize = baseTextSize * textScaleFactor * bestFrameSizeScreen
        // COMPLEX_UNIT_SP means the user's system font scale is applied on top of the computed
        // value.
        binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, finalFontSize)








        // Acts only while the bottom bar is hidden: it reveals the bar and sort button and hides
        // the menu button, so a repeat tap waits until something shows the menu button again.
        binding.menuButton.setOnClickListener {
            if (binding.bottomBar.visibility == View.GONE) {
                binding.bottomBar.visibility = View.VISIBLE
                binding.sortButton.visibility = View.VISIBLE



                binding.menuButton.visibility = View.GONE
            }
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query is sent as an empty string, and every submit clears isPendingLoad.
                val querySearch = query ?: ""
                isPendingLoad = false
                // Runs in the fragment's lifecycleScope, not the view's, and reads
                // connectionStatus at the moment of submit.
                lifecycleScope.launch {
                    viewModel.processUserAction(
                        UserAction.TextFieldInput(querySearch,connectionStatus)
                    )

                }

                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                val querySearch = newText ?: "" // Treat null as an empty string
                // Deleting the last letter gives "" and sets this to true, while typing "a" sets
                // it to false; every change, empty or not, is still sent to the view model.
                isPendingLoad = if (querySearch.isNotEmpty()) false else true
                lifecycleScope.launch {
                    viewModel.processUserAction(
                        UserAction.TextFieldInput(querySearch,connectionStatus)
                    )
                }
                return true // We've handled the text change
            }
        })


        binding.clearButton.setOnClickListener {
            // With submit false, onQueryTextSubmit is not called, but clearing a non-empty query
            // still goes through onQueryTextChange above and sends an empty TextFieldInput.
            binding.searchView.setQuery("",false)
            // Returns to the collapsed state, which reverses what menuButton's click did to the
            // menu and sort buttons.
            if (binding.searchView.visibility == View.VISIBLE) {
                binding.searchView.visibility = View.GONE
                binding.menuButton.visibility = View.VISIBLE
                binding.sortButton.visibility = View.GONE
            }


        }

        binding.sortButton.setOnClickListener{
            showPopupMenu(it)
        }

        // Theo dõi trạng thái kết nối mạng và log ra
        viewLifecycleOwner.lifecycleScope.launch {
            // Keeps connectionStatus current for later search and sort requests; the collector
            // stops when the view lifecycle ends.
            viewModel.networkStatus.collect { status ->
                connectionStatus = status
                Log.d("HomeFragment", "Network status: $status")
            }
        }

        listAdapter = AAAL(requireActivity(), 18)

        // Observe the view state
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission hides the loading overlay whatever its content; the state itself is
            // only logged.
            viewModel.viewState.collect { viewState ->
                Log.d("HomeFragment", "View state: $viewState") // Debugging
                hideLoadingAnimation()
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keep a reference to the parent if it implements the listener
        try {
            // The is-check performs the cast, so setupListener is set only when the host
            // implements the listener and otherwise stays null.
            if (context is BookDetailViewModelSetupListener) {
                setupListener = context
            }
        } catch (e: ClassCastException) {
            e.message
        }
    }
    /**
     * Called on every view state emission, so repeat calls while the overlay is already hidden
     * just set GONE again.
     */
    private fun hideLoadingAnimation() {
        binding.loadingAnimation.b()
        binding.loadingAnimation.visibility = View.GONE
        binding.loadingFrame.visibility = View.GONE
    }

    private fun showPopupMenu(view: View?) {
        if (view == null) return
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.inflate(R.menu.home_drop_down_items)
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.nav_confirm) {
                adapter.submitList(emptyList()) // Clear current UI
                adapter.notifyDataSetChanged()
                viewModel.getList(isSelectedOrdered = true)
                viewModel.loadMore()
                viewModel.loadSearchBooks(binding.searchView.query?.toString() ?: "", connectionStatus)
                true
            } else if (item.itemId == R.id.nav_cancel) {
                adapter.submitList(emptyList()) // Clear current UI
                adapter.notifyDataSetChanged()
                viewModel.loadMore()
                viewModel.loadSearchBooks(binding.searchView.query?.toString() ?: "", connectionStatus)
                true
            } else {
                // Returning false marks any other item as not handled.
                false
            }
        }
        popupMenu.show()
    }
}
