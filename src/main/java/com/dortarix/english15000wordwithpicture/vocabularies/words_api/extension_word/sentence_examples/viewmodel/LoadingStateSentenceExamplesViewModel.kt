/*
 * States reported by the sentence examples view model, covering both page setup and example audio.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.sentence_examples.viewmodel

enum class LoadingStateSentenceExamplesViewModel {
    LOADING,
    LOADED,
    LOADED_FIRST_FIVE_MODEL,
    LOADED_MORE,
    ERROR,
    LOADING_EXAMPLE_AUDIO,
    LOADED_EXAMPLE_AUDIO,
    ERROR_EXAMPLE_AUDIO
}
