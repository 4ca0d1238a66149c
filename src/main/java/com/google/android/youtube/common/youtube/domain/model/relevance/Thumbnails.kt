/*
 * Groups up to three thumbnail sizes; each one decodes to null when absent, so readers must
 * null-check it.
 */
package com.google.android.youtube.common.youtube.domain.model.relevance

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Thumbnails(
    val default: Default? = null,
    val high: High? = null,
    val medium: Medium? = null
)
