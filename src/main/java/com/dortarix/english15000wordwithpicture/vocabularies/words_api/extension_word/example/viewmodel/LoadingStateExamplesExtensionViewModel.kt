/*
 * Loading states that ExamplesExtensionViewModel posts while building pages and parsing example
 * files.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.viewmodel

enum class LoadingStateExamplesExtensionViewModel {
    LOADING, LOADED, LOADED_FIRST_FIVE_MODEL, LOADED_MORE, ERROR, LOADING_EXAMPLE_EXTENSION, LOADED_EXAMPLE_EXTENSION, ERROR_PARSE_DATA_EXAMPLE_EXTENSION
}
