package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.viewmodel

/**
 * Keys are contiguous from zero, and each value ends with a period.
 */
data class EBooksContents(
    val content: Map<Int, String> // sentence index -> sentence text
)
