/*
 * These are the loading states posted by SentenceExamplesViewModel; the EXAMPLE_AUDIO states track
 * the loading of one page's sentences.
 */
package com.dortarix.english15000wordwithpicture.conversations.sentences_examples.viewmodel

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
