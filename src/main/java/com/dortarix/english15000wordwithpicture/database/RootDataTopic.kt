/*
 * Converts one topic description to and from JSON with a Klaxon instance private to this file;
 * topicTranslate is serialized as a plain string map.
 */
package com.dortarix.english15000wordwithpicture.database

import com.beust.klaxon.Klaxon
import java.io.File

private val topicKlaxon = Klaxon()

data class RootDataTopic(
        val identification: String,
        val imageTopic: String,
        val elementWordsJSON: String,
        val elementConfigurationTopics: String,
        val topicTranslate: Map<String, String>
) {
    public fun toJson() = topicKlaxon.toJsonString(this)

    companion object {
        // A null result from Klaxon is rejected by !! with a NullPointerException, so a successful
        // call always returns a non-null RootDataTopic.
        public fun fromJson(json: File) = topicKlaxon.parse<RootDataTopic>(json)!!
    }
}
