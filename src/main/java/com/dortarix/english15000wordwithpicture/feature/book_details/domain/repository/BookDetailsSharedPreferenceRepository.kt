/*
 * Declares the saved playback state for the book details screen: each getter reads one value (book
 * id and name, track position, title and format index, the playing and tooltip flags) that a save
 * method of the same type writes, and clear drops them all.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.domain.repository

interface BookDetailsSharedPreferenceRepository {
    fun bookId(): String

    fun trackPosition(): Int

    fun trackTitle(): String

    fun trackFormatIndex(): Int

    val isPlaying: Boolean

    val isToolTipShown: Boolean

    fun bookName(): String

    fun setToolTipShown(shouldSkip: Boolean)

    fun saveIsPlaying(isPlaying: Boolean)

    fun saveTrackFormatIndex(formatIndex: Int)

    fun saveTrackPosition(pos: Int)

    fun saveTrackTitle(title: String)

    fun saveBookId(bookId: String)

    fun saveBookName(name: String)

    fun clear()
}
