/*
 * Holds a book's text as strings keyed by integer.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

data class BookContents(
    val content: Map<Int, String>
)
