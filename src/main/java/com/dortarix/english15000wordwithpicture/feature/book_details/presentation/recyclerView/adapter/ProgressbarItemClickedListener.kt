/*
 * Hands a track whose download progress was tapped to the details screen.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter

import com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel

class ProgressbarItemClickedListener(val clickListener: (track: AudioBookTrackDomainModel) -> Unit) {
    fun onProgressbarItemClicked(track: AudioBookTrackDomainModel?) {
        track?.let(clickListener)
    }
}
