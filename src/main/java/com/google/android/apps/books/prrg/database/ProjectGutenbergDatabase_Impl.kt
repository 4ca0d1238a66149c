package com.google.android.apps.books.prrg.database

import migrations.VersionMigration

import callbacks.LoadMoreVideosCollector

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.google.android.apps.books.prrg.database.library.LibraryDao
import com.google.android.apps.books.prrg.database.progress.ProgressDao

import dao.ViewHolderBinder

import opener.LoadCategoriesCoroutine

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ProjectGutenbergDatabase_Impl : ProjectGutenbergDatabase() {
  @Volatile
  private var libraryDao: ViewHolderBinder? = null

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The two hex strings are the schema identity hashes RoomOpenHelper checks against the stored
    // database; they must change whenever the entity schema changes, or opening fails.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, LoadMoreVideosCollector(this), "61f9617c4e4920357ba94f43b1fd360e", "529ad8623d1adf2b1887794424d387b0")
    val _sqliteConfig = LoadCategoriesCoroutine(config.context, config.name, _openCallback, false)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // Only these two tables are observed; LiveData queries on other tables would not be
    // invalidated.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "book_library","reader_table")
  }

  override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.getOpenHelper().getWritableDatabase()
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `book_library`")
      _db.execSQL("DELETE FROM `reader_table`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs after endTransaction so the checkpoint and VACUUM see committed deletes; VACUUM
      // cannot run inside a transaction, hence the inTransaction guard.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getLibraryDao(): LibraryDao {
    if (libraryDao != null) {
      return libraryDao!!
    } else {
      // Double-checked locking: the volatile field lets the fast path skip the lock, and the
      // second null check stops two threads from each creating a DAO.
      synchronized(this) {
        if(libraryDao == null) {
          libraryDao = ViewHolderBinder(this)
        }
        return libraryDao!!
      }
    }
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap[LibraryDao::class.java] = emptyList()
    _typeConvertersMap[ProgressDao::class.java] = emptyList()
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Mirrors the autoMigrations declared on the database class; there is no step from 3 to 4, so
    // upgrades from 3 need a manual migration.
    _autoMigrations.add(VersionMigration(1, 2, 8))
    _autoMigrations.add(VersionMigration(2, 3, 9))
    _autoMigrations.add(VersionMigration(4, 5, 10))
    return _autoMigrations
  }
}
