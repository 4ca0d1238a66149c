/*
 * My books: the books with downloaded tracks on this device, read from their folders (the tracks
 * and the metadata kept with them), and taking a book off the device.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.data.model.LocalBookDomainModel
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils.Empty
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils.RequestStatus
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils.Started
import com.dortarix.english15000wordwithpicture.audiobook.feature_mybooks.utils.Success
import com.dortarix.english15000wordwithpicture.feature.book_details.data.model.TrackFormat
import com.dortarix.english15000wordwithpicture.feature.book_details.data.network.response.GetAudioBookMetadataResponse
import com.dortarix.english15000wordwithpicture.feature.book_details.data.repository.toDomainModel
import com.dortarix.english15000wordwithpicture.feature.book_details.presentation.viewModel.BookDetailsViewModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** [booksFolder] holds a folder for each book with downloaded tracks. */
class MyBooksViewModel(private val booksFolder: File) : ViewModel() {
    /**
     * Begins at Started, so an observer that attaches before the first load ends sees the loading
     * state. Only this class writes it; the screen reads it through requestStatus.
     */
    private val _requestStatus = MutableLiveData<RequestStatus>(Started)
    val requestStatus: LiveData<RequestStatus> = _requestStatus

    /**
     * Runs the first load as soon as the view model exists, so the screen needs no call of its own
     * to fill the list.
     */
    init {
        load()
    }

    fun load() {
        // Set before the coroutine starts, so a reload after delete shows Started again until the
        // new list is ready. LiveData's value setter must run on the main thread.
        _requestStatus.value = Started
        viewModelScope.launch {
            val books = withContext(Dispatchers.IO) {
                // listFiles gives null when the folder is missing or unreadable; orEmpty turns
                // that into no books, so the status ends at Empty. Sorting by folder name keeps
                // the order the same between loads.
                booksFolder.listFiles().orEmpty().filter { it.isDirectory }.sortedBy { it.name }.mapNotNull { folder ->
                    val metadataFile = File(folder, BookDetailsViewModel.METADATA_FILE)
                    // A folder without its metadata file is left out of the list.
                    if (!metadataFile.isFile) return@mapNotNull null
                    // A file that does not parse, or that Gson reads as null, drops only that
                    // folder and does not fail the whole load.
                    val response = try {
                        Gson().fromJson(metadataFile.readText(), GetAudioBookMetadataResponse::class.java)
                    } catch (e: JsonParseException) {
                        null
                    } ?: return@mapNotNull null
                    // Only tracks in the 64 kbps MP3 format count. If the metadata lists 10 of
                    // them and 7 exist as files in the folder, the book is built with 7 and 10.
                    val tracks = response.files.filter { it.format == TrackFormat.Mp3_64Kbps.formatName }.map { it.name }
                    val metadata = response.toDomainModel()
                    LocalBookDomainModel(
                        folder.name, metadata.title, metadata.creator,
                        tracks.count { File(folder, it).isFile }, tracks.size
                    )
                }
            }
            _requestStatus.value = if (books.isEmpty()) Empty else Success(books)
        }
    }

    /**
     * withContext suspends until the deletion returns, so load runs afterwards and lists whatever
     * remains. The Boolean from deleteRecursively is not read, and a folder that keeps its
     * metadata file still appears.
     */
    fun delete(bookIdentifier: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { File(booksFolder, bookIdentifier).deleteRecursively() }
            load()
        }
    }
}
