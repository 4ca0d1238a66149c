/*
 * Loading phases reported through LiveData; GrammarViewModel posts LOADING,
 * LOADED_FIRST_FIVE_MODEL and LOADED_MORE.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.reference.viewmodel

enum class LoadingStateCategoriesGrammarViewModel {
    LOADING,
    LOADED,
    LOADED_FIRST_FIVE_MODEL,
    LOADED_MORE,
    ERROR,
    LOADING_DATA_IN_PROGRESS,
    LOADED_DATA_IN_PROGRESS
}
