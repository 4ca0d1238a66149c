/*
 * Models one word's record, where only the word itself is required and every other field has a
 * default, and converts it to and from JSON with Klaxon. fromJson reads a file, parses it into a
 * JsonObject and maps that onto this class, while toJson serializes an instance through the same
 * shared Klaxon.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader

data class ObjectWordAPI(
    val word: String,
    val results: List<Result> = listOf(),
    val letters: Int? = null,
    val syllables: Syllables? = null,
    val pronunciation: Pronunciation? = null,
    val rhymePatterns: RhymePatterns? = null,
    val sounds: Int? = null,
    val frequency: Double? = null,
    val rhymes: Rhymes? = null,
    val extensionWord: ExtensionWord? = null
) {
    companion object {
        val klaxon = Klaxon()

        fun fromJson(json: File): ObjectWordAPI? = try {
            FileReader(json).use {
                // Parsing runs in two steps: the raw JSON tree first, then fromJsonObject maps it
                // onto ObjectWordAPI; the cast throws if the top-level value is not an object.
                klaxon.parser(ObjectWordAPI::class).parse(it).let { parsed ->
                    klaxon.fromJsonObject(
                        parsed as JsonObject,
                        ObjectWordAPI::class.java,
                        ObjectWordAPI::class
                    ) as ObjectWordAPI?
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a missing file, malformed JSON or a non-object root, is printed
            // and becomes a null result instead of propagating.
            println("Error parsing JSON: ${e.message}")
            null
        }
    }

    /**
     * A member of the word, so this is the word instance; uses the companion's shared klaxon.
     */
    fun toJson(): String = klaxon.toJsonString(this)
}
