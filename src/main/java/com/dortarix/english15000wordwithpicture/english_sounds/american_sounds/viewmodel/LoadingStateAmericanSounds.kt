/*
 * Progress states for the initial load and the load-more flow, each with a readable description.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.viewmodel

enum class LoadingStateAmericanSounds(val description: String) {
    LOADING("Loading data"),
    LOADED("Data loaded"),
    LOADING_MORE("Loading additional data"),
    LOADED_MORE("Additional data loaded")
}
