/*
 * Holds a track's title and position with its book's id and name.
 */
package com.dortarix.english15000wordwithpicture.activities.audiobook.domain.model

data class LastPlayedTrack(
    val title: String,
    val position: Int,
    val bookId: String,
    val bookName: String
)
