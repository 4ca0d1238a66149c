/*
 * Parses a JSON object into a HashMap from language code to text for Translator.getTranslator.
 * Values are cast to String without a check.
 */
package com.dortarix.english15000wordwithpicture.translate

import java.io.StringReader

class Translators(elements: Map<String, String>): HashMap<String, String>(elements) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        public fun fromJson(json: String) =
            Translators(klaxon.parseJsonObject(StringReader(json)) as Map<String, String>)
    }
}
