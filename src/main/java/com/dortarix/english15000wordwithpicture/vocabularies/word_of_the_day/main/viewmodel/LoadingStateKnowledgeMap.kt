/*
 * Lists four loading states: initial loading, loaded, loading more and refresh.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.viewmodel

enum class LoadingStateKnowledgeMap {
    LOADING,
    LOADED,
    LOAD_MORE,
    REFRESH
}
