/*
 * Serializable pair of required strings, kind and videoId; Keep shields it from code shrinking.
 */
package com.google.android.youtube.common.youtube.domain.model.videos

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ResourceId(
    val kind: String,
    val videoId: String
)
