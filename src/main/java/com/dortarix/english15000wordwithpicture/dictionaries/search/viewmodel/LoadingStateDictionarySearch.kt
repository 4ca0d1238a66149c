/*
 * Phases that DictionarySearchViewModel reports through loadingState.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.search.viewmodel

enum class LoadingStateDictionarySearch{
    SETUP_MODEL,
    END_SETUP_MODEL,
    LOADING,
    ERROR,
    LOADED,
    LOAD_MORE,
    REFRESH
}
