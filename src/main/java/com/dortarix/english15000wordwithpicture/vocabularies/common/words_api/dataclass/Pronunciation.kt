/*
 * Holds two optional pronunciation strings, a full form and a simplified one.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass

data class Pronunciation(
    val all: String? = null,
    val simplified: String? = null
)
