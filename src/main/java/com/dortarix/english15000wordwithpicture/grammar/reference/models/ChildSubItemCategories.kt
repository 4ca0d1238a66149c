/*
 * Wraps a list of ChildSubItemCategory entries so it can go to and from JSON through a Klaxon
 * instance private to this file.
 */
package com.dortarix.english15000wordwithpicture.grammar.reference.models

import com.beust.klaxon.Klaxon
import java.io.File
import java.util.ArrayList

private val klaxon = Klaxon()

data class ChildSubItemCategories(
    val childSubItemCategories: ArrayList<ChildSubItemCategory>
) {
    public fun toJson() = klaxon.toJsonString(this)

    companion object {
        // Both readers force the nullable parse result with !!, so a null result throws.
        public fun fromJson(json: String) = klaxon.parse<ChildSubItemCategories>(json)!!

        public fun fromFile(file: File) = klaxon.parse<ChildSubItemCategories>(file)!!
    }
}
