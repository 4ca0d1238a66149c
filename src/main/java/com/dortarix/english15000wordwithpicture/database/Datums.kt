/*
 * A list of Datum parsed from a JSON array file. fromJson closes the reader and throws if parsing
 * yields null.
 */
package com.dortarix.english15000wordwithpicture.database

import java.io.File
import java.io.FileReader

class Datums (elements: Collection<Datum>): ArrayList<Datum>(elements) {

    companion object {
        public fun fromJson(json: File): Datums = FileReader(json).use {
            Datums(klaxon.parseArray<Datum>(it)!!)
        }
    }
}
