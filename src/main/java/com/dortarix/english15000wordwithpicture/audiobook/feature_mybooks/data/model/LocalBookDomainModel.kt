/*
 * A book with downloaded tracks on this device: its identifier, title, author and how many of its
 * chapters are downloaded out of all.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.data.model

data class LocalBookDomainModel(
    val bookIdentifier: String,
    val bookTitle: String,
    val bookAuthor: String,
    val bookChaptersDownloaded: Int,
    val totalChapters: Int,
)
