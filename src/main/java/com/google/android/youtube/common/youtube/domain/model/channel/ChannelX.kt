/*
 * Channel details nested in branding settings; only title lacks a default, so decoding fails if
 * that key is missing.
 */
package com.google.android.youtube.common.youtube.domain.model.channel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ChannelX(
    val country: String? = null,
    val description: String? = null,
    val keywords: String? = null,
    val title: String,
    val trackingAnalyticsAccountId: String? = null,
    val unsubscribedTrailer: String? = null
)
