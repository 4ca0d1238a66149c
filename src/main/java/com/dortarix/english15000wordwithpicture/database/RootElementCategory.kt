/*
 * Immutable category entry nested inside RootDataCategory, with two string-keyed maps beside its
 * plain text fields.
 */
package com.dortarix.english15000wordwithpicture.database

data class RootElementCategory(
    val identification: String,
    val image: String,
    val elementTopics: String,
    val translate: Map<String, String>,
    val configure: Map<String, String>
)
