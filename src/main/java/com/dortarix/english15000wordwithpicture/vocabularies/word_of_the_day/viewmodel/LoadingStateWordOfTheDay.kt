/*
 * Enumerates ten loading states, covering model and date-time setup, loading, errors, chart
 * loaded, paging and refresh.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day.viewmodel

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
