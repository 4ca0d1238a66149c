/*
 * Names the states a topic-category load can be in, including in-progress data and error.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topic_categories.viewmodel

enum class LoadingStateTopicCategories{
    LOADING,
    LOADED,
    LOADED_FIRST_FIVE_MODEL,
    LOADED_MORE,
    ERROR,
    LOADING_DATA_IN_PROGRESS,
    LOADED_DATA_IN_PROGRESS
}
