/*
 * Keeps the rows in the caller's dataList and changes them only through submit and removeAt, each
 * followed by the matching notify call. The load-more and refresh wiring lives with the caller:
 * when RecyclerView attaches this adapter, it calls setupSwipeToLoadMoreListener with the list,
 * the adapter, no scroll listener and the list's parent.
 */
package Hb

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dortarix.english15000wordwithpicture.R
import com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll as LoadMoreScrollListener
import com.google.android.youtube.common.contracts.YouTubeContracts.FeaturedStudyStyleSelectionHandler
import com.google.android.youtube.common.sql_helper.YouTubeData
import com.google.android.youtube.common.youtube.custome_data.CollectionYouTubeData
import kotlinx.coroutines.CoroutineScope

/**
 * The library's in-progress videos (rows of the videos table), one row each. Once it is attached to its list it
 * asks for its rows (setupSwipeToLoadMoreListener, with the pull-to-refresh around the list); a tapped video opens
 * the study-style screen through the host.
 */
class FeaturedVideosFromPlaylistDataAdapter(
    private val context: Context,
    val dataList: MutableList<YouTubeData>,
    private val viewModel: ViewModel,
    private val lifecycleScope: CoroutineScope,
    private val setupSwipeToLoadMoreListener: (
        RecyclerView, FeaturedVideosFromPlaylistDataAdapter, LoadMoreScrollListener?, SwipeRefreshLayout
    ) -> Unit
) : RecyclerView.Adapter<FeaturedVideosFromPlaylistDataAdapter.VideoViewHolder>() {

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.row_title)
    }

    /**
     * Replaces the rows inside the same list object, so the caller's reference sees the new
     * contents; notifyDataSetChanged redraws every row.
     */
    fun submit(rows: List<YouTubeData>) {
        dataList.clear()
        dataList.addAll(rows)
        notifyDataSetChanged()
    }

    /**
     * position must be in 0 until dataList.size, or removeAt throws; for example, removing 2 of 5
     * rows leaves 4, and old rows 3 and 4 shift to 2 and 3.
     */
    fun removeAt(position: Int) {
        dataList.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The list's direct parent must be a SwipeRefreshLayout, or this cast throws
        // ClassCastException. Attaching the adapter to another list runs the setup again.
        setupSwipeToLoadMoreListener(recyclerView, this, null, recyclerView.parent as SwipeRefreshLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VideoViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_view_youtube_list_row, parent, false)
    )

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = dataList[position]
        holder.title.text = video.title
        // The listener captures this row's video. If the context does not implement the handler,
        // the as? cast gives null and the tap does nothing.
        holder.itemView.setOnClickListener {
            (context as? FeaturedStudyStyleSelectionHandler)
                ?.showFeaturedStudyStyleSelectionFragment(CollectionYouTubeData.FromYouTubeData(video, null), false)
        }
    }

    override fun getItemCount() = dataList.size
}
