/*
 * Progress states that BookDetailViewModel posts while it reads a book file.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.viewmodel

enum class LoadingStateBookDetailViewModel {
    LOADING, LOADED, ERROR
}
