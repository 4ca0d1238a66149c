/*
 * Audiobook record as held in the data layer, with an untyped creator and an optional addeddate.
 */
package com.dortarix.english15000wordwithpicture.feature_book.data.model

data class AudioBookDataModel(
    val identifier: String,
    val title: String,
    val creator: Any?,
    val date: String,
    val addeddate: String?,
)
