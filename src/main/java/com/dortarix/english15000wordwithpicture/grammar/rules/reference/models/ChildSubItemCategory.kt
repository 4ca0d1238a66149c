/*
 * One entry: an identification, a pdf string and a translate map.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.reference.models

data class ChildSubItemCategory(
    val identification: String,
    val pdf: String,
    val translate: Map<String, String> = mapOf()
)
