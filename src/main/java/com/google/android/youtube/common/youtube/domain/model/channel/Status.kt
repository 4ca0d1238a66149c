/*
 * Channel status; madeForKids defaults to null, so decoding accepts input without it, while the
 * other three fields are required.
 */
package com.google.android.youtube.common.youtube.domain.model.channel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Status(
    val isLinked: Boolean,
    val longUploadsStatus: String,
    val madeForKids: Boolean? = null,
    val privacyStatus: String
)
