/*
 * Turns a JSON array, given as text or as a file, into a LanguagesSpeakModel list of SpeakModel
 * entries. The companion holds one Klaxon instance. Both fromJson overloads parse with it, cast
 * the root to JsonArray and hand that to convert, which maps every element in order. Failures of
 * any kind are caught, printed and reported as a null return, never a partial list. Such failures
 * include unreadable files, bad JSON, a non-array root, null elements or elements that cannot
 * become a SpeakModel. Callers must therefore treat null as "could not load" and an empty list as
 * a valid empty array.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.language.models

import com.beust.klaxon.JsonArray
import com.beust.klaxon.JsonObject
import com.beust.klaxon.JsonValue
import com.beust.klaxon.Klaxon
import com.beust.klaxon.KlaxonException
import java.io.File
import java.io.FileReader
import java.io.StringReader

/**
 * Copies the given elements into a mutable ArrayList, so the loaded list behaves like any other
 * list.
 */
class LanguagesSpeakModel(elements: Collection<SpeakModel>) : ArrayList<SpeakModel>(elements) {
    companion object {
        /**
         * This shared instance does both the parsing and the per-element mapping for both
         * overloads.
         */
        private val klaxon = Klaxon()
        // JSON objects are mapped directly; any other non-null value goes through the registered converter
        private fun convert(array: kotlin.collections.Iterable<Any?>): ArrayList<SpeakModel> {
            val returnableCollection = ArrayList<SpeakModel>();
            for (value in array) {
                when (value) {
                    is JsonObject -> returnableCollection.add(
                        klaxon.fromJsonObject(
                            value,
                            SpeakModel::class.java, SpeakModel::class
                        ) as SpeakModel? ?: throw KlaxonException("Couldn't convert ${value}")
                    )
                    else -> if (value != null) {
                        // If the converter returns anything other than a SpeakModel, the cast
                        // below throws and fromJson returns null.
                        val converter = klaxon.findConverterFromClass(SpeakModel::class.java, null)
                        returnableCollection.add(
                            converter.fromJson(
                                JsonValue(
                                    value,
                                    null,
                                    null,
                                    klaxon
                                )
                            ) as SpeakModel
                        )
                    } else {
                        // A JSON null element stops conversion. No element is skipped, so one bad
                        // entry discards the whole array.
                        throw KlaxonException("Couldn't convert ${value}")
                    }
                }
            }
            return returnableCollection;
        }

        public fun fromJson(array: String): LanguagesSpeakModel? {
            var value: LanguagesSpeakModel? = null
            try {
                // A root that is not an array fails the cast and is caught. For example "[]" gives
                // an empty list but "{}" gives null.
                value = LanguagesSpeakModel(
                    convert(
                        klaxon.parser(SpeakModel::class)?.parse(
                            StringReader(array)
                        ) as JsonArray<*>
                    )
                )
            } catch (jex: Exception) {
                jex.printStackTrace()
            }
            return value
        }

        public fun fromJson(fileArray: File): LanguagesSpeakModel? {
            var value: LanguagesSpeakModel? = null
            try {
                // The reader is closed by use whether or not parsing succeeds. Errors still
                // propagate to the catch.
                FileReader(fileArray).use { reader ->
                    value = LanguagesSpeakModel(
                        convert(
                            klaxon.parser(SpeakModel::class)?.parse(
                                reader
                            ) as JsonArray<*>
                        )
                    )
                }
            } catch (jex: Exception) {
                jex.printStackTrace()
            }
            // Null here means the load failed; the reason was only printed.
            return value
        }
    }
}
