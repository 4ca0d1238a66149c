/*
 * Pairs a file name with a success flag; @Keep stops code shrinking from removing or renaming it.
 */
package com.google.android.material.commons.data.usecases

import androidx.annotation.Keep

@Keep
data class GrammarDownloadResponse(
    val fileName: String,
    val isSuccess: Boolean
)
