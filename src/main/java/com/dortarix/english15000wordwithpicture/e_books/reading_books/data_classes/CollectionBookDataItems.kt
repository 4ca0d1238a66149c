/*
 * Maps a JSON document to and from a CollectionBookDataItems value through one Klaxon instance
 * shared in the companion. Reading takes two steps: the text is parsed into a JsonObject tree, and
 * Klaxon then binds that tree to the constructor properties. Both readers and the generic helper
 * print the stack trace of any failure and return null, so callers must check for null instead of
 * catching exceptions.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

data class CollectionBookDataItems (
    val identification: String,
    val translations:  Map<String, String>,
    var items: List<Item>? = null,
    val loadMore: String? = null,
    val bookCount: Long? = null,
){
    public fun toJson() = CollectionBookDataItems.klaxon.toJsonString(this)
    companion object {
        private val klaxon = Klaxon()
        fun fromJson(json: File): CollectionBookDataItems? {
            return try {
                // use closes the reader even when parsing throws. The cast to JsonObject throws if
                // the top-level JSON is an array, and the catch below turns that into null.
                FileReader(json).use {
                    klaxon.fromJsonObject(
                        klaxon.parser(CollectionBookDataItems::class).parse(it) as JsonObject,
                        CollectionBookDataItems::class.java,
                        CollectionBookDataItems::class
                    ) as CollectionBookDataItems?
                }
            } catch(e : Exception) {
                e.printStackTrace()
                null
            }

        }
        fun fromJson(json: String): CollectionBookDataItems? {
            var jsonObject: CollectionBookDataItems? = null
            try {
                jsonObject = klaxon.fromJsonObject(
                    klaxon.parser(CollectionBookDataItems::class).parse(StringReader(json)) as JsonObject,
                    CollectionBookDataItems::class.java,
                    CollectionBookDataItems::class
                ) as CollectionBookDataItems?
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return jsonObject
        }
        private inline fun <reified T> parseJson(input: Any?): T? {
            return try {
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
