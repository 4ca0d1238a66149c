/*
 * Converts a JSON object holding a categories list into an ElementCategories value and back,
 * through one Klaxon instance kept in the companion. Each reader first parses the input into a
 * JsonObject and then binds it to the class. On any exception it prints the stack trace and
 * returns null.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

data class ElementCategories (
    val categories: List<Category>,
){
    public fun toJson() = ElementCategories.klaxon.toJsonString(this)
    companion object {
        private val klaxon = Klaxon()
        fun fromJson(json: File): ElementCategories? {
            return try {
                FileReader(json).use {
                    klaxon.fromJsonObject(
                        klaxon.parser(ElementCategories::class).parse(it) as JsonObject,
                        ElementCategories::class.java,
                        ElementCategories::class
                    ) as ElementCategories?
                }
            } catch(e : Exception) {
                e.printStackTrace()
                null
            }

        }
        fun fromJson(json: String): ElementCategories? {
            // Starts as null and is assigned only when binding completes, so a parse or cast
            // failure falls through to the null return.
            var jsonObject: ElementCategories? = null
            try {
                jsonObject = klaxon.fromJsonObject(
                    klaxon.parser(ElementCategories::class).parse(StringReader(json)) as JsonObject,
                    ElementCategories::class.java,
                    ElementCategories::class
                ) as ElementCategories?
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return jsonObject
        }
        private inline fun <reified T> parseJson(input: Any?): T? {
            return try {
                // A File is read through a reader that use closes, and a String is wrapped in a
                // StringReader. Any other input, including null, gives null without parsing.
                val it =  when(input) {
                    is File -> {
                        FileReader(input).use { klaxon.fromJsonObject(klaxon.parser(T::class).parse(it) as JsonObject, T::class.java, T::class) }
                    }
                    is String -> {
                        klaxon.fromJsonObject(klaxon.parser(T::class).parse(StringReader(input)) as JsonObject, T::class.java, T::class)
                    }
                    else -> null
                } as T?
                it
            } catch(e : Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
