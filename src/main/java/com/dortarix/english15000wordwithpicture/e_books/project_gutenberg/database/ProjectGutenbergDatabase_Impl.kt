/*
 * Supplies Room with this database's open helper, invalidation tracker and DAO. createOpenHelper
 * wires a RoomOpenHelper delegate that creates or drops the book_library table, and on every open
 * starts the invalidation tracker that LiveData queries on book_library depend on.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.library.LibraryDao_Impl
import com.google.android.apps.books.prrg.database.library.LibraryDao

/** Room's implementation of the database, written out as its annotation processor would (the build runs none). */
class ProjectGutenbergDatabase_Impl : ProjectGutenbergDatabase() {
    /**
     * The DAO is built on first use and the same instance is returned afterwards.
     */
    override val libraryDao: LibraryDao by lazy { LibraryDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // These column names and types are the ones LibraryDao_Impl writes and reads;
                // changing one means changing both.
                db.execSQL("CREATE TABLE IF NOT EXISTS `book_library` (`book_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `authors` TEXT NOT NULL, `file_path` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `iso_code` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `book_library`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                internalInitInvalidationTracker(db)
            }

            // Validation accepts any existing table as it is, with no check of its columns.
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, "project_gutenberg_1", "project_gutenberg_1")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "book_library")

    /**
     * Only the rows are removed; the table itself stays.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        db.execSQL("DELETE FROM `book_library`")
    }
}
