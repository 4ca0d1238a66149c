/*
 * Plain holder for one category's identifier, its translations and its book entries.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel

import com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes.HorizontalModel

data class LoadMoreBooksGenresModel(
    var identification: String,
    var categoryTranslate: Map<String, String>,
    var items: List<HorizontalModel>
)
