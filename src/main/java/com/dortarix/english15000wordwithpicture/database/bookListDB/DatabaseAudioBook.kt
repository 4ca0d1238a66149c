/*
 * One audiobook of the downloaded book list, as a row of the audiobook table.
 */
package com.dortarix.english15000wordwithpicture.database.bookListDB

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "audiobook_table")
data class DatabaseAudioBook(
    @PrimaryKey val identifier: String,
    val title: String,
    val creator: String,
    val date: String,
    val addeddate: String?,
)
