/*
 * Holds book content as a map from integer keys to text strings.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

data class BookContents (
    val content: Map<Int, String>
)
