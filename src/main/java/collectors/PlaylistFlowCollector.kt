package collectors

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.theme.hub.presentation.screens.featured.youtube_playlist_data.fragments.FeaturedPlaylistDataFragment
import com.google.android.youtube.common.youtube.domain.model.videos.Item
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows what the playlist screen's view model publishes: stream 0 is the channel's playlists,
 * which fill the list and hide the placeholders; stream 1, the playlist's details, changes nothing
 * on this screen.
 */
class PlaylistFlowCollector(private val fragment: FeaturedPlaylistDataFragment, private val stream: Int) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (stream != 0 || value !is List<*> || fragment.view == null) return
        val adapter = fragment.featuredYoutubePlaylistDataAdapter
        adapter.items.clear()
        adapter.items.addAll(value.filterIsInstance<Item>())
        adapter.refresh()
        (fragment.binding.skeletonList as RecyclerView).visibility = View.GONE
        fragment.isLoaded = true
    }
}
