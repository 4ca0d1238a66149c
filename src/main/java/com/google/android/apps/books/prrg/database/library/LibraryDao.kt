package com.google.android.apps.books.prrg.database.library

import androidx.annotation.Keep
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.database.library.LibraryItem
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Keep
@Dao
interface LibraryDao {

    /**
     * REPLACE deletes the conflicting row and inserts anew, so re-adding a book overwrites it
     * instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(libraryItem: LibraryItem)

    @Delete
    fun delete(libraryItem: LibraryItem)

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM book_library WHERE id = :id")
    fun getItemById(id: Int): LibraryItem?

    @Query("SELECT * FROM book_library WHERE book_id = :bookId")
    fun getItemByBookId(bookId: Int): LibraryItem?

    @Query("SELECT * FROM book_library ORDER BY created_at DESC")
    fun getAllItems(): LiveData<List<LibraryItem>>

}
