/*
 * Holds one vocabulary entry's per-language data as string-keyed maps plus an image list, and
 * converts it to and from JSON through one shared Klaxon instance. Reading parses the text into a
 * JsonObject first and then maps that object onto the class. The readers print any exception and
 * return null instead of throwing, so callers must handle a null result.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.language_datasets.dataclass

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

/**
 * Only identification has no default, so it is the one value every caller has to supply.
 */
data class LanguageDatasets(
    val identification: String,
    val translate: Map<String, String> = emptyMap(),
    val partOfSpeech: Map<String, String> = emptyMap(),
    val phoneticTranscription: Map<String, String> = emptyMap(),
    val audio: Map<String, String> = emptyMap(),
    val definition: Map<String, String> = emptyMap(),
    val examples: Map<String, List<String>> = emptyMap(),
    val imageEdited: List<String> = emptyList()
) {

    // Convert the class to a JSON string
    fun toJson(): String {
        return klaxon.toJsonString(this)
    }

    companion object {
        /**
         * Shared by toJson and every parsing path below.
         */
        private val klaxon = Klaxon()


        private fun logError(message: String) {
            // Failures go to standard output only; nothing is rethrown.
            println("ERROR: $message")
        }

        // Generic function to parse JSON from different input types (String or File)
        private inline fun <reified T> parseJson(input: Any): T? {
            // The runtime type of input picks the reader, and the reified T lets T::class name the
            // target; any other input type is logged and yields null.
            return try {
                when (input) {
                    is String -> {
                        val reader = StringReader(input)
                        // If the top-level JSON is an array, not an object, this cast throws; the
                        // catch below turns that into null.
                        val jsonObject = klaxon.parser(T::class).parse(reader) as JsonObject
                        klaxon.fromJsonObject(jsonObject, T::class.java, T::class) as T?
                    }

                    is File -> {
                        FileReader(input).use { reader ->
                            val jsonObject = klaxon.parser(T::class).parse(reader) as JsonObject
                            klaxon.fromJsonObject(jsonObject, T::class.java, T::class) as T?
                        }
                    }

                    else -> {
                        logError("Invalid input type for parsing: ${input::class.java.name}")
                        null
                    }
                }
            } catch (e: Exception) {
                logError("Error parsing JSON: ${e.message}")
                null
            }
        }


        fun fromFile(file: File): LanguageDatasets? {
            return try {
                // The use block closes the reader even when parsing throws.
                FileReader(file).use { reader ->
                    val jsonObject =
                        klaxon.parser(LanguageDatasets::class).parse(reader) as JsonObject
                    klaxon.fromJsonObject(
                        jsonObject,
                        LanguageDatasets::class.java,
                        LanguageDatasets::class
                    ) as LanguageDatasets?
                }
            } catch (e: Exception) {
                logError("Error parsing JSON: ${e.message}")
                null
            }
        }


        fun fromJson(json: String): LanguageDatasets? {
            return try {
                val reader = StringReader(json)
                // Same two steps as fromFile, but the JSON is read from a string.
                val jsonObject = klaxon.parser(LanguageDatasets::class).parse(reader) as JsonObject
                klaxon.fromJsonObject(jsonObject, LanguageDatasets::class.java, LanguageDatasets::class) as LanguageDatasets?
            } catch (e: Exception) {
                logError("Error parsing JSON: ${e.message}")
                null
            }
        }

    }
}
