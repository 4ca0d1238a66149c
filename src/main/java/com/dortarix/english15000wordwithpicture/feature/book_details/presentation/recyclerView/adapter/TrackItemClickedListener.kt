/*
 * Hands a tapped track row to the details screen, which plays it.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter

import com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel

class TrackItemClickedListener(val clickListener: (track: AudioBookTrackDomainModel) -> Unit) {
    fun onTrackItemClicked(track: AudioBookTrackDomainModel?) {
        track?.let(clickListener)
    }
}
