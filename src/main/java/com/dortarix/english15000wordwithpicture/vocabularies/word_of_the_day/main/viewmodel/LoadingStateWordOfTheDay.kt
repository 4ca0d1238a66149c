/*
 * Lists ten loading states, with start and end markers for model setup and date-time setup.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.main.viewmodel

enum class LoadingStateWordOfTheDay {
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
