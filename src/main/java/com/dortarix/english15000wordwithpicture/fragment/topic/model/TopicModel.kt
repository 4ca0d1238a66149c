/*
 * Immutable record of one topic; the fragment reads elementWordsJSON as a file name and
 * topicTranslate by language key.
 */
package com.dortarix.english15000wordwithpicture.fragment.topic.model

data class TopicModel(
    val identification: String,
    val imageTopic: String,
    val elementWordsJSON: String,
    val elementConfigurationTopics: String,
    val topicTranslate: Map<String, String>,
    val process: Int
)
