/*
 * The descriptive metadata of an archive item. Creator and subject may come as one string or a list.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.data.model

data class AudioBookMetadataDataModel(
    val identifier: String,
    val title: String?,
    val creator: Any?,
    val description: String?,
    val subject: Any?,
    val date: String?,
    val runtime: String?,
)
