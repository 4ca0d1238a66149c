package com.google.android.material.theme.hub.psenon.scens.feared.youe_vis_fm_more_fie_me.frnts

import com.google.android.youtube.common.youtube.domain.model.videos.Item
import kotlinx.coroutines.CoroutineScope

/**
 * The load-more screen's watch of its view model: each page of videos goes to the collector
 * (videos, when given, are shown first).
 */
fun LoadMoreVideosLauncher(
    fragment: RmVhdHVyZWRZb3V0rqedWJlTG9hZE1vcmVWaWRlb3NGcmFnbWVudA,
    collector: LoadMoreVideosCollector,
    videos: List<Item>?
): suspend CoroutineScope.() -> Unit = {
    if (videos != null) collector.emit(videos)
    fragment.viewModel.videosState.collect(collector)
}
