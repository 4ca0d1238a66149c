/*
 * Holds one topic's configuration record and converts it to and from JSON with Klaxon. Each
 * fromJson overload reads its input as a JSON object and maps that object onto this class. Any
 * exception, such as a read failure, malformed text or a non-object top level, is logged, and null
 * is returned. toJson writes the current field values, including the two mutable ones.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass

import android.util.Log
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

/**
 * savedElementWords and currentElementUsing have defaults, so the JSON may leave them out.
 * completedPercentage has no default, so input without it fails and is returned as null.
 */
data class ElementConfigurationTopics(
    val identification: String,
    val savedElementWords: List<String>? = emptyList(),
    var currentElementUsing: String? = null,
    var completedPercentage: Long
) {
    companion object {
        /**
         * A single Klaxon instance serves every parse and toJson in this class.
         */
        private val klaxon = Klaxon()

        fun fromJson(json: File): ElementConfigurationTopics? = try {
            // use closes the reader even when parsing throws.
            FileReader(json).use { reader ->
                klaxon.fromJsonObject(klaxon.parser(ElementConfigurationTopics::class).parse(reader) as JsonObject, ElementConfigurationTopics::class.java, ElementConfigurationTopics::class) as ElementConfigurationTopics?
            }
        } catch (e: Exception) {
            Log.e("ElementConfigurationTopics", "Error parsing JSON: ${e.message}", e)
            null
        }

        fun fromJson(json: String): ElementConfigurationTopics? = try {
            // The cast to JsonObject fails for a top-level array or value, and the catch then
            // returns null.
            klaxon.fromJsonObject(klaxon.parser(ElementConfigurationTopics::class).parse(StringReader(json)) as JsonObject, ElementConfigurationTopics::class.java, ElementConfigurationTopics::class) as ElementConfigurationTopics?
        } catch (e: Exception) {
            Log.e("ElementConfigurationTopics", "Error parsing JSON: ${e.message}", e)
            null
        }

        /**
         * Generic form of the overloads: a File or String is parsed the same way, and any other
         * type yields null without logging.
         */
        private inline fun <reified T> parseJson(input: Any): T? {
            return try {
                when (input) {
                    is File -> FileReader(input).use { reader ->
                        klaxon.fromJsonObject(klaxon.parser(T::class).parse(reader) as JsonObject, T::class.java, T::class) as T?
                    }
                    is String -> klaxon.fromJsonObject(klaxon.parser(T::class).parse(StringReader(input)) as JsonObject, T::class.java, T::class) as T?
                    else -> null
                }
            } catch (e: Exception) {
                Log.e("ElementConfigurationTopics", "Error parsing JSON: ${e.message}", e)
                null
            }
        }
    }

    fun toJson(): String = klaxon.toJsonString(this)
}
