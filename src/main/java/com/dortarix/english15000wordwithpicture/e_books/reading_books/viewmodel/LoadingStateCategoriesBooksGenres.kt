/*
 * Loading states the genres view model reports to its observers.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.viewmodel

enum class LoadingStateCategoriesBooksGenres {
    LOADING,
    ERROR,
    LOADED,
    LOADED_MORE,
    LOADED_DATA_FAVORITE
}
