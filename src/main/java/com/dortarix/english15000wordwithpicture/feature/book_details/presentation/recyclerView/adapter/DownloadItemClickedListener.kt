/*
 * Hands a track whose download icon was tapped to the details screen, which downloads it.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter

import com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel

class DownloadItemClickedListener(val clickListener: (track: AudioBookTrackDomainModel) -> Unit) {
    fun onDownloadItemClicked(track: AudioBookTrackDomainModel?) {
        track?.let(clickListener)
    }
}
