/*
 * Converts a page of collocation examples to and from JSON with Klaxon; each reader parses the
 * text into a JsonObject, then maps it onto this class.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

private val klaxon = Klaxon()


data class CollocationsExtension (
    val currentPage: Int,

    val totalPages: Int,

    val collocationExamples: ArrayList<CollocationExample>
) {
    public fun toJson() = klaxon.toJsonString(this)

    companion object {
        // Input that is not a JSON object fails the cast, and a null mapping throws at !!.
        public fun fromJson(json: String) = klaxon.parseFromJsonObject<CollocationsExtension>(
            klaxon.parser(CollocationsExtension::class).parse(StringReader(json)) as JsonObject
        )!!
        // use closes the reader even when parsing throws.
        public fun fromJson(json: File) = FileReader(json).use {
            klaxon.parseFromJsonObject<CollocationsExtension>(
                klaxon.parser(CollocationsExtension::class).parse(it) as JsonObject
            )
        }!!
    }
}
