/*
 * Reads a word-details configuration file with Klaxon and writes it back as a JSON string.
 * fromJson parses the file into a raw JsonObject, then maps that object onto this class and its
 * WordsDetailsConfiguration list.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.configuration.dataclass

import android.util.Log
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader

data class ElementDataWordDetails(
    val wordsDetailsConfiguration: List<WordsDetailsConfiguration>
) {
    companion object {
        private val klaxon = Klaxon()

        fun fromJson(json: File): ElementDataWordDetails? =
            try {
                FileReader(json).use { inFile ->
                    val jsonObject = klaxon.parser(ElementDataWordDetails::class).parse(inFile) as JsonObject
                    klaxon.fromJsonObject(jsonObject, ElementDataWordDetails::class.java, ElementDataWordDetails::class) as ElementDataWordDetails?
                }
            } catch (e: Exception) {
                Log.e("ElementDataWordDetails", "Error parsing JSON from file ${json.name}: ${e.message}")
                null
            }
    }

    fun toJson(): String = klaxon.toJsonString(this)
}
