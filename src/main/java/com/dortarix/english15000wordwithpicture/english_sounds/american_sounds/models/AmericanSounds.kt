/*
 * Holds one American sound entry (transcription, name, description text by key, audio and photo
 * paths, practice words, sound type and videos) and converts it to and from JSON with Klaxon. Both
 * fromJson overloads first parse the input into a JsonObject and then bind that object to the
 * constructor. Any failure is logged and returned as null rather than thrown, so callers must
 * check for null. toJson uses the same Klaxon instance held in the companion.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models

import android.util.Log
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

data class AmericanSounds (
    val transcription: String,
    val name: String,
    val description: Map<String, String>,
    val audioPath: String,
    val photosPath: List<String>,
    val soundPracticeWordsList: List<SoundPracticeWords>,
    val soundType: String,
    val videos: List<Video>
) {
    companion object {
        private val klaxon = Klaxon()

        fun fromJson(json: File): AmericanSounds? {
            return try {
                // use closes the reader whether parsing succeeds or throws, so a bad file does not
                // leave the handle open.
                FileReader(json).use { reader ->
                    klaxon.fromJsonObject(
                        klaxon.parser(AmericanSounds::class).parse(reader) as JsonObject,
                        AmericanSounds::class.java,
                        AmericanSounds::class
                    ) as AmericanSounds?
                }
            } catch (e: Exception) {
                // A missing file, malformed text, or a top-level value that is not an object
                // (which fails the JsonObject cast) all end up here and produce null.
                Log.e("AmericanSounds", "Error parsing JSON", e)
                null
            }
        }

        /**
         * Follows the same path as the File overload, but reads from text already in memory, so
         * there is no reader to close.
         */
        fun fromJson(json: String): AmericanSounds? {
            return try {
                klaxon.fromJsonObject(
                    klaxon.parser(AmericanSounds::class).parse(StringReader(json)) as JsonObject,
                    AmericanSounds::class.java,
                    AmericanSounds::class
                ) as AmericanSounds?
            } catch (e: Exception) {
                Log.e("AmericanSounds", "Error parsing JSON", e)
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
                Log.e("AmericanSounds", "Error parsing JSON", e)
                null
            }
        }
    }

    // Serialize AmericanSounds to JSON
    fun toJson() = klaxon.toJsonString(this)
}
