/*
 * Pairs an optional channel title with an optional channel id.
 */
package com.google.android.youtube.common.youtube.data.firebase.model

import androidx.annotation.Keep

@Keep
data class YoutubeChannelsElement(
    val title: String? = null,
    val id: String? = null
)
