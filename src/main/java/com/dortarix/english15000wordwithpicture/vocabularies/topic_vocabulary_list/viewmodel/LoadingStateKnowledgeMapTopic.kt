/*
 * Four loading phases: initial load, done, loading further items, and refresh.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_vocabulary_list.viewmodel

enum class LoadingStateKnowledgeMapTopic {
    LOADING,
    LOADED,
    LOAD_MORE,
    REFRESH
}
