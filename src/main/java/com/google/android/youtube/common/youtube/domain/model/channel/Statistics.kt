/*
 * Holds channel counts as strings plus a flag for a hidden subscriber count; every field is
 * required when decoding.
 */
package com.google.android.youtube.common.youtube.domain.model.channel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Statistics(
    val hiddenSubscriberCount: Boolean,
    val subscriberCount: String,
    val videoCount: String,
    val viewCount: String
)
