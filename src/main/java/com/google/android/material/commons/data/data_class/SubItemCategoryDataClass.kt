/*
 * Holds one sub-item category; only identification is required, and the other fields default to
 * null, except translate, which defaults to an empty map.
 */
package com.google.android.material.commons.data.data_class

import androidx.annotation.Keep

@Keep
data class SubItemCategoryDataClass(

    val identification: String,

    val pdf: String? = null,

    val childSubItemCategories: String? = null,

    val exercises: List<String>? = null,

    val translate: Map<String, String> = emptyMap(),
)
