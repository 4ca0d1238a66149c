/*
 * Holds a syllable count and the list of syllable strings.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass

data class Syllables(
    val count: Int? = null,
    val list: List<String> = emptyList()
)
