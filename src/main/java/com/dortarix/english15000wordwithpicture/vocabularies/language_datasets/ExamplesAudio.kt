/*
 * Pairs an optional example sentence with an optional audio file name.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

data class ExamplesAudio(
    val example: String? = null,
    val fileName: String? = null
)
