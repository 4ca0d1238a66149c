/*
 * Supplies track lists for a requested TrackFormat.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.domain.repository

import com.dortarix.english15000wordwithpicture.feature.book_details.data.model.TrackFormat
import com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel
import kotlinx.coroutines.flow.Flow

interface ITrackListRepository {

    /**
     * Suspends and then returns a Flow, so callers await it in a coroutine before collecting the
     * emitted track lists.
     */
    suspend fun loadTrackListData(format: TrackFormat): Flow<List<AudioBookTrackDomainModel>>
}
