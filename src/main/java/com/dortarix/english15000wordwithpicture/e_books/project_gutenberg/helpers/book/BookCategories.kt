package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.helpers.book

/** A catalogue topic the categories tab lists; [category] is the word searched in the books' subjects. */
data class BookCategories(val category: String) {
    companion object {
        val ALL = listOf(
            "Adventure", "Children", "Fantasy", "Fiction", "History", "Horror", "Humor", "Mystery",
            "Philosophy", "Poetry", "Romance", "Science", "Short Stories", "Travel"
        ).map(::BookCategories)
    }
}
