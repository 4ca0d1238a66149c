/*
 * My books: the books with downloaded tracks, each with its downloaded chapter count; a tap opens
 * its details (which play the downloaded files) and a row's options take it off the device.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.data.model.LocalBookDomainModel
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.presentation.recyclerView.ItemClickedListener
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.presentation.recyclerView.LocalBookItemViewHolder
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.presentation.viewModel.MyBooksViewModel
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils.Started
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils.Success
import com.dortarix.english15000wordwithpicture.common.base.network.ArchiveUtils
import com.dortarix.english15000wordwithpicture.feature.book_details.presentation.BookDetailsFragment
import java.io.File

/**
 * Builds its view in code as a list of downloaded books with an empty-state text laid over it,
 * both driven by MyBooksViewModel.requestStatus.
 */
class MyBooksFragment : Fragment() {
    /**
     * The factory runs on the first access of viewModel, which happens in onCreateView, so
     * requireContext has a context by then. The view model gets the folder under filesDir that
     * getLocalSavePath names for an empty argument.
     */
    private val viewModel: MyBooksViewModel by viewModels {
        viewModelFactory { initializer { MyBooksViewModel(File(requireContext().filesDir, ArchiveUtils.getLocalSavePath(""))) } }
    }

    private inner class Adapter : RecyclerView.Adapter<LocalBookItemViewHolder>() {
        /**
         * Every new list redraws all rows.
         */
        var books: List<LocalBookDomainModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LocalBookItemViewHolder.from(parent)

        override fun getItemCount() = books.size

        override fun onBindViewHolder(holder: LocalBookItemViewHolder, position: Int) {
            val book = books[position]
            // A tap opens the book's details in this fragment's container and adds them to the
            // back stack, so back returns to this list.
            holder.bind(book, ItemClickedListener { id ->
                parentFragmentManager.beginTransaction()
                    .replace(this@MyBooksFragment.id, BookDetailsFragment.newInstance(id, book.bookTitle))
                    .addToBackStack(null).commit()
            })
            // The row's options view deletes the book through the view model.
            holder.buttonViewOptions.setOnClickListener { viewModel.delete(book.bookIdentifier) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = Adapter()
        val list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // It is added after the list in the FrameLayout, so when visible it draws on top of the
        // list.
        val empty = TextView(requireContext()).apply { setText(R.string.audiobook_no_downloads) }
        // Any status other than Success empties the list. While Started, the empty text stays
        // hidden, so it does not show during loading.
        viewModel.requestStatus.observe(viewLifecycleOwner) { status ->
            adapter.books = (status as? Success)?.list.orEmpty()
            empty.visibility = if (status != Started && adapter.books.isEmpty()) View.VISIBLE else View.GONE
        }
        return FrameLayout(requireContext()).apply {
            // The list and the text are sized by FrameLayout's defaults, since neither is given
            // layout params.
            setBackgroundResource(R.color.backgroundColor)
            addView(list)
            addView(empty)
        }
    }
}
