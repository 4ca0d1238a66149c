/*
 * Turns JSON text, read from a file or given as a string, into an ElementCategories holding the
 * list found under the "item" key. Both fromJson overloads take the same path: a Klaxon parser
 * reads the input into a JsonObject, and fromJsonObject maps it onto this class. Any failure is
 * logged and returned as null, so callers must null-check.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass

import android.util.Log
import com.beust.klaxon.Json
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

/**
 * The JSON key read here is "item", not the property name, so changing the annotation changes
 * which key the data files must use.
 */
data class ElementCategories (

    @Json(name = "item")
    val elementCategories: List<ElementCategory>

) {
    companion object {

        /**
         * One Klaxon instance is shared by every parse in this companion.
         */
        private val klaxon = Klaxon()

        fun fromJson(json: File): ElementCategories? {
            return try {
                // use closes the reader whether parsing succeeds or throws.
                FileReader(json).use { reader ->
                    val parser = klaxon.parser(ElementCategories::class)
                    // The cast to JsonObject throws if the top-level JSON is an array or a scalar.
                    // That exception is caught below, and the result is null.
                    klaxon.fromJsonObject(
                        parser.parse(reader) as JsonObject,
                        ElementCategories::class.java,
                        ElementCategories::class
                    ) as ElementCategories
                }
            } catch (e: Exception) {
                Log.e("ElementCategories", "Error parsing JSON: ${e.message}", e)
                null
            }
        }

        fun fromJson(json: String): ElementCategories? {
            return try {
                val parser = klaxon.parser(ElementCategories::class)
                klaxon.fromJsonObject(
                    parser.parse(StringReader(json)) as JsonObject,
                    ElementCategories::class.java,
                    ElementCategories::class
                ) as ElementCategories
            } catch (e: Exception) {
                Log.e("ElementCategories", "Error parsing JSON: ${e.message}", e)
                null
            }
        }

        /**
         * Combines both overloads in one method. A File or String is parsed to T, and any other
         * input, null included, returns null without parsing.
         */
        private inline fun <reified T> parseJson(input: Any?): T? {
            return try {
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
                Log.e("ElementCategories", "Error parsing JSON: ${e.message}", e)
                null
            }
        }

    }


}
