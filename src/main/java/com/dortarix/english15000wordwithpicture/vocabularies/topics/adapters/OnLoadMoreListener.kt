/*
 * A single callback, invoked when more items should be loaded.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters

interface OnLoadMoreListener : com.dortarix.english15000wordwithpicture.fragment.topic.adapter.OnLoadMoreListener {
    override fun onLoadMore()
}
