/*
 * Kinds of e-book tile; each kind picks the screen a click opens.
 */
package com.dortarix.english15000wordwithpicture.e_books.navigation.fragments.model

enum class EBooksItemType {
    READING_BOOKS,
    PROJECT_GUTENBERG,
}
