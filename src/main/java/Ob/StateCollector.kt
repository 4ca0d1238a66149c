/*
 * Collects one view-model flow, chosen by stream, and pushes each value into the fragment's
 * adapters and views.
 */
package Ob

import com.dortarix.english15000wordwithpicture.conversations.common.pages.models.PagesModel
import com.google.android.youtube.common.youtube.domain.model.videos.Item
import kotlinx.coroutines.flow.FlowCollector
import com.google.android.material.theme.hub.psenon.scens.feared.yout_veos_om_nnel_ata.fagnts.RmVhdHVyZWRZb3V0dWJlVmlkZWdad9zRnJvbUNoYW5uZWxEYXRhRnJhZ21lbnQ

/**
 * Shows what a channel's videos screen's view model publishes: 0 a page of videos, 1 the page
 * numbers, 3 search results ("No videos found" when none), 4 an error message.
 */
class StateCollector(private val fragment: RmVhdHVyZWRZb3V0dWJlVmlkZWdad9zRnJvbUNoYW5uZWxEYXRhRnJhZ21lbnQ, private val stream: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null values, such as a flow's initial state, are dropped here. So are values that arrive
        // after the fragment's view is gone, which keeps a destroyed view from being touched.
        if (value == null || fragment.view == null) return
        // A stream number other than 0, 1, 3 or 4 matches no branch, and the value is ignored.
        when (stream) {
            0, 3 -> {
                // Entries that are not Item are filtered out instead of failing a cast.
                val videos = (value as List<*>).filterIsInstance<Item>()
                if (stream == 3 && videos.isEmpty()) {
                    fragment.showNoVideosFound()
                    return
                }
                fragment.featuredVideosFromPlaylistDataAdapter.submit(videos)
                // Ends a pull-to-refresh once a page or result list has been shown.
                fragment.getBinding().swipeRefreshLayout.isRefreshing = false
                fragment.hideLoadingState()
            }
            // Each page model goes to addData in list order.
            1 -> (value as List<*>).filterIsInstance<PagesModel>().forEach { fragment.pagesAdapter.addData(it) }
            4 -> fragment.showMessage(value.toString())
        }
    }
}
