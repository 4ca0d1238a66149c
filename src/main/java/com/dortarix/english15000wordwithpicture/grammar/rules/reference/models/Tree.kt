/*
 * Node with a name, optional branch and leaf lists, and a mutable isExpanded flag starting false.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.reference.models

data class Tree(
    var name: String,
    val branches: MutableList<Branch>? = null,
    val leaves: MutableList<Leaf>? = null,
    var isExpanded: Boolean = false // Tracks the expanded state
)
