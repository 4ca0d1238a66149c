/*
 * Four plain states with no data, ordered as declared.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.vocabulary.viewmodel

enum class LoadingStateConversationVocabularyData {
    SETUP_MODEL,
    END_SETUP_MODEL,
    LOADED,
    CHART_LOADED
}
