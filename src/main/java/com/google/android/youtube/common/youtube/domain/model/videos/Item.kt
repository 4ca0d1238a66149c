/*
 * Serializable record of one video whose fields are all nullable and default to null, so decoding
 * succeeds with any subset of its keys present.
 */
package com.google.android.youtube.common.youtube.domain.model.videos

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Item(
    val contentDetails: ContentDetails? = null,
    val etag: String? = null,
    val id: String? = null,
    val kind: String? = null,
    val snippet: Snippet? = null,
    val statistics: Statistics? = null,
    val player: Player? = null
)
