/*
 * Holds a book's sale fields, each nullable and null by default.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

data class SaleInfo(
    val country: Any? = null,
    val saleability: Any? = null,
    val isEbook: Boolean? = null
)
