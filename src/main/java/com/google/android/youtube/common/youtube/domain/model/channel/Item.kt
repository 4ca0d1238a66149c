package com.google.android.youtube.common.youtube.domain.model.channel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Part of the YouTube Data API response that this module stores as JSON (written from the fields
 * the module reads).
 */
@Keep
@Serializable
data class Item(
    val brandingSettings: BrandingSettings? = null,
    val contentDetails: ContentDetails? = null,
    val etag: String? = null,
    val id: String? = null,
    val kind: String? = null,
    val snippet: Snippet? = null,
    val statistics: Statistics? = null,
    val status: Status? = null,
    val topicDetails: TopicDetails? = null
)
