/*
 * Represents one book with its volume, sale, access, search and content details, and converts it
 * to and from JSON through klaxon; volumeInfo alone has no default and must always be supplied.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

import java.io.File
import java.io.FileReader

data class Book (
    val kind: String? = null,

    val id: String? = null,

    val json: String? = null,

    val etag: Any? = null,

    val selfLink: Any? = null,

    val volumeInfo: VolumeInfo,

    val saleInfo: SaleInfo? = null,

    val accessInfo: AccessInfo? = null,

    val searchInfo: SearchInfo? = null,

    val bookContents: BookContents?=null



) {
    fun toJson() = klaxon.toJsonString(this)

    companion object {
        // use closes the reader even when parsing throws, and a missing file throws before any
        // parsing starts.
        public fun fromJson(json: File) =
            FileReader(json).use { klaxon.parse<Book>(it) }
    }
}
