/*
 * Holds an optional availability flag and an optional audio file name.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

data class Audio (
    val isAvailable : Boolean? = null,
    val fileName : String? = null
)
