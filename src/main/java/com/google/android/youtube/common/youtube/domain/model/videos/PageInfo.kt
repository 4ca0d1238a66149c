/*
 * Serializable pair of required integers: results per page and total results.
 */
package com.google.android.youtube.common.youtube.domain.model.videos

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PageInfo(
    val resultsPerPage: Int,
    val totalResults: Int
)
