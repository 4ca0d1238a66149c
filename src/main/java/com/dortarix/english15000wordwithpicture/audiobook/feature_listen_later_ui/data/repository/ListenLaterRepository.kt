/*
 * The listen-later list from the book list database, in the orders the screen sorts it by.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.repository

import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.model.ListenLaterItemDomainModel
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.domain.repository.IListenLaterRepository
import com.dortarix.english15000wordwithpicture.database.bookListDB.AudioBookDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns the DAO's listen-later rows into domain models and builds the other two orders from that
 * same query.
 */
class ListenLaterRepository(private val dao: AudioBookDao) : IListenLaterRepository {
    /**
     * The deletion runs on the IO dispatcher, so a caller on the main thread does not block.
     */
    override suspend fun removeBookById(identifier: String) = withContext(Dispatchers.IO) { dao.deleteListenLater(identifier) }

    /**
     * Keeps the order in which the DAO returns the rows, and each call queries the DAO again.
     */
    override suspend fun getBooksInFIFO(): List<ListenLaterItemDomainModel> = withContext(Dispatchers.IO) {
        dao.getListenLater().map { ListenLaterItemDomainModel(it.identifier, it.title, it.author, it.playtime, it.timeStamp) }
    }

    /**
     * Reverses that list, so the last row the DAO returns comes first.
     */
    override suspend fun getBooksInLIFO() = getBooksInFIFO().reversed()

    /**
     * Sorts by ascending play time, shortest first. sortedBy is stable, so books of equal length
     * keep the DAO order.
     */
    override suspend fun getBooksInOrderOfLength() = getBooksInFIFO().sortedBy { it.playtime }
}
