/*
 * Holds immutable search bar UI state: query text, visibility of the bar and sort menu, a
 * searching flag and results, all defaulting to empty or hidden.
 */
package com.google.android.apps.books.prrg.home.viewmodel

import androidx.annotation.Keep
import com.google.android.apps.books.prrg.api.models.Book

@Keep
data class SearchBarState(
    val searchText: String = "",
    val isSearchBarVisible: Boolean = false,
    val isSortMenuVisible: Boolean = false,
    val isSearching: Boolean = false,
    val searchResults: List<Book> = emptyList()
)
