/*
 * Pages further book content into a RecyclerView as the user scrolls down to its end. On a
 * downward scroll that reaches the last item, it shows a loading row and slices the next page from
 * the fragment's values on the IO dispatcher. After a three-second delay on the main thread, it
 * removes the row and appends the page. The isLoading flag blocks new requests until that delayed
 * step clears it.
 */
package com.dortarix.english15000wordwithpicture.e_books.project_gutenberg.detail.fragments

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScrollListener(private val fragment: BookGutenbergDetailFragment) : RecyclerView.OnScrollListener() {
    /**
     * Set before a page is requested and cleared only in the delayed main-thread callback.
     */
    var isLoading = false
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            if (!isLoading) {
                val layoutManager = fragment.layoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                // True once the last item is on screen; for example, first visible 100 with 12
                // visible reaches a total of 112.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {

                    isLoading = true
                    // The next page starts at the adapter's count before the loading row is added.
                    val start = fragment.bookDetailAdapter.itemCount
                    fragment.bookDetailAdapter.addLoadingView()

                    fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        // Load the next page of at most 56 items
                        // Clamped to the list size, so a start of 112 with 140 values gives end
                        // 140.
                        val end = if (start + 56 > fragment.valueList.size) fragment.valueList.size else start + 56

                        val filteredList = fragment.valueList.filterNotNull()
                        val items = fragment.loadItems(start, end, filteredList)

                        withContext(Dispatchers.Main) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                isLoading = false
                                fragment.bookDetailAdapter.removeLoadingView()
                                fragment.bookDetailAdapter.addData(items)
                            }, 3000)
                        }
                    }
                }
            }
        }
    }
}
