/*
 * Enumerates five loading stages, from model setup and its end to loading, error or loaded.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.worddetail.viewmodel

enum class LoadingState {
    SETUPMODEL,
    ENDSETUPMODEL,
    LOADING,
    ERROR,
    LOADED
}
