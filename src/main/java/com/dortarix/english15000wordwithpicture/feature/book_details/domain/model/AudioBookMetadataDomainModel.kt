/*
 * A book's metadata as the details screen shows it.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.domain.model

data class AudioBookMetadataDomainModel(
    val identifier: String,
    val title: String,
    val creator: String,
    val description: String,
    val subject: String,
    val date: String,
    val runtime: String,
)
