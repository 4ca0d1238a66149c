/*
 * Root of the American sounds data, holding the list of sound types, which is read from or written
 * to JSON with Klaxon. Each fromJson overload parses the input into a JsonObject and then binds it
 * to the constructor. On any exception it logs the message with the stack trace and returns null.
 * A null result therefore means the file or string could not be read in this shape.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models

import android.util.Log
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

data class RootAmericanSounds(

    val typesOfSounds: List<TypesOfSound>
) {


    public companion object {
        /**
         * Shared by both fromJson overloads and by toJson, so every call goes through the same
         * Klaxon configuration.
         */
        private val klaxon = Klaxon()

        fun fromJson(file: File): RootAmericanSounds? {
            return try {
                // use closes the file reader on both success and failure.
                FileReader(file).use { reader ->
                    klaxon.fromJsonObject(
                        klaxon.parser(RootAmericanSounds::class).parse(reader) as JsonObject,
                        RootAmericanSounds::class.java,
                        RootAmericanSounds::class
                    ) as RootAmericanSounds?
                }
            } catch (e: Exception) {
                // A missing file, unreadable text or a top-level array (which fails the JsonObject
                // cast) all land here instead of reaching the caller.
                Log.e("RootAmericanSounds", "Error parsing JSON: ${e.message}", e)
                null
            }
        }

        /**
         * Takes JSON text already in memory; its parsing and error handling match the File
         * overload.
         */
        fun fromJson(json: String): RootAmericanSounds? {
            return try {
                klaxon.fromJsonObject(
                    klaxon.parser(RootAmericanSounds::class).parse(StringReader(json)) as JsonObject,
                    RootAmericanSounds::class.java,
                    RootAmericanSounds::class
                ) as RootAmericanSounds?
            } catch (e: Exception) {
                Log.e("RootAmericanSounds", "Error parsing JSON: ${e.message}", e)
                null
            }
        }

        // Generic parsing method
        private inline fun <reified T : Any> parseJson(input: Any?): T? {
            return try {
                when (input) {
                    is File -> FileReader(input).use { reader ->
                        klaxon.fromJsonObject(
                            klaxon.parser(T::class).parse(reader) as JsonObject,
                            T::class.java,
                            T::class
                        ) as T?
                    }

                    is String -> {
                        klaxon.fromJsonObject(
                            klaxon.parser(T::class).parse(StringReader(input)) as JsonObject,
                            T::class.java,
                            T::class
                        ) as T?
                    }

                    else -> null
                }
            } catch (e: Exception) {
                Log.e("RootAmericanSounds", "Error parsing JSON: ${e.message}", e)
                null
            }
        }
    }

    // Serialize RootAmericanSounds to JSON
    fun toJson() = klaxon.toJsonString(this)
}
