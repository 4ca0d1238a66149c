/*
 * Implements LibraryDao by hand over the RoomDatabase. Writes run inside a transaction through
 * write, and reads run a raw query through read, which turns every cursor row into a LibraryItem
 * via item. getAllItems wraps the newest-first query in LiveData that the invalidation tracker
 * reruns whenever book_library changes.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.library

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import com.google.android.apps.books.prrg.database.library.LibraryDao

/** Room's implementation of [LibraryDao], written out as its annotation processor would (the build runs none). */
class LibraryDao_Impl(private val db: RoomDatabase) : LibraryDao {
    override fun insert(libraryItem: LibraryItem) = write {
        val values = ContentValues().apply {
            put("book_id", libraryItem.bookId)
            put("title", libraryItem.title)
            put("authors", libraryItem.authors)
            put("file_path", libraryItem.filePath)
            put("created_at", libraryItem.createdAt)
            put("iso_code", libraryItem.isoCode)
            // An id of 0 is left out so SQLite assigns the next one; a nonzero id, with
            // CONFLICT_REPLACE, replaces the row that already has it.
            if (libraryItem.id != 0) put("id", libraryItem.id)
        }
        db.openHelper.writableDatabase.insert("book_library", SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    override fun delete(libraryItem: LibraryItem) = write {
        db.openHelper.writableDatabase.delete("book_library", "id = ?", arrayOf(libraryItem.id))
    }

    override fun getItemById(id: Int): LibraryItem? =
        read("SELECT * FROM book_library WHERE id = ?", id).firstOrNull()

    override fun getItemByBookId(bookId: Int): LibraryItem? =
        read("SELECT * FROM book_library WHERE book_id = ?", bookId).firstOrNull()

    override fun getAllItems(): LiveData<List<LibraryItem>> =
        db.invalidationTracker.createLiveData(arrayOf("book_library"), false) {
            read("SELECT * FROM book_library ORDER BY created_at DESC")
        }

    /**
     * If block throws, setTransactionSuccessful is skipped and endTransaction rolls the write
     * back.
     */
    private fun write(block: () -> Unit) {
        db.beginTransaction()
        try {
            block()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun read(sql: String, vararg args: Any): List<LibraryItem> =
        db.query(sql, arrayOf(*args)).use { c -> generateSequence { if (c.moveToNext()) item(c) else null }.toList() }

    private fun item(c: Cursor) = LibraryItem(
        bookId = c.getInt(c.getColumnIndexOrThrow("book_id")),
        title = c.getString(c.getColumnIndexOrThrow("title")),
        authors = c.getString(c.getColumnIndexOrThrow("authors")),
        filePath = c.getString(c.getColumnIndexOrThrow("file_path")),
        createdAt = c.getLong(c.getColumnIndexOrThrow("created_at")),
        isoCode = c.getString(c.getColumnIndexOrThrow("iso_code")),
        id = c.getInt(c.getColumnIndexOrThrow("id"))
    )
}
