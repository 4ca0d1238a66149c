/*
 * Bundles a category's image, titles, file names and collection list with a limit flag. All fields
 * default to null, empty lists or false, and only image, categoryTitle and isReachedLimit can be
 * reassigned.
 */
package com.google.android.youtube.common.youtube.custome_data

import androidx.annotation.Keep
import com.google.android.youtube.common.youtube.custome_data.YoutubeCollectionData

@Keep
data class YoutubeCategoriesDataVerticalModel(
    var image: String? = null,
    var categoryTitle: String? = null,
    val categoryTranslate: String? = null,
    val loadmoreFileName: List<String> = emptyList(),
    val listCollectionYouTubeData: List<YoutubeCollectionData> = emptyList(),
    var isReachedLimit: Boolean = false
)
