/*
 * Bundles an identification string, a string-to-string category translation map and a list of
 * HorizontalModelBooksGenres items, all mutable.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel

import com.dortarix.english15000wordwithpicture.books.reading_books.data_classes.HorizontalModelBooksGenres

data class LoadMoreBooksGenresModel(
    var identification: String,
    var categoryTranslate: MutableMap<String, String>,
    var items: ArrayList<HorizontalModelBooksGenres>
)
