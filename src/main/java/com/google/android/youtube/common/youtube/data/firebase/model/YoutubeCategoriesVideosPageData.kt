/*
 * Wraps the category video data so a whole page, nested lists included, serializes to one JSON
 * object.
 */
package com.google.android.youtube.common.youtube.data.firebase.model

import androidx.annotation.Keep
import com.beust.klaxon.Klaxon

@Keep
data class YoutubeCategoriesVideosPageData(
    val categories: List<YoutubeCategoriesVideosData>
) {
    companion object {
        @JvmField
        val klaxon = Klaxon()
    }

    fun toJson() = Klaxon().toJsonString(this)
}
