/*
 * Holds one idiom with its definition, example sentences and a string-keyed translation map; every
 * field has a default, so missing values still construct.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass

data class Idiom(
    val idiom: String? = null,
    val definition: String? = null,
    val examples: List<String> = listOf(),
    val translate: Map<String, String> = emptyMap()
)
