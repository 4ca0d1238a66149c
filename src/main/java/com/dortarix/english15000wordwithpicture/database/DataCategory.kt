/*
 * Wraps the list of element categories and converts it to and from JSON using categorieKlaxon.
 */
package com.dortarix.english15000wordwithpicture.database

import java.io.File

data class DataCategory(
    val elementCategories: List<DataElementCategory>
) {
    fun toJson() : String = categorieKlaxon.toJsonString(this)

    companion object {
        // The !! throws if parsing yields null.
        fun fromJson(json : File) = categorieKlaxon.parse<DataCategory>(json)!!
    }
}
