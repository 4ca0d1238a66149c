/*
 * Groups Item entries under an identification with string-keyed translations, and loadMore and
 * bookCount are optional.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

data class Category(
    val identification: String,
    val loadMore: String? = null,
    val bookCount: Long? = null,
    val translations: Map<String, String>,
    val items: List<Item>
)
