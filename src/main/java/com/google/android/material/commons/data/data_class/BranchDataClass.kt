/*
 * A named branch with its leaves and a mutable flag for whether it is expanded.
 */
package com.google.android.material.commons.data.data_class

import androidx.annotation.Keep

@Keep
data class BranchDataClass(
    val name: String,
    val leaves: List<LeafDataClass> = mutableListOf(),
    var isExpanded: Boolean = false
)
