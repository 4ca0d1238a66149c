/*
 * Maps stored audiobook rows to domain models, either as a list or one at a time, with the same
 * field copying in both.
 */
package com.dortarix.english15000wordwithpicture.feature_book.data.databaseExtension

import com.dortarix.english15000wordwithpicture.database.bookListDB.DatabaseAudioBook
import com.dortarix.english15000wordwithpicture.feature_book.domain.model.AudioBookDomainModel

fun List<DatabaseAudioBook>.asBookDomainModel(): List<AudioBookDomainModel> {
    // Keeps list order and size; a null addeddate becomes an empty string, so the domain model
    // always gets a non-null value.
    return map {
        AudioBookDomainModel(
            identifier = it.identifier,
            title = it.title,
            creator = it.creator,
            date = it.date,
            addeddate = it.addeddate ?: "",
        )
    }


}

fun DatabaseAudioBook.toBookDomainModel(): AudioBookDomainModel {

    return AudioBookDomainModel(
        identifier = identifier,
        title = title,
        creator = creator,
        date = date,
        addeddate = addeddate ?: "",
    )


}
