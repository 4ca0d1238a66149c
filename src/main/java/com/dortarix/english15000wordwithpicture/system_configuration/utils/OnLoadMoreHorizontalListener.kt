package com.dortarix.english15000wordwithpicture.system_configuration.utils

/**
 * Callback of RecyclerViewLoadMoreHorizontalScroll, invoked when a horizontal list nears its end
 * and more items should be appended.
 */
interface OnLoadMoreHorizontalListener {
    fun onLoadMore()
}
