/*
 * Holds one category entry (image, category name and translation, a topicConfigure string, a list
 * of HorizontalModel topics, a load-more marker and a topic count) and converts it to and from
 * JSON with Klaxon. Both fromJson overloads first parse the input into a JsonObject and then map
 * that object onto the data class, sharing the companion's single Klaxon instance with toJson.
 * Parse or mapping exceptions are printed and become a null result instead of being thrown.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.models

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

data class VerticalModel(var image: String? = null, var category: String? = null,
                         val categoryTranslate: String? = null,
                         val topicConfigure: String? = null,
                         val topics: List<HorizontalModel> = emptyList(),
                         var elementTopicsLoadMore: String? = null,
                         val topicCount: Long ?= null
) {
    companion object {
        private val klaxon: Klaxon = Klaxon()
        /**
         * Generic form of the two fromJson overloads: a File is read through a reader that use
         * closes, a String through a StringReader, and input of any other type yields null.
         */
        private inline fun <reified T> parseJson(input: Any): T? {
            try {
                return when (input) {
                    is File -> FileReader(input).use {
                        val result = klaxon.parser(T::class).parse(it) as JsonObject
                        klaxon.fromJsonObject(result, T::class.java, T::class) as T?
                    }
                    is String -> {
                        val result = klaxon.parser(T::class).parse(StringReader(input)) as JsonObject
                        klaxon.fromJsonObject(result, T::class.java, T::class) as T?
                    }
                    else -> null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * Returns null if the file can't be opened or isn't a JSON object matching VerticalModel;
         * an array root fails the JsonObject cast, and the catch absorbs that.
         */
        fun fromJson(json: File): VerticalModel? {
            var model: VerticalModel? = null
            try {
                FileReader(json).use { reader ->
                    val result = klaxon.parser(VerticalModel::class).parse(reader) as JsonObject
                    model = klaxon.fromJsonObject(result, VerticalModel::class.java, VerticalModel::class) as VerticalModel?
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return model
        }
        /**
         * Same two-step parse as the File overload, but there is no reader to close.
         */
        fun fromJson(json: String): VerticalModel? {
            var model: VerticalModel? = null
            try {
                    val result = klaxon.parser(VerticalModel::class).parse(StringReader(json)) as JsonObject
                    model = klaxon.fromJsonObject(result, VerticalModel::class.java, VerticalModel::class) as VerticalModel?

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return model
        }
    }

    fun toJson(): String {
        return klaxon.toJsonString(this)
    }

}
