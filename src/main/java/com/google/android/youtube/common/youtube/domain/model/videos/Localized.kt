/*
 * Serializable pair of description and title text; both are required, so decoding fails if either
 * is missing.
 */
package com.google.android.youtube.common.youtube.domain.model.videos

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Localized(
    val description: String,
    val title: String
)
