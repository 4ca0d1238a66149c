/*
 * Parses a JSON array of language entries into a list type. fromJson reads the text with the
 * shared Klaxon parser and converts each element to a Language. It then wraps the collected list.
 * Any null element, or any object Klaxon cannot map, aborts the whole parse with KlaxonException.
 */
package com.dortarix.english15000wordwithpicture.fetchlanguages

import com.beust.klaxon.JsonArray
import com.beust.klaxon.JsonObject
import com.beust.klaxon.JsonValue
import com.beust.klaxon.KlaxonException

import java.io.StringReader

class Languages : ArrayList<Language>{
    constructor(elements: Collection<Language>) : super(elements)

    companion object {
        fun fromJson(json: String): Languages = klaxon.parser(Language::class).parse(StringReader(json)).let {
            // The cast throws ClassCastException when the top-level JSON value is not an array.
            val convertedArray = it as JsonArray<*>;
            val convertedList = arrayListOf<Language>()
            convertedArray.forEach { o ->
                if (o is JsonObject)
                    convertedList.add(klaxon.fromJsonObject(o, Language::class.java, Language::class) as Language? ?: throw KlaxonException("Couldn't convert $o"))
                else if (o == null)
                    throw KlaxonException("Couldn't convert $o")
                else
                    convertedList.add(klaxon.findConverterFromClass(Language::class.java, null).fromJson(JsonValue(o, null, null, klaxon)) as Language)
            };
            Languages(convertedList);
        };
    }
}
