/*
 * Holds a JSON object that maps language codes to translated text as a mutable hash map. Instances
 * are built with Klaxon from a string or a file, and toJson writes them back.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader

class Translators(elements: Map<String, String?>) : HashMap<String, String?>(elements) {
    companion object {
        private val klaxon = Klaxon()

        fun fromJson(json: String) = Translators(klaxon.parseJsonObject(json.reader()) as Map<String, String?>)

        /**
         * The reader is closed by use even when parsing throws, and the !! throws if Klaxon yields
         * a null map.
         */
        fun fromJsonFile(file: File) = Translators(FileReader(file).use { reader ->
            klaxon.fromJsonObject(
                klaxon.parser(Map::class).parse(reader) as JsonObject,
                Map::class.java,
                Map::class
            ) as Map<String, String?>?
        }!!)
    }

    public fun toJson() = Klaxon().toJsonString(this)
}
