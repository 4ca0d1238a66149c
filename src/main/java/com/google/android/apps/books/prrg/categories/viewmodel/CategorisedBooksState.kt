/*
 * Immutable snapshot of a paged book listing whose defaults describe a first, empty page that is
 * neither loading nor finished.
 */
package com.google.android.apps.books.prrg.categories.viewmodel

import androidx.annotation.Keep
import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.api.models.Book

@Keep
data class CategorisedBooksState(
    val isLoading: Boolean = false,
    val items: List<Book> = emptyList(),
    val error: String? = null,
    val endReached: Boolean = false,
    val page: Int = 1, // for pagination
)
