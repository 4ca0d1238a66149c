/*
 * Declares the Room database holding the book_library table and hands out one shared instance per
 * process. getInstance reads the volatile field, then builds the database under a lock only if it
 * is still null, using the application context and the file project_gutenberg.db.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.library.LibraryItem
import com.google.android.apps.books.prrg.database.library.LibraryDao

@Database(entities = [LibraryItem::class], version = 1, exportSchema = false)
abstract class ProjectGutenbergDatabase : RoomDatabase() {
    abstract val libraryDao: LibraryDao

    companion object {
        @Volatile
        private var instance: ProjectGutenbergDatabase? = null

        fun getInstance(context: Context): ProjectGutenbergDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext, ProjectGutenbergDatabase::class.java, "project_gutenberg.db"
                ).build().also { instance = it }
            }
    }
}
