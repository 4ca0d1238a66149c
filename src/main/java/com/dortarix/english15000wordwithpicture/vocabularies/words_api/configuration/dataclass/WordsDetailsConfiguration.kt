/*
 * Holds one configuration entry: an identification plus wordKey and details string maps.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.configuration.dataclass

data class WordsDetailsConfiguration(
    val identification: String,
    val wordKey: Map<String, String>,
    val details: Map<String, String>
)
