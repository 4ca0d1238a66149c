package com.google.android.apps.books.prrg.database

import migrations.VersionMigration

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase

import com.google.android.apps.books.prrg.database.library.LibraryDao
import com.google.android.apps.books.prrg.database.library.LibraryItem
import com.google.android.apps.books.prrg.database.progress.ProgressData

@Database(
    entities = [LibraryItem::class, ProgressData::class],
    version = 6,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 4, to = 5),
    ]
)
abstract class ProjectGutenbergDatabase : RoomDatabase() {
    abstract fun getLibraryDao(): LibraryDao

    companion object {
        @Volatile
        private var instance: ProjectGutenbergDatabase? = null

        /**
         * Manual step for the 5 to 6 upgrade, which has no automatic migration.
         */
        val migrationFromFiveToSix = VersionMigration(5, 6, 7)
    }
}
