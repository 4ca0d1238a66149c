/*
 * Plain topic record. elementConfigurationTopics and elementWords are kept as strings, and
 * translate maps string keys to strings.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass

data class ElementTopic(
    val identification: String,
    val image: String,
    val wordCount: Long,
    val elementConfigurationTopics: String,
    val elementWords:String,
    val translate: Map<String, String>
)
