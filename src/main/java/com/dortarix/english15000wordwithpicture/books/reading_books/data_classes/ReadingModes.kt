/*
 * Optional text and image reading-mode flags, each null unless supplied.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

data class ReadingModes(
    val text: Boolean? = null,
    val image: Boolean? = null
)
