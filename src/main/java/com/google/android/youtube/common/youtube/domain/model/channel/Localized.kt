/*
 * Serializable pair of title and description strings; @Keep stops code shrinking from removing it.
 */
package com.google.android.youtube.common.youtube.domain.model.channel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Localized(
    val description: String,
    val title: String
)
