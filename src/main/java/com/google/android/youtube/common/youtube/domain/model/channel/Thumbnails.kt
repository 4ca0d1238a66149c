/*
 * Groups three required nested thumbnail objects, decoded from the keys default, high and medium.
 */
package com.google.android.youtube.common.youtube.domain.model.channel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Thumbnails(
    val default: Default,
    val high: High,
    val medium: Medium
)
