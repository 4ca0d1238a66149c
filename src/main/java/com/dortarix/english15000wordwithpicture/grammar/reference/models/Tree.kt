/*
 * A named node with optional branches and leafs; name and the expanded flag can change.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.models

data class Tree(var name: String,  val branches: ArrayList<Branch>? = null,  val leafs: ArrayList<Leaf>? = null, var isExpanded: Boolean = false )
