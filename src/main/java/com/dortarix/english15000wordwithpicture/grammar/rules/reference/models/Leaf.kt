package com.dortarix.english15000wordwithpicture.grammar.rules.reference.models

// Define a data class for Leaf
data class Leaf(
    val name: String,
    val pdf: String
) {
    /**
     * Unlike name, pdf is printed without quotes.
     */
    override fun toString(): String {
        return "Leaf(name='$name', pdf=$pdf)"
    }
}
