/*
 * Holds an image entry decoded by kotlinx.serialization; url is required, while height and width
 * become null when absent.
 */
package com.google.android.youtube.common.youtube.domain.model.search

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Medium(
    val height: Int? = null,
    val url: String,
    val width: Int? = null
)
