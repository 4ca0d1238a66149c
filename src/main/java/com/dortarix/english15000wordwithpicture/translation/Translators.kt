package com.dortarix.english15000wordwithpicture.translation

import com.beust.klaxon.Klaxon

// To parse the JSON, install Klaxon and do:
//
//   val welcome = Translators.fromJson(jsonString)

private val klaxon = Klaxon()

/**
 * A plain map from language code to text, for example "en" to "Play".
 */
class Translators (elements: Map<String, String>) : HashMap<String, String>(elements) {
    public fun toJson() = klaxon.toJsonString(this)

    companion object {
        // The cast is not checked, so a non-string value only fails when it is read as a String.
        @Suppress("UNCHECKED_CAST")
        fun fromJson(json: String) = Translators(klaxon.parseJsonObject(json.reader()) as Map<String, String>)
    }
}
