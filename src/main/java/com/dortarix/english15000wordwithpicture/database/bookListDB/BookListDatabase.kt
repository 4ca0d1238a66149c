/*
 * The Room database of the audiobook screens: the fetched book list and the listen-later list.
 */
package com.dortarix.english15000wordwithpicture.database.bookListDB

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [DatabaseAudioBook::class, DatabaseListenLater::class], version = 1, exportSchema = false)
abstract class BookListDatabase : RoomDatabase() {
    abstract val audioBookDao: AudioBookDao

    companion object {
        /**
         * Volatile makes an instance built on one thread visible to threads that read it outside
         * the lock.
         */
        @Volatile
        private var instance: BookListDatabase? = null

        /**
         * Double-checked: the unlocked read serves later calls, and the second check under the
         * lock stops two racing callers from each building a database.
         */
        fun getInstance(context: Context): BookListDatabase =
            instance ?: synchronized(this) {
                // applicationContext keeps the singleton from holding on to whatever shorter-lived
                // context was passed in.
                instance ?: Room.databaseBuilder(
                    context.applicationContext, BookListDatabase::class.java, "audiobook_list.db"
                ).build().also { instance = it }
            }
    }
}
