/*
 * Persists per-video sentence records in one SQLite table keyed by composite_id, getting a
 * connection from the injected YouTubeSentenceDataSQLiteOpenHelper on every call. Writes turn a
 * YouTubeSentenceData into ContentValues, and reads turn cursor rows back into objects, both
 * through YouTubeSentenceDataDbUtils, so the column mapping lives outside this class.
 * insertOrUpdate and insertIfNotExists first look the key up with getByCompositeId and then branch
 * to insert or update. Most methods catch exceptions and return a default (-1, 0, false, null or a
 * list) instead of throwing. update is the one that throws, and only for an empty key.
 */
package com.google.android.youtube.common.sql_helper_save_sentence

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.annotation.Keep

@Keep
class YouTubeSentenceDataModel(
    private val mySQLiteOpenHelper: YouTubeSentenceDataSQLiteOpenHelper
) {
    /**
     * This value lives in memory only: only the data property reads or writes it, and it is never
     * stored to or loaded from the database.
     */
    private var cachedData: YouTubeSentenceData? = null

    companion object {
        private const val TAG = "YouTubeSentenceDataModel"
    }

    var data: YouTubeSentenceData?
        get() = cachedData
        set(value) {
            cachedData = value
        }

    // Insert a new record into the database
    fun insert(data: YouTubeSentenceData): Long {
        val db = mySQLiteOpenHelper.writableDatabase
        val values = YouTubeSentenceDataDbUtils.createContentValues(data)
        // CONFLICT_REPLACE makes this an upsert. If a row with the same composite_id primary key
        // already exists, it is removed and the new row takes its place, so no constraint error
        // surfaces. The call returns the new row id, or -1 if the insert fails.
        val newRowId = db.insertWithOnConflict(
            YouTubeSentenceEntries.TABLE_NAME,
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
        return newRowId
    }

    // Update an existing record in the database
    fun update(data: YouTubeSentenceData): Int {
        val compositeId = data.compositeId
        // An empty key is rejected up front with IllegalArgumentException before any database
        // work.
        if (compositeId.isEmpty()) {
            throw IllegalArgumentException("compositeId is empty")
        }
        // This stays -1 when db.update throws, which callers can tell apart from 0, meaning no row
        // matched the key.
        var rowsAffected = -1
        val db = mySQLiteOpenHelper.writableDatabase

        val values = YouTubeSentenceDataDbUtils.createContentValues(data)
        val whereClause = "${YouTubeSentenceEntries.KEY_COMPOSITE_ID} = ?"
        val whereArgs = arrayOf(compositeId)

        try {
            rowsAffected = db.update(
                YouTubeSentenceEntries.TABLE_NAME,
                values,
                whereClause,
                whereArgs
            )
        } catch (e: Exception) {
            e.message
        }

        return rowsAffected
    }

    // Insert or update a record based on composite_id
    fun insertOrUpdate(data: YouTubeSentenceData): Long {
        val compositeId = data.compositeId
        var rowId = -1L

        // Check if a record with the same composite_id exists
        val existingData = getByCompositeId(compositeId)
        // On the insert branch the result is a row id. On the update branch it is the affected-row
        // count widened to Long, normally 1, so the returned number means different things per
        // branch.
        if (existingData == null) {
            // Record does not exist, insert a new one
            rowId = insert(data)
        } else {
            // Record exists, update the existing one
            rowId = update(data).toLong()
        }

        return rowId
    }

    fun insertIfNotExists(videoId: String, sentenceIndex: Int): Boolean {
        // The key is videoId and sentenceIndex joined by an underscore, e.g. "abc" and 3 give
        // "abc_3".
        val compositeId = "${videoId}_$sentenceIndex"

        // Check if a record with the same composite_id exists
        val existingData = getByCompositeId(compositeId)
        if (existingData != null) {
            // An existing row counts as success and is left untouched.
            return true
        }

        // Create a minimal YouTubeSentenceData object with only the required information for lookup
        val newData = YouTubeSentenceData(
            compositeId,
            videoId,
            "",
            sentenceIndex,
            "",
            "",
            false,
            0f, 0f, 0f,
            "", "", "",
        )

        // Insert data using insert method
        val rowId = insert(newData)
        // insertWithOnConflict returns -1 on failure, so true means a placeholder row was written
        // with empty strings, zero times and the favorite flag off.
        return rowId != -1L
    }

    fun deleteByCompositeId(compositeId: String): Int {
        val db = mySQLiteOpenHelper.writableDatabase
        val whereClause = "${YouTubeSentenceEntries.KEY_COMPOSITE_ID} = ?"
        val whereArgs = arrayOf(compositeId)
        // This returns the number of deleted rows: 0 when no row has that key, and at most 1
        // because composite_id is the primary key.
        return db.delete(YouTubeSentenceEntries.TABLE_NAME, whereClause, whereArgs)
    }

    fun deleteAll(): Int {
        val db = mySQLiteOpenHelper.writableDatabase
        var rowsDeleted = 0
        try {
            // A null where clause deletes every row, and an exception leaves the count at 0.
            rowsDeleted = db.delete(YouTubeSentenceEntries.TABLE_NAME, null, null)
        } catch (e: Exception) {
            e.message
        }
        return rowsDeleted
    }

    fun setFavorite(compositeId: String, isFavorited: Boolean): Boolean {
        val db = mySQLiteOpenHelper.writableDatabase
        val values = ContentValues().apply {
            // The flag is stored as INTEGER 1 or 0, matching the "1" that getAllFavorited filters
            // on.
            put(YouTubeSentenceEntries.KEY_IS_FAVORITED, if (isFavorited) 1 else 0)
        }

        val whereClause = "${YouTubeSentenceEntries.KEY_COMPOSITE_ID} = ?"
        val whereArgs = arrayOf(compositeId)

        var success = false

        try {
            val rowsAffected = db.update(
                YouTubeSentenceEntries.TABLE_NAME,
                values,
                whereClause,
                whereArgs
            )
            // This only changes an existing row. True means the key matched; a missing key or an
            // exception gives false and inserts nothing.
            success = rowsAffected > 0
        } catch (e: Exception) {
            e.message
        }

        return success
    }

    // Get a record by its composite_id
    fun getByCompositeId(compositeId: String): YouTubeSentenceData? {
        val db = mySQLiteOpenHelper.readableDatabase

        val selection = "${YouTubeSentenceEntries.KEY_COMPOSITE_ID} = ?"
        val selectionArgs = arrayOf(compositeId)
        val sortOrder = null // Default sort order

        // composite_id is the primary key, so at most one row can match; the limit only caps the
        // cursor.
        val cursor = db.query(
            YouTubeSentenceEntries.TABLE_NAME, // The table to query
            null, // The array of columns to return (null to return all columns)
            selection, // The columns for the WHERE clause
            selectionArgs, // The values for the WHERE clause
            null, // don't group the rows
            null, // don't filter by row groups
            sortOrder, // The sort order
            "1" // We're limiting to 1 result
        )

        var data: YouTubeSentenceData? = null

        // cursor.use closes the cursor even if mapping throws, and a mapping error yields null,
        // the same as no match. An exception from db.query itself is not caught here and reaches
        // the caller.
        cursor.use {
            try {
                if (it.moveToFirst()) {
                    data = YouTubeSentenceDataDbUtils.createDataFromCursor(it)
                }
            } catch (e: Exception) {
                e.message
            }
        }

        return data
    }

    /**
     * This does the same lookup as getByCompositeId, but the query sits inside the try, so a
     * failing query also returns null, and the cursor is closed in finally.
     */
    fun getDataByIdentification(id: String): YouTubeSentenceData? {
        val db: SQLiteDatabase = mySQLiteOpenHelper.readableDatabase
        var cursor: Cursor? = null
        var data: YouTubeSentenceData? = null
        try {
            val selection: String =
                com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceEntries.KEY_COMPOSITE_ID + " = ?"
            val selectionArgs = arrayOf(id)
            cursor = db.query(
                com.google.android.youtube.common.sql_helper_save_sentence.YouTubeSentenceEntries.TABLE_NAME,
                null,
                selection,
                selectionArgs,
                null,
                null,
                null,
                "1"
            )

            if (cursor.moveToFirst()) {
                data = YouTubeSentenceDataDbUtils.createDataFromCursor(cursor)
            }
        } catch (e: Exception) {
            e.message
        } finally {
            cursor?.close()
        }
        return data
    }

    // Get all records
    fun getAll(): List<YouTubeSentenceData> {
        val db = mySQLiteOpenHelper.readableDatabase
        val dataList = mutableListOf<YouTubeSentenceData>()

        try {
            // Rows from all videos go into one list ordered only by sentence_index, so indexes
            // from different videos interleave, e.g. 0, 0, 1, 1 for two videos.
            val sortOrder = "${YouTubeSentenceEntries.KEY_SENTENCE_INDEX} ASC"

            db.query(
                YouTubeSentenceEntries.TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                sortOrder
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val data = YouTubeSentenceDataDbUtils.createDataFromCursor(cursor)
                    dataList.add(data)
                }
            }
        } catch (e: Exception) {
            // If reading fails midway, the rows already added are still returned.
            e.message
        }
        return dataList
    }

    // Get all favorited records
    fun getAllFavorited(): List<YouTubeSentenceData> {
        val db = mySQLiteOpenHelper.readableDatabase
        val dataList = mutableListOf<YouTubeSentenceData>()

        try {
            val selection = "${YouTubeSentenceEntries.KEY_IS_FAVORITED} = ?"
            val selectionArgs = arrayOf("1")
            val sortOrder =
                "${YouTubeSentenceEntries.KEY_SENTENCE_INDEX} ASC" // Order by sentence index

            db.query(
                YouTubeSentenceEntries.TABLE_NAME, // Table name
                null, // Get all columns
                selection, // WHERE clause
                selectionArgs, // WHERE clause arguments
                null, // Don't group
                null, // Don't filter by groups
                sortOrder // Order by sentence index
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val data = YouTubeSentenceDataDbUtils.createDataFromCursor(cursor)
                    dataList.add(data)
                }
            }
        } catch (e: Exception) {
            e.message
            // Unlike getAll, any failure here discards partial results and returns an empty list.
            return emptyList()
        }
        return dataList
    }
}
