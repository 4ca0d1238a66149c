/*
 * Builds a download request for one chapter of the current book and hands it to the downloader,
 * logging the status text. It does nothing if the tracks are not loaded yet or no track matches
 * the trackId.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.presentation.viewModel

import com.dortarix.english15000wordwithpicture.common.base.network.ArchiveUtils
import com.dortarix.english15000wordwithpicture.common.base.store.downloader.Download
import com.dortarix.english15000wordwithpicture.common.base.store.downloader.DownloadEvent

import timber.log.Timber

internal suspend fun BookDetailsViewModel.downloadChapter(trackId: String) {
    val tracks = audioBookTracks.value
    if(tracks == null)
        return

    val selectedTrack = tracks.firstOrNull { it.trackId == trackId }
    if(selectedTrack == null)
        return

    // A track without an album name shows the book identifier in the status text instead.
    val albumName = selectedTrack.trackAlbum ?: getMetadataUsecase.bookIdentifier
    val statusMessage = "Downloading: chapter ${selectedTrack.trackNumber} from ${albumName}"
    val bookIdentifier = getMetadataUsecase.bookIdentifier
    // The remote path and local save folder both come from the book identifier. A missing title
    // becomes an empty string and a missing track number becomes 0.
    val downloadEvent: DownloadEvent =
        Download(
            ArchiveUtils.getRemoteFilePath(selectedTrack.filename, bookIdentifier),
            selectedTrack.filename,
            statusMessage,
            ArchiveUtils.getLocalSavePath(bookIdentifier),
            bookIdentifier,
            selectedTrack.title ?: "",
            selectedTrack.trackNumber ?: 0
        )

    downloaderAction(downloadEvent)
    Timber.d(statusMessage)
}
