/*
 * Named stages the dictionary search loader posts to loadingState observers.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.viewmodel

enum class LoadingStateDictionarySearch {
    SETUP_MODEL,
    END_SETUP_MODEL,
    LOADING,
    ERROR,
    LOADED,
    LOAD_MORE,
    REFRESH,
}
