/*
 * Pairs a URL with integer height and width; kotlinx decoding needs all three fields.
 */
package com.google.android.youtube.common.youtube.domain.model.relevance

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Default(
    val height: Int,
    val url: String,
    val width: Int
)
