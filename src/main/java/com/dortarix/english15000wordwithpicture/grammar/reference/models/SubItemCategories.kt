/*
 * Wraps a list of SubItemCategory records and converts it to and from JSON through one shared
 * Klaxon instance, from either a string or a file.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.models

import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader

private val klaxon = Klaxon()

data class SubItemCategories(
    val subItemCategories: ArrayList<SubItemCategory>
) {
    public fun toJson() = klaxon.toJsonString(this)

    companion object {
        public fun fromJson(json: String) = klaxon.parse<SubItemCategories>(json)!!

        // The reader is closed by use before the !! check, so a null parse throws only after the
        // file is closed.
        public fun fromFile(file: File) = FileReader(file).use { klaxon.parse<SubItemCategories>(it) }!!
    }
}
