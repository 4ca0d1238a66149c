/*
 * Lists the states a topic vocabulary screen can report: model setup and its end, loading, error,
 * loaded, loading more, chart loaded and refresh.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel

enum class LoadingStateTopicVocabulary {
    SETUP_MODEL,
    END_SETUP_MODEL,
    LOADING,
    ERROR,
    LOADED,
    LOAD_MORE,
    CHART_LOADED,
    REFRESH
}
