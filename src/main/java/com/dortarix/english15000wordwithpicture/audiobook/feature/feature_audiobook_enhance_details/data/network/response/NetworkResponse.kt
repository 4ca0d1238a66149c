/*
 * Holds four required string fields from one JSON object, each read from the key of the same name
 * through a Moshi-generated adapter.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkResponse(
       @Json(name = "status")val status: String,
       @Json(name = "results")val results: String,
       @Json(name = "pagination")val pagination: String,
       @Json(name = "search_page")val search_page: String
)
