/*
 * Wraps the SQLite table defined by EnglishEntries with insert, capped insert, update, delete and
 * load operations, each opening the database through the injected helper and converting between
 * EnglishData and rows via EnglishDataDbUtils. insertAtFirstRow keeps the history bounded: in one
 * transaction it rejects a duplicate identification, trims the oldest row once 50 exist, and
 * appends the new row. loadAllData returns rows newest first. The data property is an in-memory
 * slot that none of the database methods read or write.
 */
package com.dortarix.english15000wordwithpicture.notifications.common.english_helper

import android.util.Log

class EnglishDataModel(private val mySQLiteOpenHelper: EnglishDataSQLiteOpenHelper) {
    private var englishData: EnglishData? = null

    var data: EnglishData?
        get() = englishData
        set(newData) {
            englishData = newData
        }

    fun createMySQLiteData(englishData: EnglishData): Long {
        val db = mySQLiteOpenHelper.writableDatabase
        val values = EnglishDataDbUtils.createContentValues(englishData)
        val newRowId = db.insert(EnglishEntries.TABLE_NAME, null, values)
        // Copies the row id returned by insert into the object's identification as text; insert
        // reports failure as -1, and insertAtFirstRow does not do this copy.
        englishData.identification = newRowId.toString()
        return newRowId
    }

    fun deleteAllData(): Int {
        val db = mySQLiteOpenHelper.writableDatabase
        // A null where clause deletes every row and returns the number removed; any exception is
        // logged and reported as 0 deleted.
        return try {
            db.delete(EnglishEntries.TABLE_NAME, null, null)
        } catch (e: Exception) {
            Log.e("Database", "Error deleting all data: ${e.message}")
            0
        }
    }

    fun deleteData(id: Int): Int {
        val db = mySQLiteOpenHelper.writableDatabase
        // Matches on the IDENTIFICATION column, not _ID, comparing the number in its string form
        // (for example 7 becomes "7"); the result is how many rows were deleted.
        val selection = "${EnglishEntries.KEY_IDENTIFICATION} = ?"
        val selectionArgs = arrayOf(id.toString())
        return db.delete(EnglishEntries.TABLE_NAME, selection, selectionArgs)
    }

    fun insertAtFirstRow(newData: EnglishData): Long {
        val db = mySQLiteOpenHelper.writableDatabase
        val values = EnglishDataDbUtils.createContentValues(newData)

        // Start a transaction
        db.beginTransaction()

        // The transaction groups the duplicate check, the trim and the insert, so a failed insert
        // also rolls back the trimmed row.
        try {
            // Check if data with the same IDENTIFICATION already exists
            val cursor = db.rawQuery(
                "SELECT EXISTS (SELECT 1 FROM ${EnglishEntries.TABLE_NAME} WHERE ${EnglishEntries.KEY_IDENTIFICATION} = ?)",
                arrayOf(newData.identification)
            )
            val exists = cursor.use {
                it.moveToFirst() && it.getInt(0) == 1
            }

            // Returning here skips setTransactionSuccessful, so endTransaction in finally rolls
            // back; nothing has been written yet, so nothing is lost.
            if (exists) {
                Log.d("Database", "Data with IDENTIFICATION ${newData.identification} already exists.")
                return -1L // Return -1 if data already exists
            }

            // Check if the table already has 50 rows
            val rowCount = db.rawQuery("SELECT COUNT(*) FROM ${EnglishEntries.TABLE_NAME}", null).use { cursor ->
                cursor.moveToFirst()
                cursor.getInt(0)
            }

            // If the table has 50 rows, delete the oldest one (first row)
            if (rowCount >= 50) {
                // For example, 50 rows drop to 49 after this delete and return to 50 after the
                // insert; only one row is removed per call, so a table that already holds more
                // than 50 stays above 50.
                Log.d("Database", "Table has 50 rows, deleting the oldest row.")
                // Delete the row with the smallest _ID (the first row)
                db.execSQL("DELETE FROM ${EnglishEntries.TABLE_NAME} WHERE ROWID = (SELECT MIN(ROWID) FROM ${EnglishEntries.TABLE_NAME})")
            }

            // Now insert the new data row
            val newRowId = db.insert(EnglishEntries.TABLE_NAME, null, values)

            // Only a successful insert marks the transaction successful; otherwise endTransaction
            // also discards the delete above.
            if (newRowId != -1L) {
                Log.d("Database", "Row inserted with ID: $newRowId")
                db.setTransactionSuccessful()
            } else {
                Log.e("Database", "Failed to insert row.")
            }

            return newRowId // Return the new row ID or -1 in case of failure
        } catch (e: Exception) {
            Log.e("Database", "Error inserting data: ${e.message}")
            // This -1 matches the duplicate and failed-insert results, so callers cannot tell the
            // three cases apart.
            return -1 // Handle errors and return -1 if there is an exception
        } finally {
            // End transaction
            db.endTransaction()
        }
    }

    fun isDatabaseCreated(): Boolean {
        val db = mySQLiteOpenHelper.readableDatabase
        val cursor = db.rawQuery(
            "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
            arrayOf(EnglishEntries.TABLE_NAME)
        )
        // sqlite_master lists one entry of type table per table name, so any count above zero
        // means the table exists.
        val isCreated = cursor.count > 0
        cursor.close()
        return isCreated
    }

    fun loadAllData(): List<EnglishData> {
        val db = mySQLiteOpenHelper.readableDatabase
        val dataList = mutableListOf<EnglishData>()

        // An exception during the query or iteration is logged and the rows read so far are
        // returned, so an error yields a partial or empty list rather than a failure.
        try {
            // Query the database and order by the primary key (descending)
            val cursor = db.query(
                EnglishEntries.TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                "ROWID DESC"  // This assumes that ROWID is the primary key and increments with each row.
            )

            cursor?.use {
                if (it.moveToFirst()) {
                    do {
                        dataList.add(EnglishDataDbUtils.createDataFromCursor(cursor))
                    } while (it.moveToNext())
                }
            }
        } catch (e: Exception) {
            Log.e("Database", "Error loading data: ${e.message}")
        }

        return dataList
    }


    fun updateData(data: EnglishData): Int {
        // Check if identification is non-null and non-empty
        val identification = data.identification
        // This check runs outside the try, so the IllegalArgumentException reaches the caller
        // instead of being turned into -1.
        if (identification.isNullOrEmpty()) {
            throw IllegalArgumentException("Identification is null or empty")
        }

        val db = mySQLiteOpenHelper.writableDatabase
        val values = EnglishDataDbUtils.createContentValues(data)
        return try {
            val selection = "${EnglishEntries.KEY_IDENTIFICATION} = ?"
            val selectionArgs = arrayOf(data.identification)
            // IDENTIFICATION is not unique in the schema, so every row that shares it receives the
            // new values and the count can exceed one.
            val rowsUpdated = db.update(EnglishEntries.TABLE_NAME, values, selection, selectionArgs)
            if (rowsUpdated == 0) {
                Log.w("Database", "No rows updated for identification: ${data.identification}")
            } else {
                Log.d("Database", "Updated $rowsUpdated row(s) for identification: ${data.identification}")
            }
            // 0 means no row matched, while -1 below means the update threw.
            rowsUpdated
        } catch (e: Exception) {
            Log.e("Database", "Error updating data: ${e.message}")
            -1
        }
    }
}
