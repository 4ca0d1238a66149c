/*
 * Loads the next page of up to sixteen items, starting at the adapter's current count, and appends
 * them on the main thread.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun BookDetailFragment.loadMoreItems(scope: CoroutineScope)
{
    val currentSize = mBookDetailAdapter.itemCount
    // With 32 items shown, for example, setItemsDataLoad gets 32 and 48 as start and end.
    val end = currentSize + 16
    val loadMoreItemsCells = setItemsDataLoad(currentSize, end)
    scope.launch(Dispatchers.Main) { addLoadedItems(loadMoreItemsCells) }
}
