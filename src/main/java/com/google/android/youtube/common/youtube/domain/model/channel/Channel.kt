/*
 * Decoded channel list response with paging data; all four fields default to null when their keys
 * are absent.
 */
package com.google.android.youtube.common.youtube.domain.model.channel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Channel(
    val etag: String? = null,
    val items: List<Item>? = null,
    val kind: String? = null,
    val pageInfo: PageInfo? = null
)
