/*
 * Holds decoded paging counts; resultsPerPage and totalResults have no defaults, so both must be
 * present.
 */
package com.google.android.youtube.common.youtube.domain.model.search

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PageInfo(
    val resultsPerPage: Int,
    val totalResults: Int
)
