/*
 * The listen-later list in the book list database, as the details screen changes it.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.data.repository

import com.dortarix.english15000wordwithpicture.database.bookListDB.AudioBookDao
import com.dortarix.english15000wordwithpicture.database.bookListDB.DatabaseListenLater
import com.dortarix.english15000wordwithpicture.feature.book_details.data.model.ListenLaterDomainModel
import com.dortarix.english15000wordwithpicture.feature.book_details.domain.repository.IListenLaterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads and writes listen-later rows through AudioBookDao, moving every call onto Dispatchers.IO
 * so that callers on the main thread do not block.
 */
class ListenLaterRepository(private val dao: AudioBookDao) : IListenLaterRepository {
    /**
     * The stored row gets the current wall-clock time in milliseconds as its fifth value, after
     * the id, title, author and play time.
     */
    override suspend fun addToListenLater(listenLater: ListenLaterDomainModel) = withContext(Dispatchers.IO) {
        dao.insertListenLater(
            DatabaseListenLater(listenLater.identifier, listenLater.title, listenLater.author, listenLater.playtime, System.currentTimeMillis())
        )
    }

    override suspend fun removeListenLater(bookId: String) = withContext(Dispatchers.IO) { dao.deleteListenLater(bookId) }

    /**
     * Loads the whole listen-later list and scans it for bookId, so the answer is false when the
     * list is empty.
     */
    override suspend fun isAddedToListenLater(bookId: String): Boolean =
        withContext(Dispatchers.IO) { dao.getListenLater().any { it.identifier == bookId } }
}
