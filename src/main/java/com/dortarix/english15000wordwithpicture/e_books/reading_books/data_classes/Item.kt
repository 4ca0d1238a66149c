/*
 * Holds one book entry's identification, title, optional authors, icon, json and configItemBook,
 * all read-only.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

data class Item(
    val identification: String,
    val title: String,
    val authors: String? = null,
    val icon: String,
    val json: String,
    val configItemBook: String
)
