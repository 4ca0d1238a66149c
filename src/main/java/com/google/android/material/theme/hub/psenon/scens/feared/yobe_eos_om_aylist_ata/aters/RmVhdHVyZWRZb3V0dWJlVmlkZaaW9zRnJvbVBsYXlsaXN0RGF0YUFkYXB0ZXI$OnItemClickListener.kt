/*
 * Click callbacks for a list of YouTube collection items, keeping taps on an item separate from
 * taps on its channel.
 */
package com.google.android.material.theme.hub.psenon.scens.feared.yobe_eos_om_aylist_ata.aters

import androidx.annotation.Keep

import com.google.android.youtube.common.youtube.domain.model.channel.Channel

import com.google.android.youtube.common.youtube.custome_data.YoutubeCollectionData

/**
 * Interface for handling item click events in the RecyclerView.
 */
@Keep
interface `RmVhdHVyZWRZb3V0dWJlVmlkZaaW9zRnJvbVBsYXlsaXN0RGF0YUFkYXB0ZXI$OnItemClickListener` {
    /**
     * Receives the tapped position together with a YoutubeCollectionData.
     */
    fun onItemClick(
        position: Int,
        collectionYouTubeData: YoutubeCollectionData,
    )
    /**
     * channel is nullable, so an implementer may have only channelId to work with.
     */
    fun onChannelClick(
        channelId: String,
        channel: Channel?,
    )
}
