/*
 * Lists the five states a vocabulary loading process can report.
 */
package com.dortarix.english15000wordwithpicture.fragment.vocabulary.viewmodel

enum class LoadingStateVocabulary {
    SETUPMODEL,
    ENDSETUPMODEL,
    LOADING,
    ERROR,
    LOADED

}
