/*
 * The details of one audiobook: its metadata and tracks from the archive, whether it is on the
 * listen-later list, playing a track through the audio service and downloading a track for my books.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.presentation.viewModel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.model.BookDetails
import com.dortarix.english15000wordwithpicture.audiobook.services.audio.service.AudioService
import com.dortarix.english15000wordwithpicture.common.base.extension.Event
import com.dortarix.english15000wordwithpicture.common.base.network.ArchiveUtils
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.AudioPlayerEventBus
import com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer.PlaySelectedTrack
import com.dortarix.english15000wordwithpicture.database.bookListDB.BookListDatabase
import com.dortarix.english15000wordwithpicture.feature.book_details.data.model.ListenLaterDomainModel
import com.dortarix.english15000wordwithpicture.feature.book_details.data.model.TrackFormat
import com.dortarix.english15000wordwithpicture.feature.book_details.data.repository.ListenLaterRepository
import com.dortarix.english15000wordwithpicture.feature.book_details.data.repository.MetadataRepository
import com.dortarix.english15000wordwithpicture.feature.book_details.data.repository.TrackListRepository
import com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookMetadataDomainModel
import com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel
import com.dortarix.english15000wordwithpicture.feature.book_details.utils.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.net.URL

/**
 * Owns the state of one book's details screen. It builds the metadata, track list and listen-later
 * repositories for bookId and mirrors their results into LiveData. User actions become plays,
 * listen-later changes and downloads. Two collectors started in init follow the metadata flow, and
 * a third coroutine runs the fetch and then reads the final network state and the listen-later
 * flag.
 */
class BookDetailsViewModel(application: Application, state: SavedStateHandle) : AndroidViewModel(application) {
    /**
     * A missing book id argument makes the !! throw when the ViewModel is created. A missing name
     * falls back to the id.
     */
    val bookId: String = state[ARG_BOOK_ID]!!
    val bookName: String = state[ARG_BOOK_NAME] ?: bookId

    private val metadataRepository = MetadataRepository(bookId)
    private val trackListRepository = TrackListRepository(metadataRepository)
    private val listenLaterRepository = ListenLaterRepository(BookListDatabase.getInstance(application).audioBookDao)

    private val _audioBookMetadata = MutableLiveData<AudioBookMetadataDomainModel>()
    val audioBookMetadata: LiveData<AudioBookMetadataDomainModel> = _audioBookMetadata

    private val _audioBookTracks = MutableLiveData<List<AudioBookTrackDomainModel>>()
    val audioBookTracks: LiveData<List<AudioBookTrackDomainModel>> = _audioBookTracks

    val _additionalBookDetails = MutableLiveData<BookDetails?>()
    val additionalBookDetails: LiveData<BookDetails?> = _additionalBookDetails

    private val _networkState = MutableLiveData(NetworkState.LOADING)
    val networkState: LiveData<NetworkState> = _networkState

    private val _isAddedToListenLater = MutableLiveData(false)
    val isAddedToListenLater: LiveData<Boolean> = _isAddedToListenLater

    private val _backPressed = MutableLiveData(false)
    val backPressed: LiveData<Boolean> = _backPressed

    /**
     * Recomputed on each access from the app's private files directory and the path ArchiveUtils
     * gives for the book. Downloads write into this folder, and isDownloaded checks it.
     */
    private val bookFolder get() = File(getApplication<Application>().filesDir, ArchiveUtils.getLocalSavePath(bookId))

    init {
        viewModelScope.launch { metadataRepository.getMetadata().collect { _audioBookMetadata.value = it } }
        viewModelScope.launch {
            // Only 64Kbps MP3 files are listed. Each emission marks a track as downloaded when a
            // file of its name already exists in the book folder.
            trackListRepository.loadTrackListData(TrackFormat.Mp3_64Kbps).collect { tracks ->
                tracks.forEach { it.isDownloaded = File(bookFolder, it.filename).isFile }
                _audioBookTracks.value = tracks
            }
        }
        viewModelScope.launch {
            // Suspends until the fetch ends, so the state copied next is whatever loadMetadata set
            // last: LOADED or FAILED.
            metadataRepository.loadMetadata()
            _networkState.value = metadataRepository.networkResponse().value.content
            // Checked after the fetch whatever its outcome, so the star follows the database even
            // when the fetch failed.
            _isAddedToListenLater.value = listenLaterRepository.isAddedToListenLater(bookId)
        }
    }

    fun onBackArrowPressed() {
        _backPressed.value = true
    }

    /** Marks [track] as the one playing and hands the track list to the audio service, which plays it. */
    fun playTrack(track: AudioBookTrackDomainModel) {
        val tracks = _audioBookTracks.value ?: return
        // indexOf compares by data class equality, so a track equal to none in the current list is
        // ignored.
        val position = tracks.indexOf(track)
        if (position < 0) return
        // Flags change on the list's own objects. For example, tapping the third row sets
        // isPlaying on index 2 and clears it on every other index. Reassigning the same list then
        // makes the observers redraw.
        tracks.forEachIndexed { i, t -> t.isPlaying = i == position }
        _audioBookTracks.value = tracks
        AudioPlayerEventBus.getEventBusInstance().publish(Event(PlaySelectedTrack(tracks, bookId, bookName, position)))
        val app = getApplication<Application>()
        // startService runs on every play; when the service is already running, Android delivers
        // the intent to that instance instead of creating a second one.
        app.startService(Intent(app, AudioService::class.java))
    }

    /** Adds the book to the listen-later list, or takes it off when it is on it already. */
    fun toggleListenLater() {
        // Needs the title and author from loaded metadata, so taps before a successful fetch do
        // nothing.
        val metadata = _audioBookMetadata.value ?: return
        viewModelScope.launch {
            // The database, not the LiveData, decides which way to toggle, so the action follows
            // the stored state even when the star is out of date.
            if (listenLaterRepository.isAddedToListenLater(bookId)) {
                listenLaterRepository.removeListenLater(bookId)
            } else {
                // Lengths are summed as seconds, and values that do not parse count as 0. For
                // example, "120.5", "59.5" and "3:10" total 180.0, stored as 180.
                val seconds = _audioBookTracks.value.orEmpty().sumOf { it.trackLength.toDoubleOrNull() ?: 0.0 }.toLong()
                listenLaterRepository.addToListenLater(ListenLaterDomainModel(bookId, metadata.title, metadata.creator, seconds))
            }
            // Read again from the database afterwards, so the star shows what was actually stored.
            _isAddedToListenLater.value = listenLaterRepository.isAddedToListenLater(bookId)
        }
    }

    /** Saves [track] with the book's metadata in the book's folder, where my books finds it. */
    fun downloadTrack(track: AudioBookTrackDomainModel) {
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) {
                try {
                    // Creates any missing folders. The raw metadata JSON, when there is any, is
                    // rewritten beside the tracks on each download.
                    bookFolder.mkdirs()
                    metadataRepository.rawResponse?.let { File(bookFolder, METADATA_FILE).writeText(it) }
                    // The whole file is read into memory before anything is written. A failed
                    // fetch therefore leaves no track file, although the metadata file may already
                    // have been written.
                    val bytes = URL(ArchiveUtils.getRemoteFilePath(track.filename, bookId)).readBytes()
                    File(bookFolder, track.filename).writeBytes(bytes)
                    true
                } catch (e: Exception) {
                    Timber.d("Track not downloaded: ${e.message}")
                    false
                }
            }
            if (saved) {
                track.isDownloaded = true
                // Reassigning the same list notifies the observers, so the downloaded row redraws
                // with its new state.
                _audioBookTracks.value = _audioBookTracks.value
            }
        }
    }

    companion object {
        const val ARG_BOOK_ID = "bookId"
        const val ARG_BOOK_NAME = "bookName"
        /**
         * File name under which the raw metadata JSON is saved in each book's folder.
         */
        const val METADATA_FILE = "metadata.json"
    }
}
