/*
 * Opens the caption_translations_data.db file at version 1 and creates its single
 * caption_translations table the first time the database is opened.
 */
package com.google.android.youtube.common.sql_helper_save_translate

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.annotation.Keep

@Keep
class CaptionTranslationDataSQLiteOpenHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // Same columns as CaptionTranslationEntries.CREATE_TABLE: composite_id is the primary key,
        // and video_id and caption_index are required.
        db.execSQL(
            """
        CREATE TABLE caption_translations (
            composite_id TEXT PRIMARY KEY,
            video_id TEXT NOT NULL,
            caption_index INTEGER NOT NULL,
            original_text TEXT,
            translated_text TEXT,
            from_language TEXT,
            to_language TEXT
        );
    """
        )
    }

    /**
     * The inherited behavior throws, so opening a file with a higher version fails.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        super.onDowngrade(db, oldVersion, newVersion)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Dropping before recreating means any version bump erases every stored translation.
        db.execSQL("DROP TABLE IF EXISTS ${CaptionTranslationEntries.TABLE_NAME}")
        onCreate(db)
    }

    private fun performDatabaseMigration(db: SQLiteDatabase) {
        // Migration logic here if needed
    }

    companion object {
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "caption_translations_data.db"
    }
}
