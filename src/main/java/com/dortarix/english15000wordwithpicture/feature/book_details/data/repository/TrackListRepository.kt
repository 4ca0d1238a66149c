/*
 * A book's tracks in one format, in track order, from the metadata its repository fetched.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.data.repository

import com.dortarix.english15000wordwithpicture.feature.book_details.data.model.TrackFormat
import com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel
import com.dortarix.english15000wordwithpicture.feature.book_details.domain.repository.ITrackListRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TrackListRepository(private val metadataRepository: MetadataRepository) : ITrackListRepository {
    /**
     * Rebuilds the list each time metadata is emitted. It reads the files from the repository's
     * latest response rather than from the emitted value, and no files gives an empty list.
     */
    override suspend fun loadTrackListData(format: TrackFormat): Flow<List<AudioBookTrackDomainModel>> =
        metadataRepository.getMetadata().map {
            // Keeps only files of the requested format and sorts them by the number before any
            // slash, so "3/12" sorts as 3. A missing or non-numeric track sorts last through
            // Int.MAX_VALUE, and ties keep file order.
            metadataRepository.response?.files.orEmpty()
                .filter { it.format == format.formatName }
                .sortedBy { it.track?.substringBefore('/')?.toIntOrNull() ?: Int.MAX_VALUE }
                .map {
                    // The file name serves as both trackId and filename. A missing title falls
                    // back to that name, and a missing length becomes an empty string.
                    AudioBookTrackDomainModel(
                        trackId = it.name,
                        filename = it.name,
                        title = it.title ?: it.name,
                        trackNumber = it.track?.substringBefore('/')?.toIntOrNull(),
                        trackAlbum = it.album,
                        trackLength = it.length ?: "",
                        format = format.formatName,
                    )
                }
        }
}
