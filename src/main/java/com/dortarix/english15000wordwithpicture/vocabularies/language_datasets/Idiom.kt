/*
 * Pairs an idiom with its definition, examples and keyed translations; every field defaults to
 * null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

data class Idiom (val idiom: String? = null,
                  val definition: String? = null,
                  val examples: ArrayList<String>? = null,
                  val translate: Map<String, String>? = null
)
