/*
 * Serializable metadata for one item: channel, title, publish times and thumbnails.
 */
package com.google.android.youtube.common.youtube.domain.model.relevance

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only description, liveBroadcastContent and publishTime may be missing from the input, and they
 * decode to null; any other missing field fails decoding.
 */
@Keep
@Serializable
data class Snippet(
    val channelId: String,
    val channelTitle: String,
    val description: String ? = null,
    val liveBroadcastContent: String ? = null,
    val publishTime: String ? = null,
    val publishedAt: String,
    val thumbnails: Thumbnails,
    val title: String
)
