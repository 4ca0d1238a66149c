/*
 * Holds one immutable snapshot of the search bar: typed text, whether the bar and sort menu show,
 * a searching flag and found books.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.viewmodel

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api.models.Book

data class SearchBarState(
    val searchText: String = "",
    val isSearchBarVisible: Boolean = false,
    val isSortMenuVisible: Boolean = false,
    val isSearching: Boolean = false,
    val searchResults: List<Book> = emptyList()
)
