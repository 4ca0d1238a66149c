/*
 * Wraps a list of categories as the JSON root object. The shared Klaxon instance writes it and
 * reads it back.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

import com.beust.klaxon.JsonObject
import java.io.File
import java.io.FileReader

data class ElementCategoriesBooksGenres (
    val categories: ArrayList<Category>,
) {
    public fun toJson() = klaxon.toJsonString(this)

    companion object {
        // Returns a nullable result instead of asserting it. A root that is not a JSON object
        // still fails at the JsonObject cast.
        public fun fromJson(json: File) = FileReader(json).use { reader ->
            klaxon.parser(ElementCategoriesBooksGenres::class).parse(reader) as JsonObject
        }.let { klaxon.fromJsonObject(it, ElementCategoriesBooksGenres::class.java, ElementCategoriesBooksGenres::class) as ElementCategoriesBooksGenres? }
    }
}
