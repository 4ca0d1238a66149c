/*
 * Serializable pair of optional string lists, allowed and blocked, each null when absent.
 */
package com.google.android.youtube.common.youtube.domain.model.videos

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RegionRestriction(
    val allowed: List<String>? = null,
    val blocked: List<String>? = null
)
