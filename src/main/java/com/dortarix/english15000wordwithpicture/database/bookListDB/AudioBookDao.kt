/*
 * Reads and writes the audiobook list and the listen-later list.
 */
package com.dortarix.english15000wordwithpicture.database.bookListDB

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AudioBookDao {
    /**
     * A row whose identifier is already stored replaces the old row, so fetching the list again
     * updates books instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllList(books: List<DatabaseAudioBook>)

    @Query("SELECT * FROM audiobook_table ORDER BY title")
    fun getAllBooks(): List<DatabaseAudioBook>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertListenLater(item: DatabaseListenLater)

    /**
     * Deleting an identifier that is not stored changes no rows and does not throw.
     */
    @Query("DELETE FROM listen_later_table WHERE identifier = :identifier")
    fun deleteListenLater(identifier: String)

    /**
     * Ascending timeStamp puts the entry with the smallest stamp first.
     */
    @Query("SELECT * FROM listen_later_table ORDER BY timeStamp")
    fun getListenLater(): List<DatabaseListenLater>
}
