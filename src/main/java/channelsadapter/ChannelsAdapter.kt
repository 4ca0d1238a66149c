/*
 * A RecyclerView adapter over a channel list that it exposes. Callers change items directly and
 * then call refresh to redraw every row.
 */
package channelsadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.R
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeChannelsElement

/**
 * A list of YouTube channels, one row each; a tap hands the channel on.
 */
class ChannelsAdapter(private val onChannelClick: (YoutubeChannelsElement) -> Unit) :
    RecyclerView.Adapter<ChannelsAdapter.ChannelViewHolder>() {
    /**
     * Filled by callers; changes appear on screen only after refresh() or another notify call.
     */
    val items = mutableListOf<YoutubeChannelsElement>()

    class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.row_title)
    }

    /**
     * Rebinds all rows without sending per-item change events.
     */
    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChannelViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_view_youtube_list_row, parent, false)
    )

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channel = items[position]
        holder.title.text = channel.title
        // The listener captures this row's channel at bind time. A recycled view gets a new
        // listener for its new channel on its next bind.
        holder.itemView.setOnClickListener { onChannelClick(channel) }
    }

    override fun getItemCount() = items.size
}
