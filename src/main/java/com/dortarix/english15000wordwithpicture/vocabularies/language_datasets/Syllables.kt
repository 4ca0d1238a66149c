/*
 * Holds a word's optional syllable count and its list of syllables.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

data class Syllables (
    val count: Int? = null,
    val list: java.util.ArrayList<String>?  = null,
)
