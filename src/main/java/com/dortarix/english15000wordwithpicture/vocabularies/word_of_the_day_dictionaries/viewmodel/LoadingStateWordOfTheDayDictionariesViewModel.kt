/*
 * Names the setup, loading, error, loaded and refresh stages the word-of-the-day screen moves
 * through.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_of_the_day_dictionaries.viewmodel

enum class LoadingStateWordOfTheDayDictionariesViewModel {
    SETUP_MODEL, SETUP_MODEL_DATE_TIME, END_SETUP_MODEL_DATE_TIME, END_SETUP_MODEL, LOADING, ERROR, LOADED, REFRESH

}
