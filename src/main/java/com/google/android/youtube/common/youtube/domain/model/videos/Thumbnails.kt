/*
 * Holds optional thumbnail entries by size; each defaults to null, so sizes missing from the input
 * decode without error.
 */
package com.google.android.youtube.common.youtube.domain.model.videos

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Thumbnails(
    val default: Default? = null,
    val high: High? = null,
    val maxres: Maxres? = null,
    val medium: Medium? = null,
    val standard: Standard? = null
)
