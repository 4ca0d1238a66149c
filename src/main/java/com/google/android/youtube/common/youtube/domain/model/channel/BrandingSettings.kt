/*
 * Decoded branding settings; channel has no default, so decoding fails unless its key is present.
 */
package com.google.android.youtube.common.youtube.domain.model.channel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BrandingSettings(
    val channel: ChannelX,
    val image: Image? = null
)
