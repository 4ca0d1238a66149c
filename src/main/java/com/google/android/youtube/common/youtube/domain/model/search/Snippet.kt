package com.google.android.youtube.common.youtube.domain.model.search

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Part of the YouTube Data API response that this module stores as JSON (written from the fields
 * the module reads).
 */
@Keep
@Serializable
data class Snippet(
    val channelId: String,
    val channelTitle: String,
    val description: String? = null,
    val liveBroadcastContent: String? = null,
    val publishTime: String? = null,
    val publishedAt: String,
    val thumbnails: Thumbnails,
    val title: String
)
