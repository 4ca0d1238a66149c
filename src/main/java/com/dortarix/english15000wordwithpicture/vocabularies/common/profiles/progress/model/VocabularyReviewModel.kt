/*
 * Holds a saved snapshot of vocabulary under review and converts it to and from JSON with Klaxon.
 * fromJson reads a file into a JsonObject and maps it onto the class, returning null on a missing
 * file or any failure, while toJson serialises the current fields.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.profiles.progress.model

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord

import java.io.File
import java.io.FileReader
import java.io.IOException

data class VocabularyReviewModel(

    // date saved
    var date: String? = null,

    var elementWordsCount: Int = 0,

    // the part saves the learning vocabulary
    var savedElementWords: List<ElementWord> = listOf()
) {
    companion object {
        /**
         * A single shared Klaxon instance serves both fromJson and toJson.
         */
        val klaxon = Klaxon()

        // Parse JSON to object
        fun fromJson(json: File): VocabularyReviewModel? {
            try {
                // check file exist
                if (!json.exists()) {
                    println("File does not exist: ${json.absolutePath}")
                    return null
                }

                // Read json file
                val reader = FileReader(json)
                // use closes the reader even when parsing throws.
                return reader.use {
                    val jsonParser = klaxon.parser(VocabularyReviewModel::class)
                    // A JSON root that is not an object makes this cast throw, and the general
                    // catch below turns that into null.
                    val jsonObject = jsonParser.parse(it) as JsonObject

                    // check and convert to VocabularyReviewModel
                    klaxon.fromJsonObject(
                        jsonObject,
                        VocabularyReviewModel::class.java,
                        VocabularyReviewModel::class
                    ) as VocabularyReviewModel?
                }
            } catch (e: IOException) {
                // IOException is caught before Exception so read errors print a short message
                // rather than a stack trace.
                println("Error reading file: ${e.message}")
                return null
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }

    // parse object to Json string
    fun toJson(): String {
        // Serialisation errors do not propagate; callers get the string "{}" instead.
        return try {
            klaxon.toJsonString(this)
        } catch (e: Exception) {
            e.printStackTrace()
            "{}" // return an empty json object on error
        }
    }
}
