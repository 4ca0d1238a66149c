/*
 * Implements the audiobook DAO directly on the RoomDatabase. Writes build ContentValues for each
 * row and insert with replace-on-conflict; reads run a fixed SELECT and map each cursor row to an
 * entity. Every write goes through write, so one failing book in insertAllList also rolls back the
 * books inserted before it. Reads close their cursor through use, even when a column lookup
 * throws.
 */
package com.dortarix.english15000wordwithpicture.database.bookListDB

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase

/** Room's implementation of [AudioBookDao], written out as its annotation processor would (the build runs none). */
class AudioBookDao_Impl(private val db: RoomDatabase) : AudioBookDao {
    override fun insertAllList(books: List<DatabaseAudioBook>) = write {
        books.forEach { book ->
            val values = ContentValues().apply {
                put("identifier", book.identifier)
                put("title", book.title)
                put("creator", book.creator)
                put("date", book.date)
                put("addeddate", book.addeddate)
            }
            // CONFLICT_REPLACE deletes any row with the same identifier before inserting this one.
            db.openHelper.writableDatabase.insert("audiobook_table", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
    }

    /**
     * Columns are looked up by name, so the column order of SELECT * does not matter; a missing
     * column makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    override fun getAllBooks(): List<DatabaseAudioBook> =
        db.query("SELECT * FROM audiobook_table ORDER BY title", null).use { c ->
            generateSequence {
                // generateSequence stops at the first null, returned once moveToNext passes the
                // last row; toList drains it before use closes the cursor.
                if (c.moveToNext()) DatabaseAudioBook(
                    c.getString(c.getColumnIndexOrThrow("identifier")),
                    c.getString(c.getColumnIndexOrThrow("title")),
                    c.getString(c.getColumnIndexOrThrow("creator")),
                    c.getString(c.getColumnIndexOrThrow("date")),
                    c.getString(c.getColumnIndexOrThrow("addeddate"))
                ) else null
            }.toList()
        }

    override fun insertListenLater(item: DatabaseListenLater) = write {
        val values = ContentValues().apply {
            put("identifier", item.identifier)
            put("title", item.title)
            put("author", item.author)
            put("playtime", item.playtime)
            put("timeStamp", item.timeStamp)
        }
        db.openHelper.writableDatabase.insert("listen_later_table", SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    override fun deleteListenLater(identifier: String) = write {
        db.openHelper.writableDatabase.delete("listen_later_table", "identifier = ?", arrayOf(identifier))
    }

    override fun getListenLater(): List<DatabaseListenLater> =
        db.query("SELECT * FROM listen_later_table ORDER BY timeStamp", null).use { c ->
            generateSequence {
                if (c.moveToNext()) DatabaseListenLater(
                    c.getString(c.getColumnIndexOrThrow("identifier")),
                    c.getString(c.getColumnIndexOrThrow("title")),
                    c.getString(c.getColumnIndexOrThrow("author")),
                    c.getLong(c.getColumnIndexOrThrow("playtime")),
                    c.getLong(c.getColumnIndexOrThrow("timeStamp"))
                ) else null
            }.toList()
        }

    /**
     * setTransactionSuccessful is reached only if block returns normally, so an exception skips it
     * and endTransaction in finally rolls the work back; the transaction is never left open.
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
}
