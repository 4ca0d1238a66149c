/*
 * Holds a caption whose start and end can be of any type; toCaption parses both with
 * TimeParser.parseTimeMillis and copies the other fields unchanged into a Caption.
 */
package com.google.android.youtube.common.captions.model

import androidx.annotation.Keep
import com.google.android.gms.internal.mlkit_common.TimeParser

@Keep
data class RawCaption(
    val index: Long,
     val start: Any,   // ← مرن
    val end: Any,     // ← مرن
    val duration: Double,
    val text: String,
    val ipaUs: String? = null,
    val ipaUk: String? = null

)
{
    fun toCaption(): Caption {
        return Caption(index,  TimeParser.parseTimeMillis(start),  TimeParser.parseTimeMillis(end), duration, text
            , ipaUs, ipaUk )
    }
}
