/*
 * The track rows of the details screen, each a book_media_track_item binding with its track and listeners.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.feature.book_details.databinding.BookMediaTrackItemBinding
import com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel

/**
 * Binds each track to a row through data binding. The same three listener objects are handed to
 * every row's binding.
 */
class TrackListAdapter(
    private val clickListener: TrackItemClickedListener,
    private val downloadListener: DownloadItemClickedListener,
    private val progressClickListener: ProgressbarItemClickedListener,
) : RecyclerView.Adapter<TrackListAdapter.ViewHolder>() {
    /**
     * Replacing the list refreshes all rows through notifyDataSetChanged, with no diffing.
     * Assigning the same list object again therefore still redraws every row, which the ViewModel
     * relies on after changing flags in place.
     */
    var tracks: List<AudioBookTrackDomainModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Holds the row's binding so that onBindViewHolder can set its variables directly.
     */
    class ViewHolder(val binding: BookMediaTrackItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(BookMediaTrackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = tracks.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.track = tracks[position]
        holder.binding.clickListener = clickListener
        holder.binding.downloadListener = downloadListener
        holder.binding.progressClickListener = progressClickListener
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show its previous track.
        holder.binding.executePendingBindings()
    }
}
