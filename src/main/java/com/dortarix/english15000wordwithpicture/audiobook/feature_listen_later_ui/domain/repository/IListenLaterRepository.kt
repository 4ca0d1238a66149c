/*
 * Defines how the listen-later books are read in three sort orders and how a book is removed by
 * its identifier; every call suspends.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.domain.repository

import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model.ListenLaterItemDomainModel

interface IListenLaterRepository {

    suspend fun removeBookById(
        identifier: String
    )
    /**
     * FIFO puts items in first-in, first-out order, while LIFO below reverses it.
     */
    suspend fun getBooksInFIFO() : List<ListenLaterItemDomainModel>

    suspend fun getBooksInLIFO() : List<ListenLaterItemDomainModel>

    suspend fun getBooksInOrderOfLength(): List<ListenLaterItemDomainModel>

}
