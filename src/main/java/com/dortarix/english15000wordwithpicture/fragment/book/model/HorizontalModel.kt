/*
 * Holds one topic's data: an identifier, an optional image and translation, a word count, a
 * completion percentage, a string-keyed translation map and a lock flag that defaults to false.
 */
package com.dortarix.english15000wordwithpicture.fragment.book.model

data class HorizontalModel(
    var identification: String,
    var image: String? = null,
    var wordCount: Int,
    var elementWords: String,
    var elementConfigurationTopics: String,
    var completedPercentage: Int,
    var translate: String? = null,
    val topicTranslate: Map<String, String>,
    val isLockContent: Boolean = false
)
