package com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters

// The load-more scroll listener stands in system_configuration.utils; this name points its callers there.
typealias RecyclerViewLoadMoreScroll = com.dortarix.english15000wordwithpicture.system_configuration.utils.RecyclerViewLoadMoreScroll
