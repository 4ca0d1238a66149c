/*
 * The audiobook list: the archive's LibriVox books in rows, pull to refresh, a search in the toolbar
 * and a drawer that opens the listen-later list and my books. A row opens the book's details.
 */
package com.dortarix.english15000wordwithpicture.feature_book.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.presentation.ListenLaterFragment
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.presentation.MyBooksFragment
import com.dortarix.english15000wordwithpicture.feature.book_details.presentation.BookDetailsFragment
import com.dortarix.english15000wordwithpicture.feature_book.databinding.FragmentAudiobookListBinding
import com.dortarix.english15000wordwithpicture.feature_book.presentation.recyclerView.adapter.AudioBookItemClickedListener
import com.dortarix.english15000wordwithpicture.feature_book.presentation.recyclerView.adapter.AudioBookListAdapter
import com.dortarix.english15000wordwithpicture.feature_book.presentation.viewModel.AudioBookListViewModel

class AudioBookListFragment : Fragment() {
    /**
     * Set in onCreateView before any listener or observer is registered, so none of them can read
     * it unassigned.
     */
    private lateinit var binding: FragmentAudiobookListBinding
    /**
     * Scoped to this fragment, so the instance and its lists outlive a rotation.
     */
    private val viewModel: AudioBookListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAudiobookListBinding.inflate(inflater, container, false)
        // Ties the layout's LiveData bindings to the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.audioBookListViewModel = viewModel

        // A tapped row opens the details screen with that book's identifier and title.
        val adapter = AudioBookListAdapter(AudioBookItemClickedListener { book ->
            open(BookDetailsFragment.newInstance(book.identifier, book.title))
        })
        binding.recyclerViewBooks.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewBooks.adapter = adapter
        // An empty list shows one of two placeholders chosen by networkError: empty with an error
        // shows no connection, empty without one shows no search results, and a non-empty list
        // hides both.
        viewModel.audioBooks.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            binding.searchNoData.visibility = if (it.isEmpty() && viewModel.networkError.value != true) View.VISIBLE else View.GONE
            binding.networkNoConnection.visibility = if (it.isEmpty() && viewModel.networkError.value == true) View.VISIBLE else View.GONE
        }
        // The end of any load also stops the swipe spinner, whether the load came from a swipe or
        // from the first fetch.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.loadingProgressbar.visibility = if (it) View.VISIBLE else View.GONE
            if (!it) binding.swipeBookRefresh.isRefreshing = false
        }
        binding.swipeBookRefresh.setOnRefreshListener { viewModel.loadBooks() }

        binding.toolbarBookSearch.setOnClickListener { showSearch(true) }
        // Filters the list the view model already holds; no request goes out.
        binding.ivSearch.setOnClickListener { viewModel.search(binding.etToolbarSearch.text.toString()) }
        // Clearing the text and calling search with an empty string restores the full list before
        // the search bar is hidden.
        binding.ivSearchCancel.setOnClickListener {
            binding.etToolbarSearch.setText("")
            viewModel.search("")
            showSearch(false)
        }
        binding.toolbarNavHamburger.setOnClickListener { binding.drawerLayout.openDrawer(binding.navView) }
        // Returning true marks the item as selected; an item matching neither ID only closes the
        // drawer.
        binding.navView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout.closeDrawer(binding.navView)
            when (item.itemId) {
                R.id.nav_listen_later -> open(ListenLaterFragment())
                R.id.nav_my_books -> open(MyBooksFragment())
            }
            true
        }
        // Fetches only when there is no saved state, so a rotation starts no new request;
        // audioBooks hands its last list to the new observer.
        if (savedInstanceState == null) viewModel.loadBooks()
        return binding.root
    }

    /**
     * Exactly one of the two toolbar sides is visible at any time.
     */
    private fun showSearch(show: Boolean) {
        binding.toolbarSide1.visibility = if (show) View.GONE else View.VISIBLE
        binding.toolbarSide2.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun open(fragment: Fragment) {
        // Replaces whatever sits in this fragment's own container ID and adds the change to the
        // back stack, so Back returns to the list.
        parentFragmentManager.beginTransaction().replace(id, fragment).addToBackStack(null).commit()
    }
}
