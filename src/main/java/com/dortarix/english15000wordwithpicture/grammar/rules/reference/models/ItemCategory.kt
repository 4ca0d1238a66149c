/*
 * One category entry: identification, a subItemCategories string and an optional translate map.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.reference.models

data class ItemCategory (
    val identification: String,
    val subItemCategories: String,
    val translate: Map<String, String> = mapOf()
)
