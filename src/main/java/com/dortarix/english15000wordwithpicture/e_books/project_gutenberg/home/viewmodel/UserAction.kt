/*
 * Lists the search-bar events a screen can send as a closed set, so a handler can match every case
 * exhaustively in a when expression.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.viewmodel

import com.dortarix.english15000wordwithpicture.e_books.common.project_gutenberg.helpers.book.BookLanguage
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.NetworkObserver

sealed class UserAction {
    data object SearchIconClicked : UserAction()
    data object CloseIconClicked: UserAction()
    data class LanguageItemClicked(
        val language: BookLanguage): UserAction()
    /**
     * Pairs the typed text with a network status value, so the handler gets both in one event.
     */
    data class TextFieldInput(
        val text: String,
        val networkStatus: NetworkObserver.Status
    ): UserAction()
}
