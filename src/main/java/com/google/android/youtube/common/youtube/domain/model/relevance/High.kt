/*
 * Same URL, height and width shape as Default, kept as its own serializable type.
 */
package com.google.android.youtube.common.youtube.domain.model.relevance

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class High(
    val height: Int,
    val url: String,
    val width: Int
)
