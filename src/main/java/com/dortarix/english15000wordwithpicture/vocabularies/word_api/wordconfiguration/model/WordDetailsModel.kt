/*
 * Holds one word entry: a key, its detail text, translations of both, an identification and a
 * checked flag, all mutable with defaults.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.wordconfiguration.model

data class WordDetailsModel(
    var identification: String? = null,
    var isChecked: Boolean = false,
    var wordKey: String? = null,
    var wordKeyTranslate: String? = null,
    var details: String? = null,
    var detailsTranslate: String? = null
)
