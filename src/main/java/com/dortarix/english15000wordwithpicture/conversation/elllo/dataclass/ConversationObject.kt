/*
 * Converts a conversation lesson (intro, dialogue, quiz list and optional idiom and vocabulary
 * word lists) to and from JSON. Both readers work in two steps: Klaxon's parser first builds a
 * generic JsonObject, then fromJsonObject binds it to this class. The trailing !! turns a null
 * binding into a NullPointerException.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.dortarix.english15000wordwithpicture.vocabularies.common.topic_categories.dataclass.ElementWord
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.StringReader

/**
 * A single Klaxon instance, private to this file, handles both writing and reading.
 */
private val klaxon = Klaxon()

data class ConversationObject(
    val identification: String,
    val intro: Intro,
    val dialogue: Dialogue,
    val quiz: ArrayList<Quiz>,
    val elementWordsIdioms: ArrayList<ElementWord>? = null,
    val elementWordsVocabularies: ArrayList<ElementWordsVocabulary>? = null
) {
    public fun toJson() = klaxon.toJsonString(this)

    companion object {
        // If the top-level JSON value is not an object, the JsonObject cast throws
        // ClassCastException before any binding happens.
        public fun fromJson(json: String) = klaxon.parser(ConversationObject::class)
            .parse(StringReader(json)).let { klaxon.fromJsonObject(it as JsonObject,
                ConversationObject::class.java, ConversationObject::class) as ConversationObject? }!!

        // The reader is closed once the object has been read
        @Throws(FileNotFoundException::class)
        public fun fromJsonFile(json: File) = FileReader(json).use { reader ->
            klaxon.parser(ConversationObject::class)
                .parse(reader).let { klaxon.fromJsonObject(it as JsonObject,
                    ConversationObject::class.java, ConversationObject::class) as ConversationObject? }
        }!!
    }
}
