package playlistadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.google.android.youtube.common.youtube.domain.model.videos.Item

/**
 * A channel's playlists, one row each; a tap hands the playlist on.
 */
class PlaylistDataAdapter(private val onPlaylistClick: (Item) -> Unit) :
    RecyclerView.Adapter<PlaylistDataAdapter.PlaylistViewHolder>() {
    val items = mutableListOf<Item>()

    class PlaylistViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.row_title)
    }

    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PlaylistViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_view_youtube_list_row, parent, false)
    )

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val playlist = items[position]
        holder.title.text = playlist.snippet?.title
        holder.itemView.setOnClickListener { onPlaylistClick(playlist) }
    }

    override fun getItemCount() = items.size
}
