/*
 * Wraps a list of sub-item categories and round-trips it through JSON with a single Klaxon
 * instance held in the companion object. Reading from a file or from a string follows the same
 * steps: parse into a JsonObject, then convert that object to this class. Exceptions from either
 * step are caught and logged to standard output, and the method returns null.
 */
package com.dortarix.english15000wordwithpicture.grammar.rules.reference.models

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

data class SubItemCategories(
    val subItemCategories: List<SubItemCategory> = listOf()
) {
    fun toJson(): String {
        return klaxon.toJsonString(this)
    }

    companion object {
        private val klaxon = Klaxon()

        fun fromFile(file: File): SubItemCategories? {
            return try {
                // The reader is closed by use on both the success path and the failure path.
                FileReader(file).use { reader ->
                    val jsonObject =
                        klaxon.parser(SubItemCategories::class).parse(reader) as JsonObject
                    // The input must have an object at its root. Any other root fails the cast and
                    // returns null through the catch.
                    klaxon.fromJsonObject(
                        jsonObject,
                        SubItemCategories::class.java,
                        SubItemCategories::class
                    ) as SubItemCategories
                }
            } catch (e: Exception) {
                println("Error parsing JSON from file: ${file.path} - ${e.message}")
                null
            }
        }

        fun fromJson(json: String): SubItemCategories? {
            return try {
                val jsonObject =
                    klaxon.parser(SubItemCategories::class).parse(StringReader(json)) as JsonObject
                klaxon.fromJsonObject(
                    jsonObject,
                    SubItemCategories::class.java,
                    SubItemCategories::class
                ) as SubItemCategories
            } catch (e: Exception) {
                println("Error parsing JSON from string - ${e.message}")
                null
            }
        }
    }
}
