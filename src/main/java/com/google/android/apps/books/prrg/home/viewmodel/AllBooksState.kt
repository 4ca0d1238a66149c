/*
 * Holds an immutable snapshot of a paged book list: a loading flag, the loaded items, an optional
 * error, an end-of-list flag and a page number starting at 1.
 */
package com.google.android.apps.books.prrg.home.viewmodel

import androidx.annotation.Keep
import com.google.android.apps.books.prrg.api.models.Book

@Keep
data class AllBooksState(
    val isLoading: Boolean = false,

    val items: List<Book> = emptyList(),
    val error: String? = null,
    val endReached: Boolean = false,
    val page: Int = 1
)
