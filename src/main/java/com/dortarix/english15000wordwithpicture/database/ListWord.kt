/*
 * Serializes a list of ElementWord entries to JSON and parses it back from a file, using one
 * file-private Klaxon instance for both directions.
 */
package com.dortarix.english15000wordwithpicture.database

import com.beust.klaxon.Klaxon
import java.io.File

private val wordKlaxon = Klaxon()

data class ListWord(
        val elementWords: ArrayList<ElementWord>
) {
    public fun toJson() = wordKlaxon.toJsonString(this)

    companion object {
        // The !! turns a null parse result into a NullPointerException, so callers always get a
        // non-null ListWord.
        public fun fromJson(json: File) = wordKlaxon.parse<ListWord>(json)!!
    }
}
