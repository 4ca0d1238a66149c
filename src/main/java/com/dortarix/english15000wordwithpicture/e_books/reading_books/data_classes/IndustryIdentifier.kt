/*
 * Pairs an identifier type with its value; both default to null.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

data class IndustryIdentifier(
    val type: String? = null,
    val identifier: String? = null
)
