/*
 * Wraps one optional text snippet, which stays null when no value is given.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

data class SearchInfo(val textSnippet: String? = null) {
}
