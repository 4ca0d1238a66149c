/*
 * Shows library items as RecyclerView rows and diffs each submitted list against the last one, so
 * only changed rows are rebound. onCreateViewHolder inflates a row binding, and onBindViewHolder
 * passes the item at a position to bind. bind fills the text fields and wires the read and delete
 * buttons to the two callbacks given to the constructor.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.library.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.library.LibraryItem
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.databinding.ItemLibraryOfModuleProjectGutenbergBinding

class LibraryAdapter(
    private val onReadClick: (LibraryItem) -> Unit,
    private val onDeleteClick: (LibraryItem)-> Unit
) : ListAdapter<LibraryItem, LibraryAdapter.LibraryViewHolder>(DiffCallback) {

    inner class LibraryViewHolder(
        private val binding: ItemLibraryOfModuleProjectGutenbergBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on every bind and replace the old ones, so a recycled row always
         * reports the item it now shows.
         */
        fun bind(item: LibraryItem) {
            binding.apply {
                tvTitle.text = item.title
                tvAuthors.text = item.authors
                tvFileSize.text = item.fileSize
                tvLanguageCode.text = item.isoCode
                tvDownloadDate.text = item.downloadDate

                // Set the click callbacks on the buttons
                btnRead.setOnClickListener { onReadClick(item) }
                btnDelete.setOnClickListener { onDeleteClick(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder {
        // Passing false lets RecyclerView attach the row itself, while parent still supplies the
        // layout params.
        val binding = ItemLibraryOfModuleProjectGutenbergBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return LibraryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object DiffCallback : DiffUtil.ItemCallback<LibraryItem>() {
        /**
         * Rows match by bookId. If bookId matches but equals fails, areContentsTheSame returns
         * false and the row is rebound in place instead of being treated as a new item.
         */
        override fun areItemsTheSame(oldItem: LibraryItem, newItem: LibraryItem): Boolean =
            oldItem.bookId == newItem.bookId
        override fun areContentsTheSame(oldItem: LibraryItem, newItem: LibraryItem): Boolean =
            oldItem == newItem
    }
}
