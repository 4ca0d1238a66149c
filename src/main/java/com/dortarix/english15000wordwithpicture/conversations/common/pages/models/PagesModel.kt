/*
 * Holds one page record (an id, a page number and optional file-name references) and converts it
 * to and from JSON through one shared Klaxon instance. Identity rests on id alone: equals and
 * hashCode ignore every other field. Both fromJson overloads delegate to the private parseJson
 * helper, which reads a File or String into a JsonObject and maps it onto the requested type.
 * Malformed or mismatched JSON makes them return null instead of throwing.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.pages.models

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

data class PagesModel(
        val id: Int,
        val pageNumber: Int,
        val sentenceExamplesFileNames: String? = null,
        val ellloFileNames: List<String>? = emptyList(),
        val youtubeVideosFromChannelDataVideosBatchFileName: String? = null
){
        /**
         * Two models with the same id are equal even when pageNumber or file names differ, so a
         * set or map keeps only one of them.
         */
        override fun equals(other: Any?): Boolean{
                if (this === other) return true
                return other is PagesModel
                        && other.id == this.id
        }

        /**
         * Returning id keeps hashCode consistent with the id-only equals.
         */
        override fun hashCode(): Int {
                return this.id
        }

        fun toJson(): String = klaxon.toJsonString(this)

        override fun toString(): String {
                return "PagesModel(id=$id, pageNumber=$pageNumber, sentenceExamplesFileNames=$sentenceExamplesFileNames, ellloFileNames=$ellloFileNames, youtubeVideosFromChannelDataVideosBatchFileName=$youtubeVideosFromChannelDataVideosBatchFileName)"
        }

        companion object{
                /**
                 * Shared by toJson and every parse, so serializing and parsing use the same Klaxon
                 * instance.
                 */
                private val klaxon = Klaxon()

                fun fromJson(json: String): PagesModel?{
                        return try {
                                parseJson<PagesModel>(json)
                        }catch (e: Exception){
                                e.printStackTrace()
                                null
                        }
                }

                fun fromJson(file: File): PagesModel?{
                        return try {
                                parseJson<PagesModel>(file)
                        }catch (e: Exception){
                                e.printStackTrace()
                                null
                        }
                }

                /**
                 * Input that is neither File nor String yields null. A top-level JSON array fails
                 * the JsonObject cast, and that exception is caught here, also giving null. The
                 * File branch's use closes the reader even when parsing throws.
                 */
                private inline fun <reified T> parseJson(input: Any): T? {
                        return try {
                                when (input) {
                                        is File -> FileReader(input).use { reader ->
                                                klaxon.parseFromJsonObject<T>(klaxon.parser(T::class).parse(reader) as JsonObject)
                                        }
                                        is String -> klaxon.parseFromJsonObject<T>(klaxon.parser(T::class).parse(StringReader(input)) as JsonObject)
                                        else -> null
                                }
                        } catch (e: Exception) {
                                e.printStackTrace()
                                null
                        }
                }
        }



}
