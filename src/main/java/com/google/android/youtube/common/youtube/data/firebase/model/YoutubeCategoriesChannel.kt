/*
 * Holds a list of channel entries plus a file name, and serializes itself to JSON.
 */
package com.google.android.youtube.common.youtube.data.firebase.model

import androidx.annotation.Keep
import com.beust.klaxon.Klaxon

@Keep
data class YoutubeCategoriesChannel(
    var translate_file: String? = null,
    var youtube_channels_list_data: List<YoutubeChannelsElement?>? = null
) {
    /**
     * Uses the shared Klaxon instance, and property names, underscores included, become the JSON
     * keys.
     */
    fun toJson() = klaxon.toJsonString(this)

    companion object {
        @JvmField
        val klaxon = Klaxon()
    }
}
