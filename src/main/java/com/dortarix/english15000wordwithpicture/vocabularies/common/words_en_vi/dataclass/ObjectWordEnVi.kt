/*
 * Maps a word's JSON record to and from this data class using Klaxon. One shared parser handles
 * both writing and reading. Each parse path catches any exception, prints its stack trace and
 * returns null, so callers must check for null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_en_vi.dataclass

import androidx.annotation.Keep
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

@Keep
data class ObjectWordEnVi(val word: String, val results: List<Result>) {
    // to json
    fun toJson(): String = klaxon.toJsonString(this)

    companion object {
        // Shared instance
        private val klaxon = Klaxon()

        // parse json file
        fun fromJson(json: File):  ObjectWordEnVi? = try {
            // `use` closes the reader whether parsing succeeds or throws; a missing file throws
            // inside the try, so it also yields null.
            FileReader(json).use { klaxon.parse<ObjectWordEnVi>(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // parse json string
        fun fromJson(json: String): ObjectWordEnVi? = try {
            klaxon.parse<ObjectWordEnVi>(json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // parse json file or json string
        private inline fun <reified T> parseJson(input: Any): T? {
            return try {
                when {
                    input is File -> FileReader(input).use { klaxon.parse<T>(it) }
                    input is String -> klaxon.parse<T>(input)
                    else -> null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
