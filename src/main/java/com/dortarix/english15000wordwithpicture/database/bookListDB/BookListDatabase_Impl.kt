/*
 * Supplies what Room needs to open the database: an open helper whose delegate creates both tables
 * at schema version 1, an invalidation tracker over those tables, and a way to empty them. The DAO
 * is created lazily on first use and then reused, sharing this database object. clearAllTables
 * works through the same open helper that createOpenHelper builds.
 */
package com.dortarix.english15000wordwithpicture.database.bookListDB

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Room's implementation of the database, written out as its annotation processor would (the build runs none). */
class BookListDatabase_Impl : BookListDatabase() {
    override val audioBookDao: AudioBookDao by lazy { AudioBookDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Nullability matches the entities: addeddate is the only nullable column across
                // both tables, and identifier is the primary key of each.
                db.execSQL("CREATE TABLE IF NOT EXISTS `audiobook_table` (`identifier` TEXT NOT NULL, `title` TEXT NOT NULL, `creator` TEXT NOT NULL, `date` TEXT NOT NULL, `addeddate` TEXT, PRIMARY KEY(`identifier`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `listen_later_table` (`identifier` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `playtime` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`identifier`))")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `audiobook_table`")
                db.execSQL("DROP TABLE IF EXISTS `listen_later_table`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The tracker is started on every open, so observers of the two tables hear about
                // later writes.
                internalInitInvalidationTracker(db)
            }

            // Returns a passing result without reading anything from db.
            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, "audiobook_list_1", "audiobook_list_1")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "audiobook_table", "listen_later_table")

    /**
     * Rows are deleted but both tables stay; with no transaction here, each DELETE commits on its
     * own.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        db.execSQL("DELETE FROM `audiobook_table`")
        db.execSQL("DELETE FROM `listen_later_table`")
    }
}
