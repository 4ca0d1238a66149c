/*
 * Vocabulary progress record that has the same JSON round trip as the book and topic records.
 */
package com.dortarix.english15000wordwithpicture.database

import java.io.File
import java.io.FileNotFoundException

data class ConfigurationVocabulary(
    val identification: String,
    val savedElementWords: ArrayList<String>? = null,
    val currentElementUsing: String? = null,
    val completedPercentage: Int
) {
    fun toJson() : String = configurationKlaxon.toJsonString(this)

    companion object {
        // Parsing with !! throws NullPointerException instead of returning null.
        @Throws(FileNotFoundException::class)
        fun fromJson(json : File) = configurationKlaxon.parse<ConfigurationVocabulary>(json)!!
    }
}
