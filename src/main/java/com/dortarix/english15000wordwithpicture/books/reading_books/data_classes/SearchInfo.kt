/*
 * Holds one optional textSnippet of any type, null by default.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

data class SearchInfo(
    val textSnippet: Any? = null
)
