/*
 * Reports one download's outcome, its progress percentage and an optional error or file name.
 */
package com.google.android.youtube.common.youtube.data.firebase.model

import androidx.annotation.Keep

@Keep
data class DownloadStatus(
    val success: Boolean,
    val progressPct: Int,
    val errorMessage: String? = null,
    val fileName: String? = null
)
