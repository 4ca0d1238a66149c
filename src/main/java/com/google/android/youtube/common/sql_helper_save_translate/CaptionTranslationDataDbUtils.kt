/*
 * Converts between caption translation records and SQLite rows, and offers one-call read and write
 * by composite key. Each read or write builds its own open helper from the passed Context. Data
 * then passes through the Cursor or ContentValues converter. Both lookup and replacement rely on
 * composite_id being the table's primary key.
 */
package com.google.android.youtube.common.sql_helper_save_translate

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.annotation.Keep

@Keep
object CaptionTranslationDataDbUtils {

    /**
     * Columns are found by name, so the mapping does not depend on column order in the query. The
     * lint check on possibly negative column indexes is suppressed.
     */
    @SuppressLint("Range")
    fun createDataFromCursor(cursor: Cursor): CaptionTranslationData {
        // Null text columns become empty strings, matching the data class defaults. A null
        // caption_index cannot occur, since the schema declares it NOT NULL.
        return CaptionTranslationData(
            compositeId = cursor.getString(cursor.getColumnIndex(CaptionTranslationEntries.KEY_COMPOSITE_ID)) ?: "",
            videoId = cursor.getString(cursor.getColumnIndex(CaptionTranslationEntries.KEY_VIDEO_ID)) ?: "",
            captionIndex = cursor.getInt(cursor.getColumnIndex(CaptionTranslationEntries.KEY_CAPTION_INDEX)),
            originalText = cursor.getString(cursor.getColumnIndex(CaptionTranslationEntries.KEY_ORIGINAL_TEXT)) ?: "",
            translatedText = cursor.getString(cursor.getColumnIndex(CaptionTranslationEntries.KEY_TRANSLATED_TEXT)) ?: "",
            fromLanguage = cursor.getString(cursor.getColumnIndex(CaptionTranslationEntries.KEY_FROM_LANGUAGE)) ?: "",
            toLanguage = cursor.getString(cursor.getColumnIndex(CaptionTranslationEntries.KEY_TO_LANGUAGE)) ?: ""
        )
    }

    /**
     * The keys here are the same column constants the cursor reader uses, so a record written and
     * read back keeps every field.
     */
    fun createContentValues(data: CaptionTranslationData): ContentValues {
        return ContentValues().apply {
            put(CaptionTranslationEntries.KEY_COMPOSITE_ID, data.compositeId)
            put(CaptionTranslationEntries.KEY_VIDEO_ID, data.videoId)
            put(CaptionTranslationEntries.KEY_CAPTION_INDEX, data.captionIndex)
            put(CaptionTranslationEntries.KEY_ORIGINAL_TEXT, data.originalText)
            put(CaptionTranslationEntries.KEY_TRANSLATED_TEXT, data.translatedText)
            put(CaptionTranslationEntries.KEY_FROM_LANGUAGE, data.fromLanguage)
            put(CaptionTranslationEntries.KEY_TO_LANGUAGE, data.toLanguage)
        }
    }

    /**
     * Asks for at most one row. The cursor is closed in finally, even after an early return.
     */
    fun getDataByCompositeId(context: Context, compositeId: String): CaptionTranslationData? {
        val dbHelper = CaptionTranslationDataSQLiteOpenHelper(context)
        val db = dbHelper.readableDatabase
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
        try {
            if (cursor.moveToFirst()) {
                return createDataFromCursor(cursor)
            }
            return null
        } finally {
            cursor.close()
            dbHelper.close()
        }
    }

    /**
     * CONFLICT_REPLACE deletes any row with the same composite_id and inserts this one, so all
     * fields are overwritten. The returned row id is discarded.
     */
    fun insertOrUpdate(context: Context, data: CaptionTranslationData) {
        val dbHelper = CaptionTranslationDataSQLiteOpenHelper(context)
        val db = dbHelper.writableDatabase
        val values = createContentValues(data)
        db.insertWithOnConflict(
            CaptionTranslationEntries.TABLE_NAME,
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
        dbHelper.close()
    }
}
