/*
 * Holds a list of ChildSubItemCategory entries and converts it to and from JSON with one shared
 * Klaxon instance.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.reference.models

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon

import java.io.File
import java.io.FileReader
import java.io.StringReader

data class ChildSubItemCategories(val childSubItemCategories: List<ChildSubItemCategory> = listOf()) {

    companion object {
        private val klaxon = Klaxon()

        // Parse JSON from a File
        fun fromJson(file: File): ChildSubItemCategories? {
            return try {
                // use closes the reader even when parsing throws; the top level must be a JSON
                // object, or the cast fails and null is returned.
                FileReader(file).use { reader ->
                    val jsonObj = klaxon.parser(ChildSubItemCategories::class).parse(reader) as JsonObject
                    klaxon.fromJsonObject(jsonObj, ChildSubItemCategories::class.java, ChildSubItemCategories::class) as ChildSubItemCategories?
                }
            } catch (e: Exception) {
                println("Error parsing JSON from file: ${file.path} - ${e.message}")
                // Every failure, such as a missing file, bad JSON or a mapping error, is printed
                // to standard output and becomes null.
                null
            }
        }

        // Parse JSON from a String
        fun fromJson(json: String): ChildSubItemCategories? {
            // Same two steps as the file variant: parse into a JsonObject, then map it onto the
            // class, with null on any error.
            return try {
                val jsonObj = klaxon.parser(ChildSubItemCategories::class).parse(StringReader(json)) as JsonObject
                klaxon.fromJsonObject(jsonObj, ChildSubItemCategories::class.java, ChildSubItemCategories::class) as ChildSubItemCategories?
            } catch (e: Exception) {
                println("Error parsing JSON from string - ${e.message}")
                null
            }
        }
    }

    fun toJson(): String = klaxon.toJsonString(this)
}
