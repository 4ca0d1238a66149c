/*
 * A string-to-string map that turns into JSON object text and back through klaxon. fromJson copies
 * the parsed object into a new map.
 */
package com.dortarix.english15000wordwithpicture.database

import java.io.StringReader

class Descriptions : HashMap<String, String> {
    constructor(elements: Map<String, String>) : super(elements)

    public fun toJson(): String = klaxon.toJsonString(this)

    companion object {
        public fun fromJson(json: String): Descriptions = Descriptions(klaxon.parseJsonObject(StringReader(json)) as Map<String, String>)
    }
}
