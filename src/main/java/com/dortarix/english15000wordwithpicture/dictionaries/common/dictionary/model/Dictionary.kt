/*
 * Holds one dictionary's code, name, image, link and its descriptions keyed by language code.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.model

data class Dictionary(
    val code: String,
    val name: String,
    val image: String,
    val link: String,
    val descriptions: Map<String, String>
)
