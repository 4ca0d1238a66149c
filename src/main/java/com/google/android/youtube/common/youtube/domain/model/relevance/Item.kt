/*
 * Bundles an etag, kind, Id and Snippet; the nested Id and Snippet decode through their own
 * serializers.
 */
package com.google.android.youtube.common.youtube.domain.model.relevance

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Item(
    val etag: String,
    val id: Id,
    val kind: String,
    val snippet: Snippet
)
