/*
 * Holds one entry's saved index and completion percentage, written to a JSON string and read back
 * from a file.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader

data class ElementConfigurationBooksGenres(
    val identification: String,
    val savedIndex: Int,
    val completedPercentage: Int
) {
    public fun toJson() = klaxon.toJsonString(this)

    companion object {
        // use closes the reader even if parsing throws, and Klaxon's parse result is nullable.
        public fun fromJson(json: File) = FileReader(json).use { reader -> klaxon.parse<ElementConfigurationBooksGenres>(reader) }
    }
}
