/*
 * Holds a video's counts as strings; comment and like counts may be null, yet every key is
 * required because none has a default.
 */
package com.google.android.youtube.common.youtube.domain.model.videos

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Statistics(
    val commentCount: String?,
    val favoriteCount: String,
    val likeCount: String?,
    val viewCount: String
)
