/*
 * A leaf entry with a name, a pdf value and an optional exercise list.
 */
package com.google.android.material.commons.data.data_class

import androidx.annotation.Keep

@Keep
data class LeafDataClass(
    val name: String, val pdf: String,
    val exercises: List<String>? = null
) {
    /**
     * A missing exercise list prints as null.
     */
    override fun toString(): String {
        return "LeafDataClass(name='$name', pdf=$pdf, exercises=$exercises)"
    }
}
