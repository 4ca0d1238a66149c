/*
 * Converts the category list to and from JSON with a file-private Klaxon instance; Klaxon maps
 * each nested RootElementCategory through its constructor properties.
 */
package com.dortarix.english15000wordwithpicture.database

import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileNotFoundException

private val categoryKlaxon = Klaxon()

data class RootDataCategory(
    val elementCategories: ArrayList<RootElementCategory>
) {
    public fun toJson() = categoryKlaxon.toJsonString(this)

    companion object {
        // @Throws only declares the exception for Java callers; a null parse result still fails
        // through !! with a NullPointerException.
        @Throws(FileNotFoundException::class)
        public fun fromJson(json: File) = categoryKlaxon.parse<RootDataCategory>(json)!!
    }
}
