/*
 * Holds two optional flags that default to null when not supplied.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

data class ReadingModes(val text: Boolean? = null, val image: Boolean? = null) {
}
