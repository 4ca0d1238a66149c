/*
 * Holds one category entry: its identification, a subItemCategories string and a map of
 * translations.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.models

data class ItemCategory(
        val identification: String,
        val subItemCategories: String,
        val translate: Map<String, String>
)
