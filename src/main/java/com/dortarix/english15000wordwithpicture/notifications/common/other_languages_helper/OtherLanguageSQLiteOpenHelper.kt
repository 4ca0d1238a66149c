/*
 * Opens other_language_data.db and builds its entries table on first open. On a higher version it
 * drops and rebuilds the table, losing every stored row. A downgrade is left to the base class.
 */
package com.dortarix.english15000wordwithpicture.notifications.common.other_languages_helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

class OtherLanguageSQLiteOpenHelper(context: Context) :
    SQLiteOpenHelper(
        context, DATABASE_NAME, null, DATABASE_VERSION
    ) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(OtherLanguageEntries.CREATE_TABLE)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        super.onDowngrade(db, oldVersion, newVersion)

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Log.d("EnglishDataSQLiteOpenHelper", "Upgrading database from version $oldVersion to $newVersion. All data will be lost.")

        // Delete the existing table
        db.execSQL("DROP TABLE IF EXISTS ${OtherLanguageEntries.TABLE_NAME}")
        // Recreate the table
        onCreate(db)
    }

    companion object {
        /**
         * Raising this number makes the next open call onUpgrade, which wipes the table.
         */
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "other_language_data.db"
    }
}
