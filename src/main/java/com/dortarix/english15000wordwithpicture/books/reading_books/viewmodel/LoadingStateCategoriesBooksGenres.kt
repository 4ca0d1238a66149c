/*
 * Lists the states a caller can report while loading these book categories.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.viewmodel

enum class LoadingStateCategoriesBooksGenres {

    LOADING,
    ERROR,
    LOADED,
    LOADED_MORE,
    LOADED_DATA_FAVORITE

}
