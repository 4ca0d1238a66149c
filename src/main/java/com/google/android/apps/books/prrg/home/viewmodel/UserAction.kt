/*
 * Defines the sealed set of user actions sent to the home view model: search text carrying the
 * network status current when it was typed, and a click on a language item.
 */
package com.google.android.apps.books.prrg.home.viewmodel

import androidx.annotation.Keep
import com.google.android.apps.books.prrg.helpers.NetworkObserver
import com.google.android.apps.books.prrg.helpers.book.BookLanguage

sealed class UserAction {
    @Keep
    data class TextFieldInput(val text: String, val networkStatus: NetworkObserver.Status) : UserAction()

    /*** Language Actions ***/
    @Keep
    data class LanguageItemClicked(val language: BookLanguage) : UserAction()

}
