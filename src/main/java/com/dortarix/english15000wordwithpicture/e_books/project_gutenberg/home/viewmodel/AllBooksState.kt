/*
 * Holds one snapshot of a paged book list: loading flag, loaded books, error text, end flag and
 * page.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.home.viewmodel

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api.models.Book

/**
 * Defaults give a fresh first-page state with nothing loaded yet.
 */
data class AllBooksState(
    val isLoading: Boolean = false,
    val items: List<Book> = emptyList(),
    val error: String? = null,
    val endReached: Boolean = false,
    val page: Int = 1
)
