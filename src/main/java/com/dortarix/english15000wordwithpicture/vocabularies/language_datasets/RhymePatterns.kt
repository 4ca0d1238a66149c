/*
 * Holds one optional string, all, which stays null unless given.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

data class RhymePatterns(
    val all: String? = null
)
