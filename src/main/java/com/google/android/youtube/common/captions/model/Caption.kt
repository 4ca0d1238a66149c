/*
 * Immutable caption with numeric start and end times, a duration, the text and optional US and UK
 * IPA strings.
 */
package com.google.android.youtube.common.captions.model

import androidx.annotation.Keep

@Keep
data class Caption(
    val index: Long,
    val start: Long,
    val end: Long,
    val duration: Double,
    val text: String,
    val ipaUs: String? = null,
    val ipaUk: String? = null,


)
