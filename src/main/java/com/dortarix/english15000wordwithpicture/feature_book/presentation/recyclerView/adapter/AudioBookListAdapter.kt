/*
 * The rows of the audiobook list, each an archive_book_item binding with its book and click listener.
 */
package com.dortarix.english15000wordwithpicture.feature_book.presentation.recyclerView.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.feature_book.databinding.ArchiveBookItemBinding
import com.dortarix.english15000wordwithpicture.feature_book.domain.model.AudioBookDomainModel

/**
 * ListAdapter diffs each submitted list against the last one using DiffCallback, and every row
 * shares the one click listener.
 */
class AudioBookListAdapter(private val clickListener: AudioBookItemClickedListener) :
    ListAdapter<AudioBookDomainModel, AudioBookListAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(val binding: ArchiveBookItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ArchiveBookItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Sets the book and listener, then executes the pending bindings so a recycled row shows its
     * new book at once, not a frame later with stale content.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.book = getItem(position)
        holder.binding.clickListener = clickListener
        holder.binding.executePendingBindings()
    }

    object DiffCallback : DiffUtil.ItemCallback<AudioBookDomainModel>() {
        /**
         * Rows are matched by identifier, so a book whose fields changed in place is updated
         * rather than removed and inserted.
         */
        override fun areItemsTheSame(old: AudioBookDomainModel, new: AudioBookDomainModel) = old.identifier == new.identifier
        /**
         * Data class equality compares all five fields, addeddate included.
         */
        override fun areContentsTheSame(old: AudioBookDomainModel, new: AudioBookDomainModel) = old == new
    }
}
