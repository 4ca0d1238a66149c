/*
 * Stores a reading element's identification, saved index, completed percentage and optional
 * translations, and serializes it to and from JSON with a Klaxon instance shared in the companion
 * object. Both fromJson overloads print any exception and return null rather than throwing.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader

data class ElementConfiguration (
    val identification: String,
    val savedIndex: Long,
    val completedPercentage: Long,
    val translations: Map<String, String>? = null
) {
    public fun toJson() = klaxon.toJsonString(this)

    companion object {
        private val klaxon = Klaxon()

        public fun fromJson(json: File) = try {
            FileReader(json).use {
                klaxon.parse<ElementConfiguration>(it)
            }
        } catch (e: Exception) {
            e.printStackTrace();
            null
        }

        // Takes JSON text directly, and malformed text yields null, so callers need a fallback.
        public fun fromJson(json: String) = try {
            klaxon.parse<ElementConfiguration>(json)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        }

        // Parses a File or a JSON String into T; any other input gives null
        private inline fun <reified T> parseJson(input: Any): T? = try {
            when (input) {
                is File -> FileReader(input).use {
                    klaxon.parse<T>(it)
                }
                is String -> klaxon.parse<T>(input)
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace();
            null
        }
    }
}
