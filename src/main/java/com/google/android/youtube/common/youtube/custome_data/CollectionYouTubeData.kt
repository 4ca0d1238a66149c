/*
 * Wraps a video from one of four sources in subclasses of the shared YoutubeCollectionData base,
 * each paired with an optional Channel. The outer class holds no state and only groups the
 * wrappers. Both fields in each wrapper may be null.
 */
package com.google.android.youtube.common.youtube.custome_data

import androidx.annotation.Keep
import com.google.android.youtube.common.sql_helper.YouTubeData
import com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceData
import com.google.android.youtube.common.youtube.domain.model.channel.Channel
import com.google.android.youtube.common.youtube.domain.model.videos.Item
import com.google.android.youtube.common.youtube.custome_data.YoutubeCollectionData

class CollectionYouTubeData {
    @Keep
    data class FromVideo(
        val video: Item?,
        val channel: Channel?
    ) : YoutubeCollectionData()
    /**
     * Uses the search model's Item, not the videos model Item that FromVideo takes.
     */
    @Keep
    data class FromSearch(
        val video: com.google.android.youtube.common.youtube.domain.model.search.Item?,
        val channel: Channel?
    ) : YoutubeCollectionData()
    @Keep
    data class FromYouTubeData(
        val video: YouTubeData?,
        val channel: Channel?
    ) : YoutubeCollectionData()
    @Keep
    data class FromYouTubeSentenceData(
        val video: YouTubeSentenceData?,
        val channel: Channel?
    ) : YoutubeCollectionData()
}
