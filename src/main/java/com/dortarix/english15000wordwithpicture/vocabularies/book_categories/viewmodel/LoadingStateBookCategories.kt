/*
 * States posted while the view model loads pages and restores in-progress topics.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.book_categories.viewmodel

enum class LoadingStateBookCategories {
    LOADING,
    LOADED,
    LOADED_FIRST_FIVE_MODEL,
    LOADED_MORE,
    ERROR,
    LOADING_DATA_IN_PROGRESS,
    LOADED_DATA_IN_PROGRESS
}
