/*
 * Loads the audiobook list: fetches it from the archive, keeps it in the book list database and
 * shows what the database holds, so the last fetched list still shows without a connection.
 */
package com.dortarix.english15000wordwithpicture.feature_book.presentation.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.database.bookListDB.BookListDatabase
import com.dortarix.english15000wordwithpicture.feature_book.data.databaseExtension.SaveBookListInDatabase
import com.dortarix.english15000wordwithpicture.feature_book.data.databaseExtension.asBookDomainModel
import com.dortarix.english15000wordwithpicture.feature_book.data.network.ArchiveBookListService
import com.dortarix.english15000wordwithpicture.feature_book.domain.model.AudioBookDomainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AudioBookListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The DAO of the book list database; loadBooks both writes the fetched books to it and reads
     * the shown list back from it.
     */
    private val dao = BookListDatabase.getInstance(application).audioBookDao

    private val _audioBooks = MutableLiveData<List<AudioBookDomainModel>>()
    val audioBooks: LiveData<List<AudioBookDomainModel>> = _audioBooks

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _networkError = MutableLiveData(false)
    val networkError: LiveData<Boolean> = _networkError

    /**
     * The last search text, trimmed; loadBooks applies it again so a refresh keeps the current
     * filter.
     */
    private var query = ""

    fun loadBooks() {
        // Set on the main thread before the coroutine starts, so the spinner shows at once.
        _isLoading.value = true
        viewModelScope.launch {
            val books = withContext(Dispatchers.IO) {
                try {
                    // Asks for page 1 with 50 rows; docs is null when the response has no body,
                    // and that counts as a network error.
                    val docs = ArchiveBookListService.create()
                        .getBooks(ArchiveBookListService.LIBRIVOX_QUERY, 50, 1).execute().body()?.response?.docs
                    // The database is written only when docs arrived, so a failed fetch leaves the
                    // last saved list in place.
                    if (docs != null) SaveBookListInDatabase.setup(dao).addData(docs).execute()
                    // postValue, because this runs on an IO thread.
                    _networkError.postValue(docs == null)
                } catch (e: Exception) {
                    Timber.d("Book list not fetched: ${e.message}")
                    _networkError.postValue(true)
                }
                // The shown list always comes from the database, whether or not the fetch
                // succeeded.
                dao.getAllBooks().asBookDomainModel()
            }
            // Back on the main thread here, so values can be set directly.
            _isLoading.value = false
            allBooks = books
            // Filters the fresh list with the current query.
            search(query)
        }
    }

    private var allBooks: List<AudioBookDomainModel> = emptyList()

    /** Shows the books whose title or creator holds [text]; an empty text shows them all. */
    fun search(text: String) {
        query = text.trim()
        // For example, "  anon " trims to "anon" and matches the creator "Anonymous" regardless of
        // case; an empty query is contained in every string, so nothing is filtered out.
        _audioBooks.value = allBooks.filter {
            it.title.contains(query, ignoreCase = true) || it.creator.contains(query, ignoreCase = true)
        }
    }
}
