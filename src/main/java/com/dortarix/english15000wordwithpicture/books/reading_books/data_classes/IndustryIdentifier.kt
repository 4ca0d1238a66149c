/*
 * Pairs an identifier type with an untyped identifier value, both optional.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

data class IndustryIdentifier(
    val type: String? = null,
    val identifier: Any? = null
)
