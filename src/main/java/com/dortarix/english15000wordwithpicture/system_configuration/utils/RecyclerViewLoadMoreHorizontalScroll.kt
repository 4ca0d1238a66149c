/*
 * Watches rightward scrolling of a RecyclerView and asks the registered listener for more items
 * once the last visible position is within a threshold of the item count. After one request it
 * stays blocked until setLoaded or markLoadingComplete is called, and setOnLoadMoreListener must
 * run before the first rightward scroll.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Scroll listener for [RecyclerView] supporting different layout managers for load-more functionality.
 *
 * - StaggeredGridLayoutManager
 * - GridLayoutManager
 * - LinearLayoutManager
 */
class RecyclerViewLoadMoreHorizontalScroll : RecyclerView.OnScrollListener {
    private val mLayoutManager: RecyclerView.LayoutManager
    private var visibleThreshold = 5
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    private var isLoading = false
    private lateinit var mOnLoadMoreListener: OnLoadMoreHorizontalListener

    constructor(linearLayoutManager: LinearLayoutManager) {
        mLayoutManager = linearLayoutManager
    }

    constructor(gridLayoutManager: GridLayoutManager) {
        mLayoutManager = gridLayoutManager
        // The threshold counts lines of the grid rather than single items: with 3 spans it becomes
        // 15, so loading starts about five columns before the end.
        visibleThreshold *= gridLayoutManager.spanCount
    }

    constructor(staggeredGridLayoutManager: StaggeredGridLayoutManager) {
        mLayoutManager = staggeredGridLayoutManager
        visibleThreshold *= staggeredGridLayoutManager.spanCount
    }

    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        // Staggered grids report one last visible position per span; the largest is used, and an
        // empty array gives 0.
        return lastVisibleItemPositions.maxOrNull() ?: 0
    }

    fun isLoading(): Boolean = isLoading

    fun markLoadingComplete() {
        isLoading = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only rightward scrolls (positive dx) are checked; leftward and vertical motion leave the
        // state unchanged.
        if (dx > 0) {
            totalItemCount = mLayoutManager.itemCount
            lastVisibleItem = when (mLayoutManager) {
                is StaggeredGridLayoutManager -> getLastVisibleItem(mLayoutManager.findLastVisibleItemPositions(null))
                is GridLayoutManager -> mLayoutManager.findLastVisibleItemPosition()
                is LinearLayoutManager -> mLayoutManager.findLastVisibleItemPosition()
                else -> 0
            }

            // Example: 40 items, last visible position 25 and threshold 15 give 40 <= 40, so one
            // request is made and later scrolls are ignored until the flag is cleared.
            if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                mOnLoadMoreListener.onLoadMore()
                isLoading = true
            }
        }
    }

    fun setLoaded() {
        isLoading = false
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreHorizontalListener) {
        mOnLoadMoreListener = onLoadMoreListener
    }
}
