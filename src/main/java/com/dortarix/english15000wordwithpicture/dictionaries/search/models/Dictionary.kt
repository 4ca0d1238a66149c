/*
 * A String-to-Long HashMap that converts to and from a JSON object with one shared Klaxon
 * instance. fromJson never throws and returns an empty Dictionary on any failure.
 */
package com.dortarix.english15000wordwithpicture.dictionaries.search.models

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.StringReader
import java.util.logging.Logger

class Dictionary(elements: Map<String, Long>) :
    HashMap<String, Long>(elements) {

    private val logger = Logger.getLogger(Dictionary::class.java.name)

    companion object {
        private val klaxon = Klaxon()

        fun fromJson(json: String): Dictionary =
            try {
                val map: JsonObject = klaxon.parseJsonObject(StringReader(json))
                val elementsMap: Map<String, Long> = map.map { mapEntry ->
                    val key = mapEntry.key
                    // Integer values may arrive as Int or Long, and an Int is widened. Any other
                    // type throws, and the catch below turns that into an empty result.
                    val value = (mapEntry.value as? Int)?.toLong() ?: mapEntry.value as? Long
                        ?: throw IllegalArgumentException("Invalid value type for key: ${mapEntry.key}")
                    key to value
                }.toMap()
                Dictionary(elementsMap)
            } catch (exception: Exception) {
                Dictionary(emptyMap())
            }
    }

    fun toJson(): String {
        return klaxon.toJsonString(this)
    }

}
