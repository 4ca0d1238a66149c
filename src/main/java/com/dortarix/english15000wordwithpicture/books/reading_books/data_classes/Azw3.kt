/*
 * Pairs one format's availability flag with its file name; both stay null when not given.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

data class Azw3 (
    val isAvailable: Boolean? = null,

    val fileName: String? = null
)
