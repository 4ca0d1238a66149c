/*
 * Converts the whole dictionary list to and from JSON with the shared klaxon instance.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionary.models

import java.io.File
import java.io.FileReader
import java.util.ArrayList

data class Dictionaries(val dictionary: ArrayList<Dictionary>) {
    fun toJson() = klaxon.toJsonString(this)

    companion object {
        fun fromJson(json: File) = FileReader(json).use {
            // A null parse result throws here, so callers get either a non-null Dictionaries or an
            // exception.
            klaxon.parse<Dictionaries>(it)!!
        }
    }
}
