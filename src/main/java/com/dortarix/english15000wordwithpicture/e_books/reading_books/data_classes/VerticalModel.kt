/*
 * Turns a row model and its nested HorizontalModel items into a JSON string, and rebuilds it from
 * a JSON file or string through one shared Klaxon instance. Both fromJson overloads go through
 * parseJson. Any parse failure prints the stack trace and returns null instead of throwing.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader
import kotlin.io.use

data class VerticalModel(
    var identification: String,
    var categoryTranslate: MutableMap<String, String>,
    var items: MutableList<HorizontalModel>,
    var loadMore: String? = null,
    val bookCount: Long? = null
) {
    fun toJson() = klaxon.toJsonString(this)

    companion object {
        // This one Klaxon instance serves toJson and both fromJson overloads.
        private val klaxon = Klaxon()
        fun fromJson(json: File): VerticalModel? =
            parseJson<VerticalModel>(json)

        fun fromJson(json: String): VerticalModel? =
            parseJson<VerticalModel>(json)

        /**
         * Parses a JSON file or a JSON string into [T]; returns null on failure or unsupported input.
         */
        private inline fun <reified T> parseJson(input: Any?): T? = try {
            when (input) {
                is File -> FileReader(input).use { klaxon.parse<T>(it) }
                is String -> klaxon.parse<T>(StringReader(input))
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
