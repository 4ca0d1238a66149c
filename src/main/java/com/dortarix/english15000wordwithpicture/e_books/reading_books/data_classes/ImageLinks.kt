/*
 * Holds a book's small thumbnail, thumbnail and image strings, none nullable.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

data class ImageLinks(
    val smallThumbnail: String,
    val thumbnail: String,
    val images: List<String>
)
