/*
 * Loading states the conversation view model posts, grouped by conversation, vocabulary, idioms
 * and audio.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.activities.viewmodel

enum class LoadingStateConversation {
    LOADING,
    LOADED,
    ERROR,

    LOADING_VOCAB,
    LOADED_VOCAB,
    ERROR_VOCAB,

    LOADING_IDIOMS,
    LOADED_IDIOMS,
    ERROR_IDIOMS,

    LOADING_AUDIO,
    /**
     * Posted after the vocabulary download is requested, or at once when the list is empty.
     */
    REFRESH,
}
