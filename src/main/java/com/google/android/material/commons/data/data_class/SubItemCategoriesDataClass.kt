/*
 * Holds a list of sub-item categories, empty by default, and serializes it to JSON through a
 * Klaxon instance shared by the class.
 */
package com.google.android.material.commons.data.data_class

import androidx.annotation.Keep
import com.beust.klaxon.Klaxon

@Keep
data class SubItemCategoriesDataClass(val subItemCategories: List<SubItemCategoryDataClass> = listOf()) {
    companion object {
        @JvmField
        val klaxon = Klaxon()
    }
    fun toJson() = klaxon.toJsonString(this)

}
