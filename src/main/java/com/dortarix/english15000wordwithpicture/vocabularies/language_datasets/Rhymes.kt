/*
 * Holds a word's optional rhyme text as a whole, for nouns and for verbs.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

data class Rhymes (
    val all : String? =  null,
    val noun : String? =  null,
    val verb:String? =  null)
