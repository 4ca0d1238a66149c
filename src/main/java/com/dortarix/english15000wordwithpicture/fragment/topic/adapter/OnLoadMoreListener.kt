/*
 * Declares a single no-argument callback, onLoadMore, for requesting further list data.
 */
package com.dortarix.english15000wordwithpicture.fragment.topic.adapter

interface OnLoadMoreListener {
    fun onLoadMore()
}
