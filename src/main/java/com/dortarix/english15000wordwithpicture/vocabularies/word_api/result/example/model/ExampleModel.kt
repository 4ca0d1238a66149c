/*
 * Holds one example sentence with an optional associated file name.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.model

data class ExampleModel(
    var example: String? = null,
    var fileName: String? = null
)
