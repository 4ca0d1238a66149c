/*
 * Represents one page of collocation examples and converts it to and from JSON through one Klaxon
 * instance shared by parsing and serialising; any parse failure prints a message and yields null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.model

import com.beust.klaxon.Klaxon
import com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass.CollocationExample
import java.io.File

data class CollocationsExtension(
    val currentPage: Int,
    val totalPages: Int,
    val collocationExamples : List<CollocationExample>,
) {
    /**
     * True while later pages remain, e.g. page 2 of 5; on the last page both values are equal, so
     * it returns false.
     */
    fun hasMorePages(): Boolean {
        return currentPage < totalPages
    }

    companion object {
        private val klaxon = Klaxon()

        fun fromJson(json: String): CollocationsExtension? {
            return try {
                klaxon.parse<CollocationsExtension>(json)
            } catch (e: Exception) {
                println("Error parsing JSON string: ${e.message}")
                null
            }
        }

        /**
         * File read errors are caught here and parse errors in the string overload, so callers
         * only need to check for null.
         */
        fun fromJson(jsonFile: File): CollocationsExtension? {
            return try {
                val json = jsonFile.readText()
                fromJson(json)
            } catch (e: Exception) {
                println("Error reading JSON file: ${e.message}")
                null
            }
        }
    }

    fun toJson(): String {
        return klaxon.toJsonString(this)
    }
}
