/*
 * Enumerates four loading states: loading, loaded, loading more and refreshing.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel

enum class LoadingStateKnowledgeMap {
    LOADING,
    LOADED,
    LOAD_MORE,
    REFRESH
}
