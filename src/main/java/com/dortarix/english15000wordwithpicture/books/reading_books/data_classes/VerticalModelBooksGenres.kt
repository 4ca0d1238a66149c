/*
 * Groups a mutable list of HorizontalModelBooksGenres under an identification with a
 * String-to-String categoryTranslate map; loadMore and bookCount stay null unless given.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

data class VerticalModelBooksGenres(
    var identification: String,
    var categoryTranslate: Map<String, String>,
    var items: ArrayList<HorizontalModelBooksGenres>,
    var loadMore: String? = null,
    val bookCount: Long? = null
)
