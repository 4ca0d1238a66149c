/*
 * Loading phases for vocabulary presentation, adding model setup, error and chart states.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.activities.present_vocabulary_activity.viewmodel

enum class LoadingStatePresentVocabulary {
    SETUP_MODEL,END_SETUP_MODEL, LOADING, ERROR, LOADED,LOAD_MORE, CHART_LOADED,REFRESH
}
