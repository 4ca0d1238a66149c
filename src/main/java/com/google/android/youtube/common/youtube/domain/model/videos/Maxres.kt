/*
 * Serializable image entry whose height, url and width are all required, unlike the optional sizes
 * in High and Medium.
 */
package com.google.android.youtube.common.youtube.domain.model.videos

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Maxres(
    val height: Int,
    val url: String,
    val width: Int
)
