/*
 * Pairs a word with its Dictionary, rejects blank words when the object is built, and serializes
 * the pair with Klaxon.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.model

import com.beust.klaxon.Klaxon

data class DictionaryModel(
    val word: String,
    val dictionary: Dictionary
) {
    companion object {
        private val klaxon = Klaxon()
    }

    init {
        // require throws IllegalArgumentException, so a word that is empty or only whitespace
        // cannot be built.
        require(word.isNotBlank()) { "Word must not be blank." }
    }

    fun toJson(): String = klaxon.toJsonString(this)

}
