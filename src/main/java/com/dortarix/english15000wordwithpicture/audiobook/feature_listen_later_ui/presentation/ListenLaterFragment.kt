/*
 * The listen-later list: the books put on it from their details, with their count, a sort button, a
 * row's options to take it off and a tap to open its details.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model.ListenLaterItemDomainModel
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.databinding.FragmentListenLaterLayoutBinding
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.databinding.LayoutListenLaterItemBinding
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.domain.Started
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.domain.Success
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.presentation.recyclerView.ItemClickedListener
import com.dortarix.english15000wordwithpicture.feature.book_details.presentation.BookDetailsFragment

/**
 * Shows the list from ListenLaterViewModel.requestStatus. Sort and removal taps go to the view
 * model, and opening details or going back goes through the fragment manager.
 */
class ListenLaterFragment : Fragment() {
    /**
     * Set in onCreateView, so touching it before then throws.
     */
    private lateinit var binding: FragmentListenLaterLayoutBinding
    /**
     * Scoped to this fragment, so the list and the sort order survive a configuration change.
     */
    private val viewModel: ListenLaterViewModel by viewModels()

    private inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {
        // Every new list redraws all rows, because there is no per-item diffing.
        var books: List<ListenLaterItemDomainModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        inner class ViewHolder(val binding: LayoutListenLaterItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutListenLaterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = books.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val book = books[position]
            // The layout's adapters read book, so setting it fills the cover, title, author and
            // duration.
            holder.binding.book = book
            // The listener gets the identifier from the row's book. The details screen replaces
            // this fragment in the same container and goes on the back stack, so back returns
            // here.
            holder.binding.clickListener = ItemClickedListener { id ->
                parentFragmentManager.beginTransaction()
                    .replace(this@ListenLaterFragment.id, BookDetailsFragment.newInstance(id, book.title))
                    .addToBackStack(null).commit()
            }
            // Removal goes through the view model, which deletes the book and then reloads, so the
            // row disappears when the new list arrives.
            holder.binding.ListenLaterItemOptions.setOnClickListener { viewModel.remove(book.identifier) }
            // Applies the new book now rather than on the next frame, so a recycled row does not
            // keep showing its previous book.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentListenLaterLayoutBinding.inflate(inflater, container, false)
        // Lets the layout's bindings observe LiveData only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val adapter = Adapter()
        binding.recyclerViewBooks.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewBooks.adapter = adapter
        // Started and Empty both give an empty list, since only Success carries books.
        viewModel.requestStatus.observe(viewLifecycleOwner) { status ->
            val books = (status as? Success)?.list.orEmpty()
            adapter.books = books
            // While Started, the progress bar shows and the no-data text stays hidden. For Empty,
            // the progress bar is gone, the no-data text shows and the count is the plural for 0.
            binding.loadingProgressbar.visibility = if (status == Started) View.VISIBLE else View.GONE
            binding.noData.visibility = if (status != Started && books.isEmpty()) View.VISIBLE else View.GONE
            binding.bookStatsCount.text = resources.getQuantityString(R.plurals.audiobook_book_count, books.size, books.size)
        }
        // Each tap moves to the next sort order and reloads the list.
        binding.sortList.setOnClickListener { viewModel.nextSortOrder() }
        binding.toolbarBackArrow.setOnClickListener { parentFragmentManager.popBackStack() }
        return binding.root
    }
}
