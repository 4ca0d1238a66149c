package com.google.android.youtube.common.sql_helper

import android.content.ContentValues
import android.database.Cursor
import androidx.annotation.Keep

// YouTubeData SQLite Database Model
@Keep
class YouTubeDataModel(private val mySQLiteOpenHelper: YouTubeDataSQLiteOpenHelper) {
    var data: YouTubeData? = null

    companion object {
        private const val TAG = "YouTubeDbHelper"
    }

    /**
     * Returns the new row id, or -1 when insert fails. A duplicate identification is a primary-key
     * conflict, so it yields -1 rather than an exception.
     */
    fun createMySQLiteData(data: YouTubeData): Long {
        val db = mySQLiteOpenHelper.writableDatabase
        val values: ContentValues = YouTubeDataDbUtils.createContentValues(data)
        val newRowId: Long = db.insert("youtube_data", null, values)
        return newRowId
    }

    fun insertIfNotExists(videoId: String): Boolean {
        // An existing row counts as success and is left unchanged.
        if (getDataByIdentification(videoId) != null) return true
        val newData = YouTubeData(
            identification = videoId,
            videoThumbnail = ""
        )
        val newRowId = createMySQLiteData(newData)
        // This re-reads the row after inserting. A true result therefore means the row can
        // actually be read back, not only that insert returned an id.
        return newRowId != -1L && getDataByIdentification(videoId) != null
    }

    fun deleteData(id: String): Int {
        return mySQLiteOpenHelper.writableDatabase.delete(
            "youtube_data",
            "identification = ?",
            arrayOf(id)
        )
    }

    /**
     * Returns null both when no row matches and when the query throws, so a null result does not
     * mean the row is absent.
     */
    fun getDataByIdentification(id: String): YouTubeData? {
        return try {
            mySQLiteOpenHelper.readableDatabase.query(
                "youtube_data",
                null,
                "identification = ?",
                arrayOf(id),
                null,
                null,
                null,
                "1"
            ).use { cursor -> if (cursor.moveToFirst()) YouTubeDataDbUtils.createDataFromCursor(cursor) else null }
        } catch (e: Exception) {
            null
        }
    }

    // Update the data into the Database
    fun updateData(data: YouTubeData): Int {
        // An empty identification would match no primary-key row, so it is rejected before
        // touching the database.
        require(data.identification.isNotEmpty()) { "Identification is empty" }

        val db = mySQLiteOpenHelper.writableDatabase
        val values = YouTubeDataDbUtils.createContentValues(data)

        val selection = "identification = ?"
        val selectionArgs = arrayOf(data.identification)

        // Returns the number of rows changed, which is 0 or 1 because identification is the
        // primary key. Returns -1 if the update throws.
        return try {
            val rowsAffected = db.update(
                "youtube_data",
                values,
                selection,
                selectionArgs
            )
            rowsAffected
        } catch (e: Exception) {
            -1
        }
    }

    // Get YouTubeData by identification
    fun getYouTubeDataById(id: String): YouTubeData? {
        // Runs the same query as getDataByIdentification and has the same null-on-error behaviour.
        return try {
            mySQLiteOpenHelper.readableDatabase.query(
                "youtube_data",
                null,
                "identification = ?",
                arrayOf(id),
                null,
                null,
                null,
                "1"
            ).use { cursor -> if (cursor.moveToFirst()) YouTubeDataDbUtils.createDataFromCursor(cursor) else null }
        } catch (e: Exception) {
            null
        }
    }

    // Get all data entries where read_captions_progress is greater than 0
    fun getAllWithReadCaptionsProgress(): List<YouTubeData> {
        val db = mySQLiteOpenHelper.readableDatabase
        val dataList = mutableListOf<YouTubeData>()

        val selection = "read_captions_progress > ?"
        // The argument is bound as text. SQLite's column affinity converts it to a number here, so
        // the comparison is numeric.
        val selectionArgs = arrayOf("0")

        // Order by read_captions_progress in descending order
        val sortOrder = "read_captions_progress DESC"

        // A failure partway through returns the rows read so far. A failure at the start returns
        // an empty list.
        try {
            db.query(
                "youtube_data",
                null,  // Get all columns
                selection,
                selectionArgs,
                null,  // No grouping
                null,  // No HAVING
                sortOrder
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val data = YouTubeDataDbUtils.createDataFromCursor(cursor)
                    dataList.add(data)
                }
            }
        } catch (e: Exception) {
        }

        return dataList
    }

    // Get favorited data by is_favorited
    fun getFavoritedData(): List<YouTubeData> {
        val db = mySQLiteOpenHelper.readableDatabase
        val favoritedList = mutableListOf<YouTubeData>()

        // Select entries where is_favorited is true (1)
        val selection = "is_favorited = ?"
        val selectionArgs = arrayOf("1")

        // Order by created_at in descending order (newest first)
        val sortOrder = "created_at DESC"

        try {
            db.query(
                "youtube_data",
                null,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val data = YouTubeDataDbUtils.createDataFromCursor(cursor)
                    favoritedList.add(data)
                }
            }
        } catch (e: Exception) {
        }

        return favoritedList
    }

    // Check if a video is marked as favorited by identification
    fun isFavoritedData(identification: String): Boolean {
        val db = mySQLiteOpenHelper.readableDatabase
        return try {
            db.query(
                "youtube_data",
                arrayOf("is_favorited"),  // Only get the is_favorited column
                "identification = ?",
                arrayOf(identification),
                null,
                null,
                null,
                "1"
            ).use { cursor ->
                val columnIndex = cursor.getColumnIndex("is_favorited")
                // A missing row and a query failure both read as not favorited.
                if (columnIndex != -1 && cursor.moveToFirst()) {
                    cursor.getInt(columnIndex) == 1
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            false
        }
    }

    // Update the favorited status for a YouTubeData entry
    fun setFavoritedData(identification: String, isFavorited: Boolean): Boolean {
        val db = mySQLiteOpenHelper.writableDatabase
        var success = false

        // Create ContentValues for update
        val values = ContentValues().apply {
            put("is_favorited", if (isFavorited) 1 else 0)
        }
        // Specify which row to update by using the identification column
        val where = "identification = ?"
        val whereArgs = arrayOf(identification)

        // Perform the update
        try {
            val rowsUpdated = db.update("youtube_data", values, where, whereArgs)
            // Returns false when no row has this identification, because the update does not
            // create one.
            if (rowsUpdated > 0) {
                success = true
            }
        } catch (e: Exception) {
        }

        return success
    }

    // Insert data at the first row if not exists, skipping if it already exists
    fun insertAtFirstRow(newData: YouTubeData): Long {
        val db = mySQLiteOpenHelper.writableDatabase
        val values = YouTubeDataDbUtils.createContentValues(newData)

        var newRowId = -1L

        // The existence check, the count, the eviction and the insert all run in one transaction.
        // If the insert fails, the eviction is rolled back too.
        db.beginTransaction()
        try {
            // Check if the item already exists based on the identification column
            val exist: Boolean = db.rawQuery(
                "SELECT EXISTS (\n    SELECT 1 FROM youtube_data\n    WHERE identification = ?\n)",
                arrayOf(newData.identification)
            ).use { cursor ->
                cursor.moveToFirst() && cursor.getInt(0) == 1
            }

            if (exist) {
                // Returning inside the transaction still runs the finally block, so endTransaction
                // is called without setTransactionSuccessful and nothing is committed.
                return -1L // Return -1 to indicate insert was skipped
            }

            // Check the number of entries
            db.rawQuery("SELECT COUNT(*) FROM youtube_data", null).use { countCursor ->
                countCursor.moveToFirst()
                val count = countCursor.getInt(0)

                // Keeps the table at no more than 50 rows. With 50 rows present, one row is
                // deleted before the insert, so the count stays at 50.
                if (count >= 50) {
                    // Delete the oldest entry
                    db.execSQL("DELETE FROM youtube_data\nWHERE ROWID = (\n    SELECT MIN(ROWID) FROM youtube_data\n)")
                }
            }

            // Insert the new item
            newRowId = db.insert("youtube_data", null, values)

            // A row is committed only when the insert returns a real row id. A -1 from insert
            // leaves the transaction unmarked, so the delete is undone as well.
            if (newRowId != -1L) {
                db.setTransactionSuccessful()
            }
        } catch (e: Exception) {
            // Any exception is reported as -1, which is the same value as a skipped duplicate.
            // Callers cannot tell the two cases apart.
            newRowId = -1L
        } finally {
            db.endTransaction()
        }

        return newRowId
    }

    // Delete all data from youtube_data table
    fun deleteAllData(): Int {
        val db = mySQLiteOpenHelper.writableDatabase
        var rowCount = 0

        // Returns 0 if the delete throws, which looks the same as an empty table.
        try {
            // Delete all rows from the table (passing null to delete all rows)
            rowCount = db.delete("youtube_data", null, null)
        } catch (e: Exception) {
        }

        return rowCount
    }

    // Load all data from youtube_data table
    fun loadAllData(): List<YouTubeData> {
        val db = mySQLiteOpenHelper.readableDatabase
        val dataList = mutableListOf<YouTubeData>()

        // Rows come back newest-inserted first. Since eviction removes the smallest ROWID, the
        // oldest rows appear last.
        try {
            db.query(
                "youtube_data",
                null,       // Get all columns
                null,      // No WHERE clause
                null,      // No WHERE arguments
                null,      // No grouping
                null,      // No HAVING clause
                "ROWID DESC"  // Sort by internal ROWID in descending order
            ).use { cursor: Cursor ->

                while (cursor.moveToNext()) {

                    val yearContract: YouTubeData = YouTubeDataDbUtils.createDataFromCursor(cursor)
                    dataList.add(yearContract)

                }

            }

        } catch(e: Exception) {

        }

        return dataList
    }
}
