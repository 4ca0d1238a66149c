/*
 * submit and release change the caller's items list in place, so the caller sees the same contents
 * as the adapter. Each bound row passes the video it was bound to to the callback.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.google.android.youtube.common.youtube.domain.model.videos.Item
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A playlist's or channel's videos, one row each; a tap goes to the callback. release() drops the rows when the
 * screen's view goes.
 */
class FeaturedVideosFromPlaylistDataAdapter(
    private val context: Context,
    val items: MutableList<Item>,
    private val viewModel: ViewModel,
    private val scope: CoroutineScope,
    private val callback: OnVideoClick
) : RecyclerView.Adapter<FeaturedVideosFromPlaylistDataAdapter.VideoViewHolder>() {

    /**
     * Declared as a fun interface, so a Kotlin lambda can serve as the callback.
     */
    fun interface OnVideoClick {
        fun onVideoClick(video: Item)
    }

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.row_title)
    }

    fun submit(videos: List<Item>) {
        items.clear()
        items.addAll(videos)
        notifyDataSetChanged()
    }

    fun release() {
        // No notify call follows, so the list is not told that the rows were removed.
        items.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VideoViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_view_youtube_list_row, parent, false)
    )

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = items[position]
        // A video without a snippet shows an empty title.
        holder.title.text = video.snippet?.title
        // The listener captures the video bound at this position, so a recycled row reports its
        // current video.
        holder.itemView.setOnClickListener { callback.onVideoClick(video) }
    }

    override fun getItemCount() = items.size
}
