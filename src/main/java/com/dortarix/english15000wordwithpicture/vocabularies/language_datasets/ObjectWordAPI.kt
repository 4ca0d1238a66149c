/*
 * Holds one word's entry with optional syllable, pronunciation, rhyme, frequency and extension
 * data, and moves it to and from JSON through the shared klaxon instance.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

import com.beust.klaxon.Klaxon
import java.io.File

private val klaxon = Klaxon()

data class ObjectWordAPI (
    val word: String,
    val results: ArrayList<Result>? = null,
    val letters: Int? = null,
    val syllables: Syllables? = null,
    val pronunciation: Pronunciation? = null,
    val rhymePatterns: RhymePatterns? = null,
    val sounds: Int? = null,
    val frequency: Double? = null,
    val rhymes: Rhymes? = null,
    val extensionWord: ExtensionWord? = null
)
{
    companion object {
        /**
         * Only word lacks a default, so the JSON must supply it; parse returns null when no object
         * results.
         */
        fun fromJson(json: File) = klaxon.parse<ObjectWordAPI>(json)
    }
    fun toJson() = klaxon.toJsonString(this)
}
