/*
 * Holds one category's identification, its translations, its Item list and an optional loadMore
 * value, and converts it to and from JSON through one Klaxon instance shared in the companion
 * object. Both fromJson overloads read either a File or a JSON String, print any exception and
 * return null instead, so callers must handle a null result.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader

data class ElementCategoriesLoadMore (
    val identification: String,
    val translations: Map<String, String>,
    val items: List<Item>,
    val loadMore: String? = null
) {
    public fun toJson() = klaxon.toJsonString(this)

    companion object {
        private val klaxon = Klaxon()

        public fun fromJson(json: File) = try {
            // use closes the reader even when parsing throws.
            FileReader(json).use {
                klaxon.parse<ElementCategoriesLoadMore>(it)
            }
        } catch (e: Exception) {
            e.printStackTrace();
            null
        }

        public fun fromJson(json: String) = try {
            klaxon.parse<ElementCategoriesLoadMore>(json)
        } catch (e: Exception) {
            e.printStackTrace();
            null
        }

        // Parses a File or a JSON String into T; any other input gives null
        private inline fun <reified T> parseJson(input: Any): T? = try {
            when (input) {
                is File -> FileReader(input).use {
                    klaxon.parse<T>(it)
                }
                is String -> klaxon.parse<T>(input)
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace();
            null
        }
    }
}
