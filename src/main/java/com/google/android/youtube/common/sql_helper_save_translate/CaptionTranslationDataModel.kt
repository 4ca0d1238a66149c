/*
 * Wraps a caller-supplied open helper to give keyed reads, inserts, updates, deletes and full
 * listing of caption translation rows. Every method maps records through
 * CaptionTranslationDataDbUtils. Lookups, updates and deletes match on composite_id.
 * insertIfNotExists and insertOrUpdate first call getByCompositeId and then choose a write, so
 * they depend on the key format. The data property keeps a record only in memory; no method of
 * this class reads or stores it.
 */
package com.google.android.youtube.common.sql_helper_save_translate

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.annotation.Keep

@Keep
class CaptionTranslationDataModel(private val mySQLiteOpenHelper: CaptionTranslationDataSQLiteOpenHelper) {
    private var _data: CaptionTranslationData? = null
    var data: CaptionTranslationData?
        get() = _data
        set(value) {
            _data = value
        }

    /**
     * Returns null both when no row matches and when reading the row throws. The cursor is closed
     * in either case.
     */
    fun getByCompositeId(compositeId: String): CaptionTranslationData? {
        val db = mySQLiteOpenHelper.readableDatabase
        val cursor = db.query(
            CaptionTranslationEntries.TABLE_NAME,
            null,
            "${CaptionTranslationEntries.KEY_COMPOSITE_ID} = ?",
            arrayOf(compositeId),
            null,
            null,
            null,
            "1"
        )
        var result: CaptionTranslationData? = null
        try {
            try {
                if (cursor.moveToFirst()) {
                    result = CaptionTranslationDataDbUtils.createDataFromCursor(cursor)
                }
            } catch (e: Exception) {
                e.message
            }
        } finally {
            cursor.close()
        }
        return result
    }

    /**
     * Returns the new row id, or -1 when the insert fails. With CONFLICT_REPLACE an existing row
     * with the same key is removed and replaced.
     */
    fun insert(data: CaptionTranslationData): Long {
        val db = mySQLiteOpenHelper.writableDatabase
        val values = CaptionTranslationDataDbUtils.createContentValues(data)

        val result = db.insertWithOnConflict(
            CaptionTranslationEntries.TABLE_NAME,
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )

        data.compositeId
        return result
    }

    fun insertIfNotExists(videoId: String, captionIndex: Int, toLanguage: String): Boolean {
        // Example: videoId abc, captionIndex 3, toLanguage en gives abc_3_en, the format noted for
        // the composite_id column.
        val compositeId = "${videoId}_${captionIndex}_${toLanguage}"
        val existingData = getByCompositeId(compositeId)

        return if (existingData != null) {
            true
        } else {
            // The new row fills only the key fields and the target language; text and source
            // language stay empty until a later update supplies them.
            val newData = CaptionTranslationData(compositeId, videoId, captionIndex, "", "", "", toLanguage)
            val result = insert(newData)
            // True when the row already existed or was inserted; false only when insert returned
            // -1.
            result != -1L
        }
    }

    /**
     * The result carries two meanings: a row id after an insert, or a row count (-1 on failure)
     * after an update.
     */
    fun insertOrUpdate(data: CaptionTranslationData): Long {
        val existingData = getByCompositeId(data.compositeId)
        return if (existingData == null) {
            insert(data)
        } else {
            update(data).toLong()
        }
    }

    fun update(data: CaptionTranslationData): Int {
        // An empty key throws before the database opens, unlike later failures, which are turned
        // into -1.
        if (data.compositeId.isEmpty()) {
            throw IllegalArgumentException("compositeId is empty")
        }

        val db = mySQLiteOpenHelper.writableDatabase
        val values = CaptionTranslationDataDbUtils.createContentValues(data)

        return try {
            val rowsAffected = db.update(
                CaptionTranslationEntries.TABLE_NAME,
                values,
                "${CaptionTranslationEntries.KEY_COMPOSITE_ID} = ?",
                arrayOf(data.compositeId)
            )

            if (rowsAffected == 0) {
                data.compositeId
            } else {
                data.compositeId
            }
            // Returns rows changed: 0 when no row has this key, at most 1 since the key is
            // primary.
            rowsAffected
        } catch (e: Exception) {
            e.message
            -1
        }
    }

    /**
     * Returns the number of rows deleted, at most one. Exceptions from delete are not caught here.
     */
    fun deleteByCompositeId(compositeId: String): Int {
        val db = mySQLiteOpenHelper.writableDatabase
        return db.delete(
            CaptionTranslationEntries.TABLE_NAME,
            "${CaptionTranslationEntries.KEY_COMPOSITE_ID} = ?",
            arrayOf(compositeId)
        )
    }

    fun deleteAll(): Int {
        val db = mySQLiteOpenHelper.writableDatabase
        // A null where-clause deletes every row and returns their count. A failure also returns 0,
        // the same as an empty table.
        return try {
            db.delete(CaptionTranslationEntries.TABLE_NAME, null, null)
        } catch (e: Exception) {
            e.message
            0
        }
    }

    /**
     * Rows come back sorted by caption index ascending. A failure while querying or reading gives
     * an empty list, never a partial one.
     */
    fun getAll(): List<CaptionTranslationData> {
        val db = mySQLiteOpenHelper.readableDatabase
        val dataList = mutableListOf<CaptionTranslationData>()
        val cursor: Cursor

        try {
            cursor = db.query(
                CaptionTranslationEntries.TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                "${CaptionTranslationEntries.KEY_CAPTION_INDEX} ASC"
            )
        } catch (e: Exception) {
            e.message
            return emptyList()
        }

        try {
            // use closes the cursor even when mapping a row throws.
            cursor.use {
                while (it.moveToNext()) {
                    val data = CaptionTranslationDataDbUtils.createDataFromCursor(it)
                    dataList.add(data)
                }
            }
        } catch (e: Exception) {
            e.message
            return emptyList()
        }

        return dataList
    }

    companion object {
        private const val TAG = "CaptionTranslationModel"
    }
}
