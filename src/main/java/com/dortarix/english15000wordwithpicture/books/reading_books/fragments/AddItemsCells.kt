/*
 * A suspending extension that appends the given strings to the book detail adapter.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.fragments

suspend fun BookDetailFragment.addItemsCells(itemsCells: ArrayList<String>) {
    mBookDetailAdapter.addData(itemsCells)
}
