/*
 * Holds one collocation with its relation, basis word and examples.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.collocation.model

import com.dortarix.english15000wordwithpicture.vocabularies.word_api.result.example.model.ExampleModel

import java.util.ArrayList

/**
 * Every field but examples defaults to null, so callers must always pass the example list.
 */
data class Collocation(


    val id: Int? = null,
    var collocation: String? = null,

    var relation: String? = null,
    var basisWord:String? = null,
    var examples: ArrayList<ExampleModel>
)
