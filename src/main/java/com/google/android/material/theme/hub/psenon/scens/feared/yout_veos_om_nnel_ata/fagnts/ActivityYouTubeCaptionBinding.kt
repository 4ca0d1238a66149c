/*
 * Wraps each tapped video together with the fragment's channel and hands it to the selection
 * handler.
 */
package com.google.android.material.theme.hub.psenon.scens.feared.yout_veos_om_nnel_ata.fagnts

import adapters.FeaturedVideosFromPlaylistDataAdapter
import com.google.android.youtube.common.youtube.custome_data.CollectionYouTubeData
import com.google.android.youtube.common.youtube.domain.model.videos.Item

/**
 * A tapped video of a channel opens the study-style screen for it.
 */
class ActivityYouTubeCaptionBinding(private val fragment: RmVhdHVyZWRZb3V0dWJlVmlkZWdad9zRnJvbUNoYW5uZWxEYXRhRnJhZ21lbnQ) : FeaturedVideosFromPlaylistDataAdapter.OnVideoClick {
    override fun onVideoClick(video: Item) {
        // The channel is read at tap time. A null selectionHandler makes the tap do nothing.
        fragment.selectionHandler?.showFeaturedStudyStyleSelectionFragment(
            CollectionYouTubeData.FromVideo(video, fragment.channel), false
        )
    }
}
