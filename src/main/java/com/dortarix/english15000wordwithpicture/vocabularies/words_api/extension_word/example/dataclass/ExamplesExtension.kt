/*
 * Holds one page of example sentences with its page position and converts it to and from JSON
 * through a shared Klaxon instance. Both fromJson overloads parse text into a JsonObject, map it
 * onto the class, and return null after a severe log on any exception.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.dataclass

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.StringReader
import java.util.logging.Logger

data class ExamplesExtension (
    val currentPage: Int,
    val totalPages: Int,
    val examples: List<String>,
) {
    companion object {
        private val klaxon = Klaxon()
        private val logger = Logger.getLogger(ExamplesExtension::class.java.name) // For logging errors

        fun fromJson(json: String): ExamplesExtension? {
            return try {
                // A top-level value that is not an object fails the cast and is caught, giving
                // null.
                klaxon.parseFromJsonObject<ExamplesExtension>(klaxon.parser(ExamplesExtension::class)?.parse(StringReader(json)) as JsonObject)
            } catch (e: Exception) {
                logger.severe("Error parsing JSON string: ${e.message}")
                null
            }
        }

        fun fromJson(jsonFile: File): ExamplesExtension? {
            return try {
                // The whole file is read as UTF-8 text, and a missing or unreadable file also ends
                // in the catch below.
                val jsonString = readFileContent(jsonFile)
                klaxon.parseFromJsonObject<ExamplesExtension>(klaxon.parser(ExamplesExtension::class)?.parse(StringReader(jsonString)) as JsonObject)
            } catch (e: Exception) {
                logger.severe("Error parsing JSON file: ${e.message}")
                null
            }
        }
        private fun readFileContent(file: File): String {
            return file.readText()
        }
    }

    fun toJson() = klaxon.toJsonString(this)
}
