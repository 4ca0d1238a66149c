/*
 * Holds a list of Dictionary entries and converts it to and from JSON with one shared Klaxon
 * instance. fromJson reads a file in two steps: it first parses it to a JsonObject, then maps that
 * object to Dictionaries. It logs any exception from either step and returns null.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.common.dictionary.model

import android.util.Log

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon

import java.io.File
import java.io.FileReader

data class Dictionaries(val dictionaries: List<Dictionary>) {
    companion object {
        private val klaxon = Klaxon()
        fun fromJson(json: File): Dictionaries? {
            return try {
                FileReader(json).use { reader ->
                    val parser = klaxon.parser(Dictionaries::class)
                    // The cast throws if the file's top level is not a JSON object, and the catch
                    // below then turns that into null.
                    val result = parser.parse(reader) as JsonObject
                    klaxon.fromJsonObject(result, Dictionaries::class.java, Dictionaries::class) as Dictionaries?
                }
            } catch (e: Exception) {
                Log.e("Dictionaries", "Error parsing JSON: ${e.message}")
                null
            }
        }
    }

    fun toJson(): String = klaxon.toJsonString(this)
}
