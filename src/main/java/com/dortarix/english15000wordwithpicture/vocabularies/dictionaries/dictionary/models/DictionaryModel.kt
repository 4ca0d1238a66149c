/*
 * Holds the shared Klaxon instance and pairs a word with the dictionary used to look it up.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.models

import com.beust.klaxon.Klaxon

internal val klaxon = Klaxon()

data class DictionaryModel(var word : String, var dictionary: Dictionary)
