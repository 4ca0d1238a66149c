/*
 * Serializable image entry with a required url and optional height and width that decode as null
 * when absent.
 */
package com.google.android.youtube.common.youtube.domain.model.videos

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class High(
    val height: Int? = null,
    val url: String,
    val width: Int? = null
)
