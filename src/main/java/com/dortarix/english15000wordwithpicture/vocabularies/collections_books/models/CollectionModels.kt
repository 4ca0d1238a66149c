package com.dortarix.english15000wordwithpicture.vocabularies.collections_books.models

// The collection page reads the same category/topic files as the topic page: its model names point at the topic models.
typealias HorizontalCollectionModel = com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.HorizontalModel
typealias VerticalCollectionModel = com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models.VerticalModel
typealias LoadingStateCategoriesCollection = com.dortarix.english15000wordwithpicture.vocabularies.topics.models.LoadingStateCategoriesTopics
