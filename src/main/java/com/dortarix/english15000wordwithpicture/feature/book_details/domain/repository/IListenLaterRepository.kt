/*
 * Manages a listen-later list: adding takes a full domain model, while removal and the membership
 * check need only the book id string.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.domain.repository

import com.dortarix.english15000wordwithpicture.feature.book_details.data.model.ListenLaterDomainModel

interface IListenLaterRepository {
    suspend fun addToListenLater(listenLater: ListenLaterDomainModel)

    suspend fun removeListenLater(bookId: String)

    suspend fun isAddedToListenLater(bookId: String): Boolean
}
