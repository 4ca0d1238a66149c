/*
 * Holds one collocation of a basis word with its relation label and examples; every field has a
 * default, so an empty instance can be filled in later.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.collocation.model

import com.dortarix.english15000wordwithpicture.vocabularies.words_api.extension_word.example.model.ExampleModel

data class Collocation(
    val id: Int? = null,
    var collocation: String? = null,
    var relation: String? = null,
    var basisWord: String? = null,
    var examples: List<ExampleModel> = emptyList(),
)
