/*
 * Turns a JSON array, given as text or as a file, into a LanguagesLearnModel list of LearnModel
 * entries. Both fromJson overloads parse with one shared Klaxon instance, cast the root to
 * JsonArray, and pass it to convert, which maps each element. Any exception is printed and the
 * overload returns null, never a partial list. Such exceptions include a root that is not an
 * array, a null element or a failed mapping.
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
 * Copies the given elements into a plain mutable ArrayList, so the result can be iterated, indexed
 * or changed like any list.
 */
class LanguagesLearnModel(elements: Collection<LearnModel>):ArrayList<LearnModel>(elements) {
    companion object {
        /**
         * This one instance both parses the text and maps elements, so the parser and the
         * converter lookup share its settings.
         */
        private val klaxon = Klaxon()
        // JSON objects are mapped directly; any other non-null value goes through the registered converter
        private fun convert(array: kotlin.collections.Iterable<Any?>): ArrayList<LearnModel> {
            val returnableCollection = ArrayList<LearnModel>();
            for (value in array) {
                when (value) {
                    is JsonObject -> returnableCollection.add(klaxon.fromJsonObject(
                            value,
                            LearnModel::class.java, LearnModel::class
                        ) as LearnModel? ?: throw KlaxonException("Couldn't convert ${value}"))
                    else -> if (value != null) {
                        val converter = klaxon.findConverterFromClass(LearnModel::class.java, null)
                        returnableCollection.add(converter.fromJson(JsonValue(value, null, null, klaxon)) as LearnModel)
                    } else {
                        // A JSON null element aborts the whole conversion, and fromJson turns that
                        // into a null result.
                        throw KlaxonException("Couldn't convert ${value}")
                    }
                }
            }
            return returnableCollection;
        }
        public fun fromJson(array: String): LanguagesLearnModel? {
            var value:LanguagesLearnModel?= null
            try {
                // A root that is not an array fails the cast and lands in the catch. So "{}"
                // yields null, while "[]" yields an empty list.
                value = LanguagesLearnModel(convert(klaxon.parser(LearnModel::class)?.parse(
                    StringReader(array)) as JsonArray<*>))
            }catch (jex:Exception){
                jex.printStackTrace()
            }
            return value
        }
        public fun fromJson(fileArray: File): LanguagesLearnModel?{
            var value:LanguagesLearnModel?= null
            try {
                // use closes the reader even if parsing throws. The exception still reaches the
                // catch below, leaving value null.
                FileReader(fileArray).use { reader ->
                    value = LanguagesLearnModel(convert(klaxon.parser(LearnModel::class)?.parse(
                        reader) as JsonArray<*>))
                }
            }catch (jex: java.lang.Exception){
                jex.printStackTrace()
            }
            return value
        }
    }
}
