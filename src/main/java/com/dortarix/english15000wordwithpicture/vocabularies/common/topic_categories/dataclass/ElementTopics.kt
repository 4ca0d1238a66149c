/*
 * Wraps the list of topics and converts it to and from JSON with one shared Klaxon instance.
 * fromJson takes a File or a String, parses it as a JSON object and maps it onto this class.
 * Failures are logged and returned as null. toJson serializes the whole list.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass

import android.util.Log
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

data class ElementTopics(
    val elementTopics: List<ElementTopic> = emptyList()
) {
    companion object {
        private val klaxon = Klaxon()

        /**
         * The parameter is typed Any, so the type is checked at runtime. Any input other than a
         * File or String returns null without a log entry.
         */
        fun fromJson(json: Any): ElementTopics? = try {
            when (json) {
                is File -> FileReader(json).use { reader ->
                    klaxon.fromJsonObject(klaxon.parser(ElementTopics::class).parse(reader) as JsonObject, ElementTopics::class.java, ElementTopics::class) as ElementTopics?
                }
                is String -> klaxon.fromJsonObject(klaxon.parser(ElementTopics::class).parse(StringReader(json)) as JsonObject, ElementTopics::class.java, ElementTopics::class) as ElementTopics?
                else -> null
            }
        } catch (e: Exception) {
            // Reaching here covers unreadable files, malformed JSON and a top level that is not an
            // object.
            Log.e("ElementTopics", "Error parsing JSON: ${e.message}", e)
            null
        }

        /**
         * Same dispatch as fromJson, but the target type comes from the reified type argument.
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
                Log.e("ElementTopics", "Error parsing JSON: ${e.message}", e)
                null
            }
        }
    }

    /**
     * Each nested ElementTopic is written with its fields, so the output has the same shape that
     * fromJson reads.
     */
    fun toJson(): String = klaxon.toJsonString(this)
}
