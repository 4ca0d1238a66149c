package com.google.android.material.commons.data.viewmodel

/**
 * The question types of a grammar exercise, as named by its JSON_DATA_TYPES extra.
 */
enum class DataExercisesType {
    MULTIPLE_CHOICE,
    GAP_FILLING,
    REWRITE_COMPLETE_SENTENCES
}
