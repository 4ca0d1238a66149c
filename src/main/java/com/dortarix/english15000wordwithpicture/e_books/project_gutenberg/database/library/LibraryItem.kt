/*
 * Maps one row of book_library to a data class and adds two display strings that are computed on
 * each read.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.library

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A downloaded book of the library: its text file and when it was saved. */
@Keep
@Entity(tableName = "book_library")
data class LibraryItem(
    @ColumnInfo(name = "book_id") val bookId: Int,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "authors") val authors: String,
    @ColumnInfo(name = "file_path") val filePath: String,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "iso_code") val isoCode: String,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
) {
    /**
     * Reads the file's current length, e.g. 2048 bytes gives "2.00 KB", and a missing file gives
     * "0.00 KB".
     */
    val fileSize: String get() = "%.2f KB".format(Locale.US, File(filePath).length() / 1024.0)

    /**
     * Formats createdAt in the default time zone with US month abbreviations.
     */
    val downloadDate: String get() = SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date(createdAt))
}
