/*
 * Wraps a single optional rhyme-pattern string that defaults to null when absent.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass

data class RhymePatterns(
    val all: String? = null
)
