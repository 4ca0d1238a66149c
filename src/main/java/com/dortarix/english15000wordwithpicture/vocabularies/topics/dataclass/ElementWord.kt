package com.dortarix.english15000wordwithpicture.vocabularies.topics.dataclass

// The topic data classes stand in vocabularies.common.topic_categories.dataclass; these names point their callers there.
typealias ElementWord = com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
typealias ElementWords = com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWords
