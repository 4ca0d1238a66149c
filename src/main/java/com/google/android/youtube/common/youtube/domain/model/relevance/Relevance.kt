package com.google.android.youtube.common.youtube.domain.model.relevance

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Kept from shrinking so serializer-driven decoding still finds it. Every property except
 * nextPageToken lacks a default, so a response missing any other field fails to decode;
 * nextPageToken is empty on the last page.
 */
@Keep
@Serializable
data class Relevance(
    val etag: String,
    val items: List<Item>,
    val kind: String,
    val nextPageToken: String = "",
    val pageInfo: PageInfo,
    val regionCode: String
)
