/*
 * One sub-entry. Every field has a default, so pdf and childSubItemCategories may stay null.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.reference.models

data class SubItemCategory(
    val identification: String = "",
    val pdf: String? = null,
    val childSubItemCategories: String? = null,
    val translate: Map<String, String> = mapOf()
)
