package com.dortarix.english15000wordwithpicture.notifications.common.other_languages_helper

import android.database.Cursor
import android.util.Log

/**
 * Wraps one helper and its single table; every method reopens the database through the helper
 * rather than holding a handle.
 */
class OtherLanguageDataModel(private val mySQLiteOpenHelper: OtherLanguageSQLiteOpenHelper) {

    var data: OtherLanguageData? = null

    // Method to create a new row in the database
    fun createMySQLiteData(otherLanguageData: OtherLanguageData): Long {
        val db = mySQLiteOpenHelper.writableDatabase
        val values = OtherLanguageDataDbUtils.createContentValues(otherLanguageData)

        // Insert the row, store the auto-generated ID as the identification and return it
        return db.insert(OtherLanguageEntries.TABLE_NAME, null, values).also {
            // The new row id becomes the identification, so it is "-1" when the insert fails.
            otherLanguageData.identification = it.toString()
        }
    }

    // Method to insert data at the first row, with transaction handling
    fun insertAtFirstRow(newData: OtherLanguageData): Long {
        val db = mySQLiteOpenHelper.writableDatabase
        val values = OtherLanguageDataDbUtils.createContentValues(newData)

        // The existence check, trimming and insert run as one unit, so an early return or an
        // exception rolls back any delete already done.
        db.beginTransaction() // Start transaction
        return try {
            val identification = newData.identification

            // Check if row already exists
            val rowExistsQuery = "SELECT EXISTS (SELECT 1 FROM OTHER_LANGUAGE_ENTRIES WHERE IDENTIFICATION = ?)"
            val rowExistsCursor = db.rawQuery(rowExistsQuery, arrayOf(identification))

            val rowExists = rowExistsCursor.use {
                it.moveToFirst() && it.getInt(0) == 1
            }

            if (rowExists) {
                Log.d("Database", "Data with IDENTIFICATION $identification already exists.")
                // Returning from inside try still runs finally; endTransaction without
                // setTransactionSuccessful undoes nothing here but closes the transaction.
                return -1L
            }

            // Check the row count
            val cursor = db.rawQuery("SELECT COUNT(*) FROM OTHER_LANGUAGE_ENTRIES", null)
            cursor.use {
                // COUNT(*) always yields one row, so moveToFirst is safe to ignore even on an
                // empty table.
                it.moveToFirst()
                val rowCount = it.getInt(0)

                // If the table holds 50 rows or more, delete the oldest row
                if (rowCount >= 50) {
                    Log.d("Database", "Table has 50 rows, deleting the oldest row.")
                    // The smallest ROWID is the oldest insert because ids only grow with
                    // AUTOINCREMENT; with 50 rows, ids 1 to 50 become 2 to 51.
                    db.execSQL("DELETE FROM OTHER_LANGUAGE_ENTRIES WHERE ROWID = (SELECT MIN(ROWID) FROM OTHER_LANGUAGE_ENTRIES)")
                }
            }

            // Insert the new data
            val newRowId = db.insert(OtherLanguageEntries.TABLE_NAME, null, values)
            if (newRowId != -1L) {
                Log.d("Database", "Row inserted with ID: $newRowId")
                // Without this mark, endTransaction rolls back both the insert and the oldest-row
                // delete.
                db.setTransactionSuccessful() // Mark transaction as successful
            } else {
                Log.e("Database", "Failed to insert row.")
            }

            newRowId
        } catch (e: Exception) {
            Log.e("Database", "Error inserting data: ${e.message}")
            -1L
        } finally {
            db.endTransaction() // End transaction
        }
    }

    // Method to check if the database/table is created
    fun isDatabaseCreated(): Boolean {
        val db = mySQLiteOpenHelper.readableDatabase
        val cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='OTHER_LANGUAGE_ENTRIES'", null)
        // A missing table gives zero rows, so the count alone decides.
        val isCreated = cursor.count > 0
        cursor.close()
        return isCreated
    }

    // Method to load all data, newest entries first
    fun loadAllData(): List<OtherLanguageData> {
        val db = mySQLiteOpenHelper.readableDatabase
        val dataList = mutableListOf<OtherLanguageData>()
        var cursor: Cursor? = null

        try {
            // Query the database, ordered by insertion order (ROWID) descending
            cursor = db.query(
                OtherLanguageEntries.TABLE_NAME, null, null, null, null, null, "ROWID DESC"
            )

            // Use the cursor safely with `use` to ensure it's closed automatically
            cursor.use {
                if (it.moveToFirst()) {
                    do {
                        val data = OtherLanguageDataDbUtils.createDataFromCursor(it)
                        dataList.add(data)
                    } while (it.moveToNext())
                }
            }
        } catch (e: Exception) {
            Log.e("Database", "Error loading data: ${e.message}")
        } finally {
            // Closing again after use is harmless and covers a failure before the cursor reached
            // use.
            cursor?.close()
        }

        // On a query error the rows read so far are returned, possibly an empty list, rather than
        // an exception.
        return dataList
    }

    // Method to delete a row in the database based on ID
    fun deleteData(id: Int): Int {
        val db = mySQLiteOpenHelper.writableDatabase
        // Matches the autoincrement _id, not the identification text used by insert and update.
        val selection = "${OtherLanguageEntries.ID} = ?"
        val selectionArgs = arrayOf(id.toString())

        // Execute delete query and return the number of deleted rows (0 if no rows were deleted)
        return db.delete(
            OtherLanguageEntries.TABLE_NAME,
            selection,
            selectionArgs
        )
    }

    // Method to update a row in the database
    fun updateData(data: OtherLanguageData): Int {
        // Validate the identification field
        val identification = data.identification
        // Blank identification would match nothing or every blank row, so it is rejected before
        // touching the database.
        if (identification.isNullOrEmpty()) {
            throw IllegalArgumentException("Identification is null or empty")
        }

        val db = mySQLiteOpenHelper.writableDatabase
        val values = OtherLanguageDataDbUtils.createContentValues(data)

        // Perform the update and return the number of rows affected
        return try {
            // Every row sharing this identification is overwritten, since the column is not
            // declared unique.
            val rowsUpdated = db.update(
                OtherLanguageEntries.TABLE_NAME,
                values,
                "${OtherLanguageEntries.KEY_IDENTIFICATION} = ?",
                arrayOf(data.identification)
            )

            if (rowsUpdated == 0) {
                Log.w("Database", "No rows updated for identification: ${data.identification}")
            } else {
                Log.d("Database", "Updated $rowsUpdated row(s) for identification: ${data.identification}")
            }
            rowsUpdated
        } catch (e: Exception) {
            Log.e("Database", "Error updating data: ${e.message}")
            -1 // Return -1 to indicate failure
        }
    }

    fun deleteAllData(): Int {
        val db = mySQLiteOpenHelper.writableDatabase

        return try {
            // Execute the delete command
            db.delete(OtherLanguageEntries.TABLE_NAME, null, null)
        } catch (e: Exception) {
            Log.e("Database", "Error deleting all data: ${e.message}")
            // 0 here cannot be told apart from deleting an already empty table.
            0 // Return 0 if an error occurs
        }
    }
}
