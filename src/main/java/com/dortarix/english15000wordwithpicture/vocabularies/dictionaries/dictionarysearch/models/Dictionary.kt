/*
 * A string-to-Long HashMap that converts itself to JSON text and back through the shared klaxon
 * instance.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.dictionaries.dictionarysearch.models

import java.io.StringReader

class Dictionary(elements: Map<String, Long>):HashMap<String, Long>(elements) {
    public fun toJson() = klaxon.toJsonString(this)

    companion object {
        public fun fromJson(json: String): Dictionary {
            // The parsed JSON object's numeric values are converted to Long, and the HashMap
            // constructor copies its entries.
            val map = klaxon.parseJsonObject(StringReader(json)).mapValues { (it.value as Number).toLong() }
            return Dictionary(map)
        }
    }
}
