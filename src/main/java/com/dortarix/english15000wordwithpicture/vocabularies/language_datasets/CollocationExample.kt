/*
 * Describes a collocation, its relation, basis word and example sentences; only id is read-only.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

data class CollocationExample (
    val id : Int? = null,
    var collocation : String? = null,
    var relation : String? = null,
    var basisWord : String? = null,
    var examples : ArrayList<String>? = null
)
