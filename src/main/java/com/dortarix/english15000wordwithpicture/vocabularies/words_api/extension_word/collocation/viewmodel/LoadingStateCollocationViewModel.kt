/*
 * Lists the loading, loaded and error states that CollocationViewModel posts to observers while
 * building pages and collocations.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.viewmodel

enum class LoadingStateCollocationViewModel {
    LOADING,
    LOADED,
    LOADED_FIRST_FIVE_MODEL,
    LOADING_MORE,
    ERROR,
    CONVERT_DATA_COLLOCATION_EXAMPLE_TO_COLLOCATION,
    LOADING_COLLOCATION_EXTENSION,
    LOADED_COLLOCATION_EXTENSION,
    ERROR_PARSE_DATA_COLLOCATION_EXTENSION
}
