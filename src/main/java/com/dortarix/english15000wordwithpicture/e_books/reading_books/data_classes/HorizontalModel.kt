/*
 * Holds one reading-book entry: an identification, a title, optional authors, an icon, and json
 * and config strings. It converts to and from JSON through one Klaxon instance shared by the
 * companion. The two fromJson overloads parse into a JsonObject and then map it to this class.
 * They print any failure and return null rather than throwing.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader

data class HorizontalModel (
    var identification: String,
    var title: String,
    val authors: String? = null,
    var icon: String,

    var json: String,
    var config: String
) {
    /**
     * Serializes every property with the shared Klaxon instance, so a null authors value is
     * written out as well.
     */
    fun toJson() = klaxon.toJsonString(this)

    companion object {
        private val klaxon = Klaxon()

        // use closes the reader even when parsing throws. A missing file, malformed JSON or a
        // failed cast is printed and yields null, so callers must handle null.
        fun fromJson(json: File) = try {
            FileReader(json).use {
                (
                    klaxon.fromJsonObject(
                        klaxon.parser(HorizontalModel::class)!!.parse(it) as JsonObject,
                        HorizontalModel::class.java,
                        HorizontalModel::class
                    ) as HorizontalModel?
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Same mapping as the File overload, but it reads from in-memory text.
        fun fromJson(json: String) = try {
            (
                klaxon.fromJsonObject(
                    klaxon.parser(HorizontalModel::class)!!.parse(json.reader()) as JsonObject,
                    HorizontalModel::class.java,
                    HorizontalModel::class
                ) as HorizontalModel?
                )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        @Suppress("UNUSED")
        private inline fun<reified T> parseJson(input: Any): T? = try {
            // Dispatches on the runtime type. Any input other than File or String returns null
            // without parsing.
            when (input) {
                is File -> FileReader(input).use {
                    klaxon.fromJsonObject(klaxon.parser(T::class)!!.parse(it) as JsonObject, T::class.java, T::class) as T?
                }
                is String -> (
                    klaxon.fromJsonObject(
                        klaxon.parser(T::class)!!.parse(input.reader()) as JsonObject,
                        T::class.java,
                        T::class
                    ) as T?
                )

                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
