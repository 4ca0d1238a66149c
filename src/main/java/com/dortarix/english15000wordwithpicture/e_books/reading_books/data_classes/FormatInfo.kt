/*
 * Holds an optional availability flag and file name, both null when unset.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

data class FormatInfo (
    val isAvailable: Boolean? = null,

    val fileName: String? = null
)
