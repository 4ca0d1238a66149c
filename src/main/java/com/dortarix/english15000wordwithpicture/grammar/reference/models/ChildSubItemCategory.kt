/*
 * Holds one child entry with its identification, its PDF name and a string-to-string translation
 * map.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.models

data class ChildSubItemCategory(
    val identification: String,
    val pdf: String,
    val translate: Map<String, String>
)
