/*
 * Holds a category's identifier, translation map, required items and optional loadMore value,
 * without a BookCount field, and serializes through the shared Klaxon instance.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

import com.beust.klaxon.JsonObject
import java.io.File
import java.io.FileReader

data class ElementCategoriesLoadMore (
        val identification: String,
        val categoryTranslate: Map<String,String>,
        val items: ArrayList<Item>,
        val loadMore: String? = null
) {
        public fun toJson() = klaxon.toJsonString(this)

        companion object {
                // Parses the file into a JsonObject before the reader closes, then maps it. The
                // result may be null, and a root that is not an object fails at the cast.
                public fun fromJson(json: File) = FileReader(json).use { reader ->
                        klaxon.parser(ElementCategoriesLoadMore::class).parse(reader) as JsonObject
                }.let { klaxon.fromJsonObject(it, ElementCategoriesLoadMore::class.java, ElementCategoriesLoadMore::class) as ElementCategoriesLoadMore? }
        }
}
