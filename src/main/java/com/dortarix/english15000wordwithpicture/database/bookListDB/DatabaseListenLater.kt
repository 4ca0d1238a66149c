/*
 * One book on the listen-later list, with the time it was added and its total play time in seconds.
 */
package com.dortarix.english15000wordwithpicture.database.bookListDB

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "listen_later_table")
data class DatabaseListenLater(
    @PrimaryKey val identifier: String,
    val title: String,
    val author: String,
    val playtime: Long,
    val timeStamp: Long,
)
