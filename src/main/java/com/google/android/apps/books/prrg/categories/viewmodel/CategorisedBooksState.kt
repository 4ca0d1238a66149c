package com.google.android.apps.books.prrg.categories.viewmodel

import androidx.annotation.Keep
import com.google.android.apps.books.prrg.api.models.Book

@Keep
data class CategorisedBooksState(
    val isLoading: Boolean = false,
    val items: List<Book> = emptyList(),
    val error: String? = null,
    val endReached: Boolean = false,
    val page: Int = 1, // for pagination
)
