/*
 * Lists the loading states posted to the exercises view model; the activity below posts
 * LOADED_FILES and ERROR.
 */
package com.google.android.material.commons.data.viewmodel

enum class LoadingStateGrammarExercisesViewModel {
    LOADING_DATA,
    LOADED_FILES,
    LOADED,
    LOADED_FIRST_TEN_MODEL,
    LOADED_MORE,
    ERROR,
    LOADING_DATA_IN_PROGRESS,
    LOADED_DATA_IN_PROGRESS
}
