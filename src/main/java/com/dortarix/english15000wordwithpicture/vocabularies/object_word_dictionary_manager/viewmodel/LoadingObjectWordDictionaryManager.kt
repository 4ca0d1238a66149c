/*
 * Names the stages reported through a loading-state LiveData; the view model below posts
 * SETUP_MODEL and END_SETUP_MODEL around its file loading.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.object_word_dictionary_manager.viewmodel

enum class LoadingObjectWordDictionaryManager {
    SETUP_MODEL,
    SETUP_MODEL_DATE_TIME,
    END_SETUP_MODEL_DATE_TIME,
    END_SETUP_MODEL,
    LOADING,
    ERROR,
    LOADED,
    LOAD_MORE,
    CHART_LOADED,
    REFRESH
}
