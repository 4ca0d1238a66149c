/*
 * Book progress record that is written to and read from JSON through the shared configuration
 * Klaxon.
 */
package com.dortarix.english15000wordwithpicture.database

import java.io.File
import java.io.FileNotFoundException

data class ConfigurationBook(
    val identification: String,
    val savedElementWords: ArrayList<String>? = null,
    val currentElementUsing: String? = null,
    val completedPercentage: Int
) {

    fun toJson() : String = configurationKlaxon.toJsonString(this)

    companion object {
        // Klaxon's nullable parse result is forced with !!, so a null result throws
        // NullPointerException.
        @Throws(FileNotFoundException::class)
        fun fromJson(json : File) = configurationKlaxon.parse<ConfigurationBook>(json)!!
    }
}
