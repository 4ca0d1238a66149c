/*
 * Groups optional rhyme strings, an overall one plus noun and verb ones, each defaulting to null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass

data class Rhymes(
    val all: String? = null,
    val noun: String? = null,
    val verb: String? = null
)
