/*
 * The listen-later list, sorted by when a book was added (first or last first) or by its length.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.data.repository.ListenLaterRepository
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.domain.Empty
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.domain.RequestStatus
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.domain.Started
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.domain.Success
import com.dortarix.english15000wordwithpicture.database.bookListDB.BookListDatabase
import kotlinx.coroutines.launch

/**
 * Holds the current sort order and the load status of the list. Changing the order or removing a
 * book reloads from the repository.
 */
class ListenLaterViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The declaration order is the cycle that nextSortOrder steps through.
     */
    enum class SortOrder { FIFO, LIFO, LENGTH }

    private val repository = ListenLaterRepository(BookListDatabase.getInstance(application).audioBookDao)

    /**
     * Starts as Started, so the screen shows the progress bar before the first load finishes.
     */
    private val _requestStatus = MutableLiveData<RequestStatus>(Started)
    val requestStatus: LiveData<RequestStatus> = _requestStatus

    var sortOrder = SortOrder.FIFO
        private set

    init {
        load()
    }

    fun load() {
        // Set at once on the calling thread, so the screen drops the old list while the new one
        // loads.
        _requestStatus.value = Started
        viewModelScope.launch {
            // sortOrder is read when the coroutine runs, so the load uses whatever order is
            // current at that moment.
            val list = when (sortOrder) {
                SortOrder.FIFO -> repository.getBooksInFIFO()
                SortOrder.LIFO -> repository.getBooksInLIFO()
                SortOrder.LENGTH -> repository.getBooksInOrderOfLength()
            }
            // An empty result is reported as Empty, not as a Success with no books.
            _requestStatus.value = if (list.isEmpty()) Empty else Success(list)
        }
    }

    /** Goes on to the next order and shows the list in it. */
    fun nextSortOrder() {
        // Wraps around at the end. From LENGTH, with ordinal 2, (2 + 1) % 3 = 0 gives FIFO.
        sortOrder = SortOrder.values()[(sortOrder.ordinal + 1) % SortOrder.values().size]
        load()
    }

    fun remove(identifier: String) {
        viewModelScope.launch {
            // The reload waits until the deletion has finished, so the new list no longer holds
            // that book.
            repository.removeBookById(identifier)
            load()
        }
    }
}
