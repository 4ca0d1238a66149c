package com.google.android.youtube.common.youtube.domain.model.search

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Part of the YouTube Data API response that this module stores as JSON (written from the fields
 * the module reads).
 */
@Keep
@Serializable
data class Thumbnails(
    val default: Default? = null,
    val high: High? = null,
    val medium: Medium? = null
)
