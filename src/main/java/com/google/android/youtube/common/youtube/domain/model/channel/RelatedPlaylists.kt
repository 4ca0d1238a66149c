/*
 * Serializable pair of playlist strings named likes and uploads, both required when decoding.
 */
package com.google.android.youtube.common.youtube.domain.model.channel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RelatedPlaylists(
    val likes: String,
    val uploads: String
)
