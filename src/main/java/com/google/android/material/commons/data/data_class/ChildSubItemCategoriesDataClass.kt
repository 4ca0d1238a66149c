/*
 * Wraps a list of ChildSubItemCategoryDataClass entries, empty by default, and turns itself into a
 * JSON string with Klaxon.
 */
package com.google.android.material.commons.data.data_class

import androidx.annotation.Keep

import com.beust.klaxon.Klaxon

@Keep
data class ChildSubItemCategoriesDataClass(
    val childSubItemCategories: List<ChildSubItemCategoryDataClass> = emptyList()
) {
    companion object {
        @JvmField
        val klaxon = Klaxon()
    }
    fun toJson() = klaxon.toJsonString(this)
}
