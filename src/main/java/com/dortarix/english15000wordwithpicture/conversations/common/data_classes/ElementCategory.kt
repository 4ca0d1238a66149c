/*
 * Holds a category's identification, file name and Intro, and converts it to and from JSON with
 * one shared Klaxon instance. Both fromJson overloads print the stack trace and return null on any
 * read or parse failure, so callers must handle a null result.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.data_classes

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

data class ElementCategory (
    val identification: String,
    val fileName: String,
    val intro: Intro
) {
    /**
     * Serializes the whole object, including the nested Intro, through the same Klaxon instance
     * used for parsing.
     */
    fun toJson(): String  = klaxon.toJsonString(this)

    companion object {
        private val klaxon = Klaxon()

        fun fromJson(json: File): ElementCategory? {
            return try {
                // use closes the reader even when parsing throws, before the catch returns null.
                FileReader(json).use { reader ->
                    klaxon.parse<ElementCategory>(reader)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun fromJson(json: String): ElementCategory? {
            var elementCategory: ElementCategory? = null
            try {
                elementCategory = klaxon.parse<ElementCategory>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return elementCategory
        }

        private inline fun <reified T> parseJson(input: Any): T? {
            return try {
                when (input) {
                    is File -> FileReader(input).use { reader ->
                        klaxon.parse<T>(reader)
                    }
                    is String -> klaxon.parse<T>(input)
                    else -> null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    }
}
