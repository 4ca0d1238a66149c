/*
 * Serializable channel snippet nesting Localized text and Thumbnails beside plain string fields.
 */
package com.google.android.youtube.common.youtube.domain.model.channel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only country and customUrl may be absent when decoding; they then become null.
 */
@Serializable
@Keep
data class Snippet(
    val country: String? = null,
    val customUrl: String? = null,
    val description: String,
    val localized: Localized,
    val publishedAt: String,
    val thumbnails: Thumbnails,
    val title: String
)
