/*
 * Saves a list of audiobook data models through the given DAO. addData filters and stores the list
 * and returns this so that execute can be chained after it. execute then converts each item to a
 * database row and inserts all the rows in one DAO call.
 */
package com.dortarix.english15000wordwithpicture.feature_book.data.databaseExtension

import com.dortarix.english15000wordwithpicture.database.bookListDB.AudioBookDao
import com.dortarix.english15000wordwithpicture.database.bookListDB.DatabaseAudioBook
import com.dortarix.english15000wordwithpicture.database.common.SaveInDatabase
import com.dortarix.english15000wordwithpicture.feature_book.data.model.AudioBookDataModel
import com.dortarix.english15000wordwithpicture.feature_book.data.model.toDatabaseModel
import timber.log.Timber

class SaveBookListInDatabase(bookDao: AudioBookDao) :
    SaveInDatabase<AudioBookDao, SaveBookListInDatabase> {
    override var mDao: AudioBookDao = bookDao
    private lateinit var bookList: List<AudioBookDataModel>
    override fun addData(data: Any): SaveBookListInDatabase {
        // Throws if data is not a List; elements of any other type are dropped without notice, so
        // a mixed list yields fewer rows.
        var listBook = (data as List<*>).filterIsInstance<AudioBookDataModel>()
        return addList(listBook)
    }

    private fun addList(list: List<AudioBookDataModel>): SaveBookListInDatabase {
        bookList = list
        return this
    }

    /**
     * Must run after addData, since bookList is lateinit; an empty list still reaches
     * insertAllList with no rows.
     */
    override suspend fun execute() {
        val databaseAudioList: MutableList<DatabaseAudioBook> = mutableListOf()


        bookList.forEach {
            Timber.i(it.identifier)
            Timber.i(it.title)
            databaseAudioList.add(it.toDatabaseModel())
        }

        mDao.insertAllList(databaseAudioList)

        Timber.i("data loaded ${databaseAudioList.size}")

    }

    companion object {
        fun setup(bookDao: AudioBookDao): SaveBookListInDatabase {
            return SaveBookListInDatabase(bookDao)
        }
    }
}
