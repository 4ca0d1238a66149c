/*
 * Holds one category entry decoded from JSON, with its details nested in a Snippet.
 */
package com.google.android.youtube.common.youtube.domain.model.categories

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields lack defaults, so decoding fails when any of their JSON keys is absent.
 */
@Serializable
@Keep
data class Item(
    @SerialName("etag")
    val etag: String,
    @SerialName("id")
    val id: String,
    @SerialName("kind")
    val kind: String,
    @SerialName("snippet")
    val snippet: Snippet
)
