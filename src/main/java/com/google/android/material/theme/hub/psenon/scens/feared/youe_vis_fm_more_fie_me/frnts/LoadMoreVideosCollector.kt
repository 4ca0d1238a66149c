package com.google.android.material.theme.hub.psenon.scens.feared.youe_vis_fm_more_fie_me.frnts

import com.google.android.youtube.common.youtube.domain.model.videos.Item
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows a loaded page of further videos in the load-more screen's list and stops its placeholders.
 */
class LoadMoreVideosCollector(private val fragment: RmVhdHVyZWRZb3V0rqedWJlTG9hZE1vcmVWaWRlb3NGcmFnbWVudA) : FlowCollector<List<Item>?> {
    override suspend fun emit(value: List<Item>?) {
        if (value == null || fragment.view == null) return
        fragment.videoAdapter?.let {
            it.items.clear()
            it.items.addAll(value)
            it.refresh()
        }
        RmVhdHVyZWRZb3V0rqedWJlTG9hZE1vcmVWaWRlb3NGcmFnbWVudA.hideShimmer(fragment)
    }
}
