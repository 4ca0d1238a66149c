package callbacks

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.youtube.common.sql_helper.YouTubeDataModel
import com.google.android.youtube.common.sql_helper.YouTubeDataSQLiteOpenHelper
import Hb.FeaturedVideosFromPlaylistDataAdapter as InProgressVideosAdapter
import adapters.FeaturedVideosFromPlaylistDataAdapter as FavoriteVideosAdapter

/**
 * A row swiped aside in the YouTube library's lists leaves its list: a favourite video is no longer a favourite,
 * an in-progress video has its reading progress cleared (code: the caller's tag).
 */
class FavoriteSwipeCallback(private val code: Int, private val fragment: Fragment) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        val videos = YouTubeDataModel(YouTubeDataSQLiteOpenHelper(fragment.requireContext()))
        when (val adapter = viewHolder.bindingAdapter) {
            is InProgressVideosAdapter -> {
                videos.updateData(adapter.dataList[position].copy(readCaptionsProgress = 0))
                adapter.removeAt(position)
            }
            is FavoriteVideosAdapter -> {
                adapter.items[position].id?.let { videos.setFavoritedData(it, false) }
                adapter.items.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        }
    }
}
