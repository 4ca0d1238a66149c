/*
 * Models one conversation record and converts it to and from JSON with Klaxon. Both fromJson
 * overloads funnel into one generic helper, which reads the input into a JsonObject and then maps
 * that object onto the class. toJson serializes with the same shared Klaxon instance. Parsing
 * failures are caught, printed and returned as null rather than thrown.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.data_classes

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import java.io.File
import java.io.FileReader
import java.io.StringReader

data class ConversationObject(
    val identification: String,
    val intro: Intro,
    val dialogue: Dialogue,
    val quiz: List<Quiz>? = emptyList(),
    val elementWordsIdioms: List<ElementWord>? = emptyList(),
    val elementWordsVocabularies: List<ElementWord>? = emptyList(),
    val vocabularies: List<ElementWord>? = emptyList(),
) {
    companion object {
        /**
         * One Klaxon instance is shared by parsing and by toJson for every ConversationObject.
         */
        private val klaxon = Klaxon()

        fun fromJson(json: File): ConversationObject? {
            return parseJson<ConversationObject>(json)
        }

        fun fromJson(json: String): ConversationObject? {
            return parseJson<ConversationObject>(json)
        }

        // Accepts a File or a JSON string; any other input yields null, and parse errors are printed.
        private inline fun <reified T : Any> parseJson(input: Any): T? {
            // Any exception becomes null, including a ClassCastException when the top-level JSON
            // is an array rather than an object.
            return try {
                when (input) {
                    is File -> FileReader(input).use { reader ->
                        klaxon.parseFromJsonObject<T>(klaxon.parser(T::class).parse(reader) as JsonObject)
                    }

                    is String -> klaxon.parseFromJsonObject<T>(klaxon.parser(T::class).parse(StringReader(input)) as JsonObject)
                    else -> null
                }
            } catch (e: Exception) {
                println("Exception occurred during JSON parsing:")
                e.printStackTrace()
                println("Error message: ${e.message}")
                null
            }
        }
    }

    fun toJson(): String = klaxon.toJsonString(this)
}
