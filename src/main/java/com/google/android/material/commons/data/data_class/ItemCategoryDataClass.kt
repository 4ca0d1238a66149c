/*
 * One item category: an identifier, sub-category text and a translation map that is empty by
 * default.
 */
package com.google.android.material.commons.data.data_class

import androidx.annotation.Keep

@Keep
data class ItemCategoryDataClass(val identification: String, val subItemCategories: String,
                                 val translate : Map<String,String> = mapOf())
