/*
 * Describes one sub-item; pdf and childSubItemCategories default to null, and translate is
 * required.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.models

data class SubItemCategory(
    val identification: String,
    val pdf: String? = null,
    val childSubItemCategories: String? = null,
    val translate: Map<String, String>
)
