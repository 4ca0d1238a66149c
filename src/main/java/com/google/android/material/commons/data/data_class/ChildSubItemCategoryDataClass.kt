/*
 * Child sub-item category record whose exercises may be null, while translate defaults to an empty
 * map.
 */
package com.google.android.material.commons.data.data_class

import androidx.annotation.Keep

@Keep
data class ChildSubItemCategoryDataClass(
    val identification: String,
    val pdf: String,
    val exercises: List<String>? = null,
    val translate: Map<String, String> = emptyMap()
)
