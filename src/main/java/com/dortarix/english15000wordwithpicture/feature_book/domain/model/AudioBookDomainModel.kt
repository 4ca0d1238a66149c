/*
 * An audiobook as the list screen shows it: its archive identifier, title, creator, date and the
 * date it was added.
 */
package com.dortarix.english15000wordwithpicture.feature_book.domain.model

data class AudioBookDomainModel(
    val identifier: String,
    val title: String,
    val creator: String,
    val date: String,
    val addeddate: String?,
)
