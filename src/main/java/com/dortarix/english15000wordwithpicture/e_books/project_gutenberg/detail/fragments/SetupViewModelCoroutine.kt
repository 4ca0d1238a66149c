/*
 * Stores all of the book's content values on the fragment, where the scroll listener later pages
 * from them, then loads the first batch and adds it to the adapter on the main thread.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.fragments

import com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.viewmodel.EBooksContents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setupViewModelCoroutine(fragment: BookGutenbergDetailFragment, selectedContent: EBooksContents) {

            fragment.valueList = selectedContent.content.values.toList()
            val start = 0
            // A saved index of 55 gives an end of 56.
            val end = fragment.indexSaved.toInt() + 1

            val filteredList = fragment.valueList.filterNotNull()
            val items = fragment.loadItems(start, end, filteredList)

            withContext(Dispatchers.Main) {
                fragment.bookDetailAdapter.addData(items)
            }


}
