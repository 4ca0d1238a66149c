/*
 * Serializable image entry holding a URL string with integer width and height.
 */
package com.google.android.youtube.common.youtube.domain.model.channel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Medium(
    val height: Int,
    val url: String,
    val width: Int
)
