/*
 * Holds a word's full and simplified pronunciation strings, both optional and defaulting to null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

data class Pronunciation (
    val all: String? = null,
    val simplified: String? = null)
