/*
 * Describes one category's videos: a translate file name, further load-more file names and
 * playlist items, all serialized to JSON with Klaxon.
 */
package com.google.android.youtube.common.youtube.data.firebase.model

import androidx.annotation.Keep
import com.beust.klaxon.Klaxon
import com.google.android.youtube.common.youtube.domain.model.videos.Item

@Keep
data class YoutubeCategoriesVideosData(
    val translateFileName: String,
    val loadmoreFileName: List<String> = emptyList(),
    val playlistItems: List<Item> = emptyList()
){
    companion object {
        private val klaxon = Klaxon()
    }

    fun toJson() = Klaxon().toJsonString(this)
}
