package listeners

import com.google.android.youtube.common.youtube.domain.model.videos.Item
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.frents.RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50

/**
 * Shows what a playlist's videos screen's view model publishes (stream 0 the playlist's videos,
 * 1 search results, 2 further videos) in its list.
 */
class VideosFlowCollector(private val fragment: RmVhdHVyZWRZ11b3V0dWJlVmlkZW9zRnJvbVBsYXlsaXN0RGF0YUZyYWdtZW50, val stream: Int) : FlowCollector<List<Item>?> {
    override suspend fun emit(value: List<Item>?) {
        if (value == null || fragment.view == null) return
        fragment.featuredVideosFromPlaylistDataAdapter.submit(value)
        fragment.hideSkeletonLoading()
        fragment.binding.swipeRefreshLayout.isRefreshing = false
    }
}
