/*
 * Opens the single-table database named in the companion and creates the EnglishEntries table on
 * first use. On any version increase it drops and recreates the table, so stored rows are
 * discarded rather than migrated.
 */
package com.dortarix.english15000wordwithpicture.notifications.common.english_helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

class EnglishDataSQLiteOpenHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        Log.d("EnglishDataSQLiteOpenHelper", "Creating database...")
        db.execSQL(EnglishEntries.CREATE_TABLE)
        Log.d("EnglishDataSQLiteOpenHelper", "Database created successfully.")
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        super.onDowngrade(db, oldVersion, newVersion)
        Log.d("EnglishDataSQLiteOpenHelper", "Downgrading database from version $oldVersion to $newVersion.")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Log.d("EnglishDataSQLiteOpenHelper", "Upgrading database from version $oldVersion to $newVersion. All data will be lost.")
        // IF EXISTS lets the drop succeed even when the table was never created, and onCreate must
        // follow because SQLiteOpenHelper will not call it again for an existing file.
        db.execSQL("DROP TABLE IF EXISTS ${EnglishEntries.TABLE_NAME}")

        onCreate(db)

        Log.d("EnglishDataSQLiteOpenHelper", "Database upgraded to version $newVersion.")
    }

    private fun performDatabaseMigration(db: SQLiteDatabase) {
        // Add your migration logic here (if necessary)
        // Example: copy data from an old table to a new one.
    }

    companion object {
        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which
         * wipes the table.
         */
        const val DATABASE_VERSION = 1
        const val DATABASE_NAME = "english_language_data.db"
    }
}
