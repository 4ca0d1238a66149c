/*
 * Adapts a mutable list of Item that callers edit directly and then redraw with refresh. Each row
 * shows the item's snippet title and hands that item back on a tap.
 */
package playlists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.google.android.youtube.common.youtube.domain.model.videos.Item

/**
 * A list of videos, one card each; a tap hands the video on.
 */
class FeaturedVideosFromPlaylistDataAdapter(private val onVideoClick: (Item) -> Unit) :
    RecyclerView.Adapter<FeaturedVideosFromPlaylistDataAdapter.VideoViewHolder>() {
    /**
     * The list is public and mutable, so a change here needs refresh afterwards, or the rows shown
     * stay stale.
     */
    val items = mutableListOf<Item>()

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.row_title)
    }

    /**
     * Redraws every row, because no finer-grained change is reported.
     */
    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VideoViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_view_youtube_list_row, parent, false)
    )

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = items[position]
        holder.title.text = video.snippet?.title
        // The click lambda captures this row's item, so a reused holder calls back with whatever
        // it was last bound to.
        holder.itemView.setOnClickListener { onVideoClick(video) }
    }

    override fun getItemCount() = items.size
}
