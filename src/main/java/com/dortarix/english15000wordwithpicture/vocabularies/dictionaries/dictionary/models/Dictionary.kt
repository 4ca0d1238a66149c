/*
 * One dictionary source, whose links map a language code to a URL prefix.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.models

data class Dictionary(
    val code: String,
    val name: String,
    val image: String,
    val description: String,
    val links: Map<String, String>
)
