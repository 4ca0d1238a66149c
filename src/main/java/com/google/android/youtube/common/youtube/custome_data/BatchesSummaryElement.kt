/*
 * An immutable value that pairs a numeric index with a file name.
 */
package com.google.android.youtube.common.youtube.custome_data

import androidx.annotation.Keep

@Keep
data class BatchesSummaryElement(
    val index: Int,
    val fileName: String,
)
