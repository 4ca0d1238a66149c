/*
 * Pairs a display name with a pdf string for one tree leaf.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.models

class Leaf(val name: String, val pdf: String)
