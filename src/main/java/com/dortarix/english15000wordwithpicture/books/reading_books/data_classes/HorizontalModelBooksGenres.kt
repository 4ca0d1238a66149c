/*
 * Mutable book list row where every field except authors is required, and authors defaults to
 * null.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

data class HorizontalModelBooksGenres (
    var identification: String,
    var title: String,
    val authors: String?=null,
    var icon:String,
    var json: String,
    var config: String)
