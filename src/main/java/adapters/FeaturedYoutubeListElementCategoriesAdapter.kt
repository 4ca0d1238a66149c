/*
 * Keeps one category per shelf in items; addItem adds to it and clearItems empties it, each with
 * the matching notify call. Each shelf bind gives the inner horizontal list a new anonymous
 * adapter over that category's playlistItems, so a recycled shelf shows the new category's videos.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeCategoriesVideosData
import com.google.android.youtube.common.youtube.domain.model.videos.Item

/**
 * The Featured tab's shelves: one row a category, its title, a "more" button and its videos side
 * by side.
 */
class FeaturedYoutubeListElementCategoriesAdapter(
    private val onVideoClick: (Item) -> Unit,
    private val onMoreClick: (YoutubeCategoriesVideosData) -> Unit
) : RecyclerView.Adapter<FeaturedYoutubeListElementCategoriesAdapter.ShelfViewHolder>() {
    val items = mutableListOf<YoutubeCategoriesVideosData>()

    class ShelfViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.shelf_title)
        val more: Button = view.findViewById(R.id.shelf_more)
        val videos: RecyclerView = view.findViewById(R.id.shelf_videos)
    }

    private class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.video_title)
    }

    fun addItem(category: YoutubeCategoriesVideosData) {
        items.add(category)
        // The new category is last, so it is inserted at size − 1; for example, the fourth
        // category goes in at 3.
        notifyItemInserted(items.size - 1)
    }

    fun clearItems() {
        // The count is taken before clearing because the removal notice needs the number of rows
        // removed; on an empty list it reports a range of 0.
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ShelfViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_view_youtube_category_shelf, parent, false)
    )

    override fun onBindViewHolder(holder: ShelfViewHolder, position: Int) {
        val category = items[position]
        holder.title.text = category.translateFileName
        // A category with an empty load-more file name hides the more button; a visible button
        // passes the whole category to onMoreClick.
        holder.more.visibility = if (category.loadmoreFileName.isEmpty()) View.GONE else View.VISIBLE
        holder.more.setOnClickListener { onMoreClick(category) }
        // The layout manager and inner adapter are replaced on every bind, so each bind starts the
        // shelf with a new layout manager.
        holder.videos.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        holder.videos.adapter = object : RecyclerView.Adapter<VideoViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VideoViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_view_youtube_video_card, parent, false)
            )

            override fun onBindViewHolder(video: VideoViewHolder, index: Int) {
                // index comes from the inner list and runs from 0 until playlistItems.size; a tap
                // passes that video to onVideoClick.
                val item = category.playlistItems[index]
                video.title.text = item.snippet?.title
                video.itemView.setOnClickListener { onVideoClick(item) }
            }

            override fun getItemCount() = category.playlistItems.size
        }
    }

    override fun getItemCount() = items.size
}
