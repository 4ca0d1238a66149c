/*
 * Opens the database file and manages its schema. onCreate builds the single table from
 * YouTubeSentenceEntries.CREATE_TABLE, and any version increase drops the table and rebuilds it.
 */
package com.google.android.youtube.common.sql_helper_save_sentence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.annotation.Keep

@Keep
class YouTubeSentenceDataSQLiteOpenHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        const val DATABASE_NAME = "youtube_sentence_data.db"
        /**
         * Raising this number runs onUpgrade on existing databases, which empties the table.
         */
        const val DATABASE_VERSION = 3
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(YouTubeSentenceEntries.CREATE_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Every upgrade discards all stored rows, favorites included, because the table is
        // recreated empty.
        db.execSQL("DROP TABLE IF EXISTS ${YouTubeSentenceEntries.TABLE_NAME}")
        onCreate(db)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // The framework's default onDowngrade throws, so opening an existing database whose stored
        // version is above DATABASE_VERSION fails.
        super.onDowngrade(db, oldVersion, newVersion)
    }

    private fun performDatabaseMigration(db: SQLiteDatabase) {
    }
}
