/*
 * loadMetadata suspends to load book metadata, which getMetadata exposes as a Flow; network status
 * comes from the inherited IBaseRepository.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.domain.repository

import com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookMetadataDomainModel
import kotlinx.coroutines.flow.Flow

interface IMetadataRepository : IBaseRepository {
    suspend fun loadMetadata()

    fun cancelRequestInFlight()

    val bookId: String

    fun getMetadata(): Flow<AudioBookMetadataDomainModel>
}
