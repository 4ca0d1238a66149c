/*
 * Holds one book record and converts it to and from JSON through one Klaxon instance shared by all
 * Book objects: fromJson parses a file, and toJson serialises the current values.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.VolumeInfo

data class Book(
    val kind: String? = null,
    val id: String? = null,
    val json: String? = null,
    val etag: String? = null,
    val selfLink: String? = null,
    val volumeInfo: VolumeInfo,
    val saleInfo: SaleInfo? = null,
    val accessInfo: AccessInfo? = null,
    val searchInfo: SearchInfo? = null,
    val bookContents: BookContents? = null
) {
    fun toJson() = klaxon.toJsonString(this)

    companion object {
        private val klaxon = Klaxon()

        // The reader is closed once parsing ends, and the result is nullable.
        fun fromJson(file: File) =
            FileReader(file).use { reader -> klaxon.parse<Book>(reader) }
    }
}
