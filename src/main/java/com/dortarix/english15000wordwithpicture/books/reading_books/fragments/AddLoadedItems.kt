/*
 * A suspending extension that appends a further page of loaded strings to the book detail adapter.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.fragments

suspend fun BookDetailFragment.addLoadedItems(loadMoreItemsCells: ArrayList<String>) {
    mBookDetailAdapter.addData(loadMoreItemsCells)
}
