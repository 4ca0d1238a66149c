/*
 * Opens the app's reminder database (databases/reminders.db in the app's data folder), creating
 * the reminders table on first use, and maps its rows to ReminderData. Days are stored comma
 * separated.
 */
package com.dortarix.english15000wordwithpicture.notifications.notificationreminder.data

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import java.io.File

/**
 * Each read of writableDatabase opens a new handle; nothing here keeps it, so every caller must
 * close what it gets, as query and the use blocks in DataUtils and Model do.
 */
class ReminderDbHelper {
    val writableDatabase: SQLiteDatabase
        get() {
            // The path joins the system data directory with a fixed package folder rather than
            // asking a Context for it, so it points at that folder whatever package the code runs
            // in.
            val file = File(Environment.getDataDirectory(), "data/com.dortarix.english15000wordwithpicture/databases/reminders.db")
            // Creates databases/ and any missing parent folders first, so that the database file
            // can be created inside.
            file.parentFile?.mkdirs()
            val db = SQLiteDatabase.openOrCreateDatabase(file, null)
            // SQLite reports version 0 for a new, empty file; setting it to 1 after the CREATE
            // marks the table as made, so later opens skip this block.
            if (db.version == 0) {
                // These column names must match the keys in values and read. The days column holds
                // a comma-joined string, and the administered column holds 0 or 1.
                db.execSQL("CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type INTEGER, image TEXT, " +
                        "description TEXT, note TEXT, days TEXT, hour INTEGER, minute INTEGER, administered INTEGER)")
                db.version = 1
            }
            return db
        }

    /** Rows matching [where] (with [args]), or all rows when it is null. */
    fun query(where: String?, args: Array<String>?): List<ReminderData> =
        writableDatabase.use { db ->
            db.query(TABLE, null, where, args, null, null, "id").use { c ->
                generateSequence { if (c.moveToNext()) read(c) else null }.toList()
            }
        }

    /**
     * Builds the row for an insert or an update. id is left out, so AUTOINCREMENT assigns it on
     * insert and an update keeps the existing one.
     */
    fun values(data: ReminderData) = ContentValues().apply {
        put("name", data.name)
        put("type", data.type)
        put("image", data.image)
        put("description", data.desc)
        put("note", data.note)
        // For example, days [MONDAY, FRIDAY] is stored as "MONDAY,FRIDAY". Null days store a null
        // column.
        put("days", data.days?.joinToString(","))
        put("hour", data.hour)
        put("minute", data.minute)
        put("administered", if (data.administered) 1 else 0)
    }

    /**
     * Maps the cursor's current row back to a ReminderData; a missing column throws. Blank parts
     * are dropped, so "MONDAY,,FRIDAY" gives two days and "" gives an empty array, while a null
     * column gives null days.
     */
    private fun read(c: Cursor) = ReminderData(
        id = c.getInt(c.getColumnIndexOrThrow("id")),
        name = c.getString(c.getColumnIndexOrThrow("name")),
        type = c.getInt(c.getColumnIndexOrThrow("type")),
        image = c.getString(c.getColumnIndexOrThrow("image")),
        desc = c.getString(c.getColumnIndexOrThrow("description")),
        note = c.getString(c.getColumnIndexOrThrow("note")),
        days = c.getString(c.getColumnIndexOrThrow("days"))?.split(",")?.filter { it.isNotBlank() }?.toTypedArray(),
        hour = c.getInt(c.getColumnIndexOrThrow("hour")),
        minute = c.getInt(c.getColumnIndexOrThrow("minute")),
        administered = c.getInt(c.getColumnIndexOrThrow("administered")) == 1
    )

    companion object {
        // Table name shared with DataUtils and Model for their updates and inserts.
        const val TABLE = "reminders"
    }
}
