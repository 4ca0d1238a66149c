package com.dortarix.english15000wordwithpicture.vocabularies.collections_books.adapters

// The collection page's "load more" lists show the same topic rows as the topic page (a collection
// model is the topic HorizontalModel): their adapter names point at the topic adapters.
typealias LoadMoreCollectionAdapter = com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.LoadMoreAdapter
typealias LoadMoreCollectionAdapterInProgress = com.dortarix.english15000wordwithpicture.vocabularies.topics.adapters.LoadMoreAdapterInProgress
