/*
 * A named group of leaves with a mutable expanded flag.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.reference.models

data class Branch(
    val name: String,
    val leaves: List<Leaf> = listOf(),
    var isExpanded: Boolean = false
)
