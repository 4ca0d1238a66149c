/* The load-more callback under the name its callers import; it is fragment.topic.adapter's OnLoadMoreListener. */
package com.dortarix.english15000wordwithpicture.system_configuration.utils

typealias OnLoadMoreListener = com.dortarix.english15000wordwithpicture.fragment.topic.adapter.OnLoadMoreListener
