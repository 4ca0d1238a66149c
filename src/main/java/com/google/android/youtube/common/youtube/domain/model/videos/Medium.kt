/*
 * Serializable image url with optional height and width, shaped like High; missing sizes decode as
 * null.
 */
package com.google.android.youtube.common.youtube.domain.model.videos

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Medium(
    val height: Int? = null,
    val url: String,
    val width: Int? = null
)
