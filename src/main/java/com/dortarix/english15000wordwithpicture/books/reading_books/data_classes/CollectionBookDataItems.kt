/*
 * Maps a category record with nullable, mutable items to and from JSON using the shared Klaxon
 * instance. Reading first parses a file into a JsonObject, then converts that object to this
 * class.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

import com.beust.klaxon.JsonObject
import java.io.File
import java.io.FileReader

data class CollectionBookDataItems (
    val identification: String,
    val categoryTranslate: Map<String, String>,
    var items: ArrayList<Item>? = null,
    val loadMore: String? = null,
    val bookCount: Long? = null
) {
    fun toJson(): String = klaxon.toJsonString(this)

    companion object {
        // The reader closes before conversion starts, and a null result from fromJsonObject throws
        // NullPointerException through !!.
        fun fromJson(json: File): CollectionBookDataItems = FileReader(json).use { reader ->
            klaxon.parser(CollectionBookDataItems::class).parse(reader) as JsonObject
        }.let {
            (klaxon.fromJsonObject(it, CollectionBookDataItems::class.java, CollectionBookDataItems::class) as CollectionBookDataItems?)!!
        }
    }
}
