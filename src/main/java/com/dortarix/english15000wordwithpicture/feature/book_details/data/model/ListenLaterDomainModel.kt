/*
 * A book put on the listen-later list, with its total play time in seconds.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.data.model

data class ListenLaterDomainModel(
    val identifier: String,
    val title: String,
    val author: String,
    val playtime: Long,
)
