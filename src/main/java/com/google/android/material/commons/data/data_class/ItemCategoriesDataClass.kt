/*
 * Holds a list of item categories, empty by default, and turns it into a JSON string through one
 * Klaxon instance shared by the class.
 */
package com.google.android.material.commons.data.data_class

import androidx.annotation.Keep
import com.beust.klaxon.Klaxon

@Keep
data class ItemCategoriesDataClass(val itemCategories: List<ItemCategoryDataClass> = listOf()) {
    companion object {
        @JvmField
        val klaxon = Klaxon()
    }
    fun toJson() = klaxon.toJsonString(this)

}
