/*
 * Serializable paging counts, results per page and total results, both required when decoding.
 */
package com.google.android.youtube.common.youtube.domain.model.channel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PageInfo(
    val resultsPerPage: Int,
    val totalResults: Int
)
