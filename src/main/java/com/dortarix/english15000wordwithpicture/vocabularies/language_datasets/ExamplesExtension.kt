/*
 * Holds one page of example sentences with its paging counts, and converts it to and from JSON
 * through one shared Klaxon instance.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader

private val klaxon = Klaxon()
data class ExamplesExtension (
    val currentPage: Int,
    val totalPages: Int,
    val examples: ArrayList<String>
    )
{
    public fun toJson() = klaxon.toJsonString(this)

    companion object {
        // Both parsers throw if Klaxon returns null.
        public fun fromJson(json: String) = klaxon.parse<ExamplesExtension>(json)!!
        public fun fromJson(json: File) = FileReader(json).use { klaxon.parse<ExamplesExtension>(it) }!!
    }
}
