/*
 * Holds three optional sale fields, each null unless a value is given.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

data class SaleInfo(val country: String? = null, val saleability: String? = null, val isEbook: Boolean? = null) {
}
