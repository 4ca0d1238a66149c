package com.google.android.youtube.common.youtube.domain.model.videos

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Part of the YouTube Data API response that this module stores as JSON (written from the fields
 * the module reads).
 */
@Keep
@Serializable
data class Snippet(
    val channelId: String? = null,
    val channelTitle: String? = null,
    val description: String? = null,
    val localized: Localized? = null,
    val publishedAt: String? = null,
    val resourceId: ResourceId? = null,
    val thumbnails: Thumbnails? = null,
    val title: String? = null
)
