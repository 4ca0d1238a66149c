/*
 * Holds a named tree node with optional branch and leaf lists; name and isExpanded, which starts
 * false, can change after construction.
 */
package com.google.android.material.commons.data.data_class

import androidx.annotation.Keep

@Keep
data class TreeDataClass(
    var name: String,
    val branches: List<BranchDataClass>? = null,
    val leaves: List<LeafDataClass>? = null,
    var isExpanded: Boolean = false,
)
