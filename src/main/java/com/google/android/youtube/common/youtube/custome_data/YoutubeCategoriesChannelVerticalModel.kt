/*
 * Bundles one category's image, titles and two channel lists. Every field defaults to null or an
 * empty list, so an instance can be built with no arguments.
 */
package com.google.android.youtube.common.youtube.custome_data

import androidx.annotation.Keep
import com.google.android.youtube.common.youtube.data.firebase.model.YoutubeChannelsElement
import he.IdentificationWithYoutubeChannelsData

@Keep
data class YoutubeCategoriesChannelVerticalModel(
    var image: String? = null,
    var categoryTitle: String? = null,
    val categoryTranslate: String? = null,
    val listYoutubeChannelsElement: List<YoutubeChannelsElement> = emptyList(),
    val listIdentificationWithYoutubeChannelsData: List<IdentificationWithYoutubeChannelsData> = emptyList()
)
