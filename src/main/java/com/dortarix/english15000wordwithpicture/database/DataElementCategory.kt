/*
 * Immutable category record that holds strings, a word count and a string-to-string translation
 * map, with no behaviour of its own.
 */
package com.dortarix.english15000wordwithpicture.database

data class DataElementCategory(
    val identification: String,
    val image: String,
    val wordCount: Int,
    val elementConfigurationTopics: String,
    val elementWords: String,
    val translate: Map<String, String>
)
