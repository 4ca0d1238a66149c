/*
 * Holds one topic entry with an id, an optional image and titles, a word count, a completion
 * percentage and two string fields, and converts it to and from JSON through one shared Klaxon
 * instance. fromJson takes a File or a JSON string and yields null for other input or on failure.
 * Equality and hashing cover all eight properties, so two entries match only when every field
 * matches.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models

import android.util.Log

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon

import java.io.File
import java.io.FileReader
import java.io.StringReader

import kotlin.io.use

data class HorizontalModel(
    var identification: String,
    var image: String? = null,
    var title: String? = null,
    val titleTranslate : String? = null,
    var wordCount: Long,
    var elementWords: String,
    var elementConfigurationTopics: String,
    var completedPercentage:Long
) {

    companion object {
        private val klaxon = Klaxon()

        // Accepts either a File or a JSON string; any other input yields null
        private inline fun <reified T> parseJson(json: Any): T? {
            return try {
                val parser = klaxon.parser(T::class)
                when (json) {
                    is File -> FileReader(json).use { reader ->
                        val parsedJson = parser.parse(reader) as JsonObject
                        // The File branch closes its reader through use even when parsing throws;
                        // the exception still reaches the catch, and null is returned.
                        klaxon.fromJsonObject(parsedJson, T::class.java, T::class) as T?
                    }
                    is String -> {
                        val stringReader = StringReader(json)
                        val parsedJson = parser.parse(stringReader) as JsonObject
                        klaxon.fromJsonObject(parsedJson, T::class.java, T::class) as T?
                    }
                    else -> null
                }
            } catch (e: Exception) {
                Log.e("HorizontalModel", "Error parsing JSON: ${e.message}", e)
                null
            }
        }

        fun fromJson(json: Any): HorizontalModel? =
            parseJson(json)
    }

    /**
     * Every property, nullable ones included, must be equal; two null titles count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalModel) return false

        if (identification != other.identification) return false
        if (image != other.image) return false
        if (title != other.title) return false
        if (titleTranslate != other.titleTranslate) return false
        if (wordCount != other.wordCount) return false
        if (elementWords != other.elementWords) return false
        if (elementConfigurationTopics != other.elementConfigurationTopics) return false
        if (completedPercentage != other.completedPercentage) return false

        return true
    }

    /**
     * Starts from the hash of identification and folds in each property as result = 31 * result +
     * hash, so a null image adds 0 and only multiplies the running value by 31. Because most
     * properties are var, changing one while the object is a hash key changes this value.
     */
    override fun hashCode(): Int {
        var result = identification.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (titleTranslate?.hashCode() ?: 0)
        result = 31 * result + wordCount.hashCode()
        result = 31 * result + elementWords.hashCode()
        result = 31 * result + elementConfigurationTopics.hashCode()
        result = 31 * result + completedPercentage.hashCode()
        return result
    }

    fun toJson() = klaxon.toJsonString(this)
}
