/*
 * Read-only book entry with the horizontal model's fields, except that its config field is named
 * configItemBook.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

data class Item(
    val identification: String,
    val title: String,
    val authors: String? = null,
    val icon: String,
    val json: String,
    val configItemBook: String
)
