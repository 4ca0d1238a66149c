/*
 * Decoded category list response; each field defaults to null, so absent keys decode without
 * error.
 */
package com.google.android.youtube.common.youtube.domain.model.categories

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class VideoCategories(
    val etag: String? = null,
    val items: List<Item>? = null,
    val kind: String? = null
)
