/*
 * Mutable record of a word's text fields, each null by default, plus a checked flag that starts
 * false.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.configuration.model

/**
 * As a data class, its equality and copy cover all six fields, including the checked flag.
 */
data class WordDetailsModel(
    var identification : String? = null,
    var isChecked : Boolean = false,
    var wordKey: String? = null,
    var wordKeyTranslate: String? = null,
    var details: String? = null,
    var detailsTranslate: String? = null
)
