/*
 * A listen-later book as the export file holds it, every field as text.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model

data class BookMarkDataItem(
    val bookId: String,
    val bookName: String,
    val bookAuthor: String,
    val duration: String,
    val timeStamp: String,
)
