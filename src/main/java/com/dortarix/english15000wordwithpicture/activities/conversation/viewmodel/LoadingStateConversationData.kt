/*
 * The three states of one lesson load: LOADING, then LOADED or ERROR.
 */
package com.dortarix.english15000wordwithpicture.activities.conversation.viewmodel

enum class LoadingStateConversationData {
    LOADING,
    LOADED,
    ERROR
}
