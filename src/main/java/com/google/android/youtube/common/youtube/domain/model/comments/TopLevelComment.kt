/*
 * Serializable record of a comment's etag, id, kind and snippet; decoding fails if any field is
 * absent, since none has a default.
 */
package com.google.android.youtube.common.youtube.domain.model.comments

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TopLevelComment(
    val etag: String,
    val id: String,
    val kind: String,
    val snippet: SnippetXX
)
