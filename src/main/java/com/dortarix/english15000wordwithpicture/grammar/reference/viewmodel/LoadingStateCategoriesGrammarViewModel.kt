/*
 * States GrammarViewModel posts to report grammar category loading progress.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.viewmodel

enum class LoadingStateCategoriesGrammarViewModel {
    LOADING,
    LOADED,
    LOADED_FIRST_FIVE_MODEL,
    LOADED_MORE,
    ERROR,
    LOADING_DATA_IN_PROGRESS,
    LOADED_DATA_IN_PROGRESS
}
