/*
 * Callbacks the host activity implements for per-tab observation setup.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.tabs_pager.conversation.fragments

interface TabHostConversationListener {
    fun setupObservationConversation()
    fun setupObservationSentenceExamplesViewModel()
}
