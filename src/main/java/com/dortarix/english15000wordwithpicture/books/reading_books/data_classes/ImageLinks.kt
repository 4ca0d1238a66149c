/*
 * Groups a book's two thumbnail strings with a list of image strings.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

import java.util.ArrayList

data class ImageLinks(
    val smallThumbnail: String,
    val thumbnail: String,
    val images: ArrayList<String>
)
