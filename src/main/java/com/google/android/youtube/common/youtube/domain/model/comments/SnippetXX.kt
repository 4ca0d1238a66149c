package com.google.android.youtube.common.youtube.domain.model.comments

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Part of the YouTube Data API response that this module stores as JSON (written from the fields
 * the module reads).
 */
@Keep
@Serializable
data class SnippetXX(
    val authorDisplayName: String? = null,
    val textDisplay: String? = null,
    val textOriginal: String? = null,
    val likeCount: Int? = null,
    val publishedAt: String? = null
)
