package com.dortarix.english15000wordwithpicture.vocabularies.topics.models

/**
 * Loading states of the topics page: the first page of categories, further pages and the topics
 * being learned.
 */
enum class LoadingStateCategoriesTopics {
    LOADING,
    LOADED_FIRST_FIVE_MODEL,
    LOADED_MORE,
    LOADING_DATA_IN_PROGRESS
}
