/*
 * Models a video list response for kotlinx.serialization; only items lacks a default, so its key
 * must be present, though its value may be null.
 */
package com.google.android.youtube.common.youtube.domain.model.videos

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Youtube(
    val etag: String? = null,
    val items: List<Item>?,
    val kind: String? = null,
    val nextPageToken: String? = null,
    val regionCode: String? = null,
    val pageInfo: PageInfo? = null
)
