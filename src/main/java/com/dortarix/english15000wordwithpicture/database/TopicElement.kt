/*
 * One topic entry parsed from JSON; saved lists match entries by code.
 */
package com.dortarix.english15000wordwithpicture.database

data class TopicElement (
    val code: String,
    val image: String,
    val json: String,
    val topicTranslate: Map<String, String>
)
