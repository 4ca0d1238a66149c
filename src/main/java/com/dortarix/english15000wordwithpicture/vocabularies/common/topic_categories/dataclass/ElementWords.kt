/*
 * Wraps a list of ElementWord entries and converts it to and from JSON with one shared Klaxon
 * instance. fromJson accepts a File or a JSON string and returns null for any other input or on a
 * parse failure, while toJson serializes the whole wrapper.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass

import android.util.Log

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon

import java.io.File
import java.io.FileReader
import java.io.StringReader

import kotlin.io.use

/**
 * Equality between two instances compares the lists item by item with ElementWord.equals, which
 * looks at words only.
 */
data class ElementWords (
    val elementWords: List<ElementWord> = emptyList()
) {
    companion object {
        private val klaxon = Klaxon()

        // Accepts either a File or a JSON string; any other input yields null
        private inline fun <reified T> parseJson(json: Any): T? {
            return try {
                val parser = klaxon.parser(T::class)
                when (json) {
                    is File -> FileReader(json).use { reader ->
                        val parsedJson = parser.parse(reader) as JsonObject
                        // The top-level value must be a JSON object; an array makes this cast
                        // throw, and the catch below turns that into null.
                        klaxon.fromJsonObject(parsedJson, T::class.java, T::class) as T?
                    }
                    is String -> {
                        val stringReader = StringReader(json)
                        val parsedJson = parser.parse(stringReader) as JsonObject
                        klaxon.fromJsonObject(parsedJson, T::class.java, T::class) as T?
                    }
                    else -> null
                }
            } catch (e: Exception) {
                Log.e("ElementWords", "Error parsing JSON: ${e.message}", e)
                null
            }
        }

        fun fromJson(json: Any): ElementWords? =
            parseJson(json)
    }

    fun toJson() = klaxon.toJsonString(this)
}
