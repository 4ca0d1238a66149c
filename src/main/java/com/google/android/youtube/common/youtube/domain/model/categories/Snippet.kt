/*
 * Carries a category's title, channel id and assignable flag, decoded from JSON.
 */
package com.google.android.youtube.common.youtube.domain.model.categories

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so each key must be present when decoding.
 */
@Serializable
@Keep
data class Snippet(
    @SerialName("assignable")
    val assignable: Boolean,
    @SerialName("channelId")
    val channelId: String,
    @SerialName("title")
    val title: String

)
