/*
 * Groups a category's identifier, translation map and items; loadMore and bookCount are optional
 * and default to null.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

data class Category (
    val identification: String,
    val loadMore: String? = null,
    val bookCount: Long? = null,
    val categoryTranslate: Map<String,String>,
    val items: ArrayList<Item>
)
