/*
 * Models one topic category as a data class that converts to and from JSON through a shared Klaxon
 * instance. toJson writes the current property values as a JSON string. The fromJson overloads
 * read a file or a string into a JsonObject and map it back onto ElementCategory. Parsing errors
 * are logged under the "ElementCategory" tag and returned as null rather than thrown.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass

import android.util.Log
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

/**
 * Only identification and image have no defaults, so the constructor needs them. The other
 * properties fall back to null, an empty string or empty maps.
 */
data class ElementCategory(
    val identification: String,
    val image: String,
    val topicCount: Long? = null,
    val elementTopics: String = "",
    val elementTopicsLoadMore: String? = null,
    val translate: Map<String, String> = emptyMap(),
    val configure: Map<String, String> = emptyMap()
) {
    // Hàm chuyển đổi đối tượng thành chuỗi JSON
    fun toJson(): String = klaxon.toJsonString(this)
    companion object {
        private val klaxon = Klaxon()
        // Phương thức parse từ File
        fun fromJson(json: File): ElementCategory? {
            return try {
                // use closes the file before the exception reaches the catch block, so a failed
                // parse does not leave the file open.
                FileReader(json).use { reader ->
                    val parser = klaxon.parser(ElementCategory::class)
                    // A top-level JSON array or scalar fails the JsonObject cast. That
                    // ClassCastException is caught like any other error.
                    klaxon.fromJsonObject(
                        parser.parse(reader) as JsonObject,
                        ElementCategory::class.java,
                        ElementCategory::class
                    ) as ElementCategory
                }
            } catch (e: Exception) {
                Log.e("ElementCategory", "Error parsing JSON: ${e.message}", e)
                null
            }
        }

// Phương thức parse từ String
        fun fromJson(json: String): ElementCategory? {
            return try {
                val parser = klaxon.parser(ElementCategory::class)
                klaxon.fromJsonObject(
                    parser.parse(StringReader(json)) as JsonObject,
                    ElementCategory::class.java,
                    ElementCategory::class
                ) as ElementCategory
            } catch (e: Exception) {
                Log.e("ElementCategory", "Error parsing JSON: ${e.message}", e)
                null
            }
        }

        // Phương thức gộp chung
        private inline fun <reified T> parseJson(input: Any?): T? {
            return try {
                // Input that is neither a File nor a String, null included, skips parsing and
                // returns null.
                when (input) {
                    is File -> {
                        FileReader(input).use { reader ->
                            val parser = klaxon.parser(T::class)
                            klaxon.fromJsonObject(
                                parser.parse(reader) as JsonObject,
                                T::class.java,
                                T::class
                            ) as T?
                        }
                    }
                    is String -> {
                        val parser = klaxon.parser(T::class)
                        klaxon.fromJsonObject(
                            parser.parse(StringReader(input)) as JsonObject,
                            T::class.java,
                            T::class
                        ) as T?
                    }
                    else -> null
                }
            } catch (e: Exception) {
                Log.e("ElementCategory", "Error parsing JSON: ${e.message}", e)
                null
            }
        }
    }
}
