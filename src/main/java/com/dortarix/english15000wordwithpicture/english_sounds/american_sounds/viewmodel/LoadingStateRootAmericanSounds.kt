/*
 * Progress and error states for loading the root sound data, each with a readable description.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel

enum class LoadingStateRootAmericanSounds(val description: String) {
    LOADING_ROOT("Loading root data"),
    LOADED_ROOT("Root data loaded"),
    LOADED_FIRST_FIVE("Loaded first five models"),
    LOADED_MORE("Loaded more data"),
    ERROR("Error occurred"),
    LOADING_IN_PROGRESS("Loading in progress"),
    LOADED_IN_PROGRESS("Data in progress loaded")
}
