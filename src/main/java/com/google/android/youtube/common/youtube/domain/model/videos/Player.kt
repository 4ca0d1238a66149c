/*
 * Serializable holder for one required string, embedHtml; decoding fails if it is absent.
 */
package com.google.android.youtube.common.youtube.domain.model.videos

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Player(
    val embedHtml: String
)
