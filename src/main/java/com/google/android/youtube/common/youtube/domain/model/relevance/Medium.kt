/*
 * Holds a URL with integer height and width; @Keep stops shrinking from removing or renaming it.
 */
package com.google.android.youtube.common.youtube.domain.model.relevance

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Medium(
    val height: Int,
    val url: String,
    val width: Int
)
