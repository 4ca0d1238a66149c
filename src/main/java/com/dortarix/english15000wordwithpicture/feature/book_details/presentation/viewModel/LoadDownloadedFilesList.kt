/*
 * Looks up the files already downloaded for a book, using the identifier from that book's metadata
 * as the key.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.presentation.viewModel

import com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookMetadataDomainModel

private suspend fun BookDetailsViewModel.loadDownloadedFilesList(
    audioBookMetaData: AudioBookMetadataDomainModel
): List<String>
{
    return localFilesForBook.getDownloadedFilesList(audioBookMetaData.identifier)
}
