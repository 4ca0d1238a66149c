/*
 * Identifies one sentence-examples page by id, page number and file name, with Klaxon conversion
 * to and from JSON.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.models

import android.util.Log
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.StringReader

data class SentenceExamplesPageModel(
    val identification: String,
    val pageNumber: Int,
    val fileName: String
) {

    companion object {
        private val klaxon = Klaxon()

        fun fromJson(json: String): SentenceExamplesPageModel? {
            return try {
                // The text is first parsed into a generic JsonObject, and Klaxon then maps its
                // fields onto the constructor. Malformed text, a missing field or a failed cast
                // all end in the catch and return null.
                val jsonStr = klaxon.parser(SentenceExamplesPageModel::class).parse(StringReader(json)) as JsonObject
                klaxon.fromJsonObject(jsonStr, SentenceExamplesPageModel::class.java, SentenceExamplesPageModel::class)
                    as SentenceExamplesPageModel
            } catch (e: Exception) {
                Log.e("SentenceExamplesPageModel", "Error parsing JSON string: ${e.message}", e)
                null
            }
        }
    }

    fun toJson(): String {
        return klaxon.toJsonString(this)
    }
}
