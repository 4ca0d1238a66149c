/*
 * Holds one page of sentence examples as a flat string-to-string map. It parses the map from JSON
 * text or a file with Klaxon and serialises it back. Any parse or read failure is logged and
 * returns null instead of throwing.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.models

import android.util.Log
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.StringReader

class SentenceExamplesModel(elements: Map<String, String>) : HashMap<String, String>(elements) {

    companion object {
        private val klaxon = Klaxon()

        fun fromJson(json: String): SentenceExamplesModel? {
            return try {
                val jsonObject = klaxon.parseJsonObject(StringReader(json))
                // Every value is converted with toString, so {"a": 1} gives "a" to "1", and a JSON
                // null becomes the text "null".
                val elements = jsonObject.entries.associate { it.key to it.value.toString() }
                SentenceExamplesModel(elements)
            } catch (e: Exception) {
                Log.e("SentenceExamplesModel", "Error parsing JSON string: ${e.message}", e)
                null
            }
        }

        fun fromJson(file: File): SentenceExamplesModel? {
            return try {
                fromJson(file.readText())
            } catch (e: Exception) {
                Log.e("SentenceExamplesModel", "Error reading or parsing JSON file: ${e.message}", e)
                null
            }
        }
    }

    fun toJson(): String {
        return klaxon.toJsonString(this)
    }
}
