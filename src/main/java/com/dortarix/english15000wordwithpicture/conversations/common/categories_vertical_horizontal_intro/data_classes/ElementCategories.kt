/*
 * Holds one part of category data (an identification, a count, a list of ElementCategory items and
 * a string-to-string translate map) and converts it to and from JSON with one shared Klaxon
 * instance. Reading happens in two steps: the text is first parsed into a raw JsonObject, then
 * mapped onto this class. Any exception along the way is printed and turned into null rather than
 * thrown.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.categories_vertical_horizontal_intro.data_classes

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.dortarix.english15000wordwithpicture.conversations.common.data_classes.ElementCategory
import java.io.File
import java.io.FileReader
import java.io.StringReader

data class ElementCategories(
    val identification: String,
    val conversationsCount: Long,
    val elementConversations: List<ElementCategory>,
    val translate: Map<String, String>
) {
    /**
     * Klaxon names the output fields after these constructor properties, so renaming a property
     * changes the JSON it reads and writes.
     */
    fun toJson(): String = klaxon.toJsonString(this)
    companion object {
        private val klaxon = Klaxon()
        // If the top-level JSON is not an object, the cast throws, falls into the same catch and
        // also yields null.
        fun fromJson(json: File): ElementCategories? = try {
            // use closes the reader even when parsing throws.
            FileReader(json).use { reader ->
                klaxon.parseFromJsonObject<ElementCategories>(klaxon.parser(ElementCategories::class).parse(reader) as JsonObject)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        fun fromJson(json: String): ElementCategories? = try {
            klaxon.parseFromJsonObject<ElementCategories>(klaxon.parser(ElementCategories::class).parse(StringReader(json)) as JsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Parses either a File or a JSON String; any other input yields null
        private inline fun <reified T : Any> parseJson(input: Any): T? = try {
            when (input) {
                is File -> FileReader(input).use { reader ->
                    klaxon.parseFromJsonObject<T>(klaxon.parser(T::class).parse(reader) as JsonObject)
                }
                is String -> klaxon.parseFromJsonObject<T>(klaxon.parser(T::class).parse(StringReader(input)) as JsonObject)
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
