/*
 * Holds a named list of leaves with an expanded flag that starts false.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.models

import java.util.ArrayList

data class Branch(
    val name: String,
    val leafs: ArrayList<Leaf>,
    var isExpanded: Boolean = false
)
