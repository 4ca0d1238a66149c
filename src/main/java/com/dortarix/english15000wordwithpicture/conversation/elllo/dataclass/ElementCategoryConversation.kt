/*
 * Describes one conversation entry in a category list by its identification, file name and intro.
 * It converts that entry to and from JSON through a Klaxon instance private to this file. Each
 * reader parses the text to a JsonObject, binds it to this class, and uses !! so a null result
 * throws.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import java.io.File
import java.io.FileReader
import java.io.StringReader

private val klaxon = Klaxon()

data class ElementCategoryConversation(
    val identification: String,
    val fileName: String,
    val intro: Intro
) {
    public fun toJson() = klaxon.toJsonString(this)

    companion object {
        // If the top-level JSON value is not an object, the JsonObject cast throws
        // ClassCastException.
        public fun fromJsonString(json: String) = klaxon.parser(ElementCategoryConversation::class)
            .parse(StringReader(json)).let { klaxon.fromJsonObject(it as JsonObject,
                ElementCategoryConversation::class.java,
                ElementCategoryConversation::class) as ElementCategoryConversation? }!!

        // The reader is closed once the object has been read
        public fun fromJsonFile(json: File) = FileReader(json).use { reader ->
            klaxon.parser(ElementCategoryConversation::class)
                .parse(reader).let { klaxon.fromJsonObject(it as JsonObject,
                    ElementCategoryConversation::class.java,
                    ElementCategoryConversation::class) as ElementCategoryConversation? }
        }!!
    }
}
