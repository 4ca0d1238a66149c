/*
 * Holds one decoded result with etag, kind, Id and Snippet; every field has no default, so
 * decoding fails if any is absent.
 */
package com.google.android.youtube.common.youtube.domain.model.search

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Item(
    val etag: String,
    val id: Id,
    val kind: String,
    val snippet: Snippet
)
