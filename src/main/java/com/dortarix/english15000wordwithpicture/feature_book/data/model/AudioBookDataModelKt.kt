/*
 * Converts a data-layer audiobook into domain or database form, turning its untyped creator into a
 * String along the way.
 */
package com.dortarix.english15000wordwithpicture.feature_book.data.model

import com.dortarix.english15000wordwithpicture.database.bookListDB.DatabaseAudioBook
import com.dortarix.english15000wordwithpicture.feature_book.domain.model.AudioBookDomainModel

fun AudioBookDataModel.toDomainModel(): AudioBookDomainModel{

    // A null creator becomes "N/A"; any other value uses its toString, so a String creator passes
    // through unchanged.
    val creatorName:String = if(creator==null)"N/A" else creator.toString()
    return AudioBookDomainModel(
        identifier = this.identifier,
        title = this.title,
        creator =creatorName,
        date = this.date,
        addeddate = this.addeddate,
    )
}

fun AudioBookDataModel.toDatabaseModel(): DatabaseAudioBook{
    val creatorName:String = if(creator==null)"N/A" else creator.toString()
    return DatabaseAudioBook(
        identifier = this.identifier,
        title = this.title,
        creator =creatorName,
        date = this.date,
        addeddate = this.addeddate,
    )
}
