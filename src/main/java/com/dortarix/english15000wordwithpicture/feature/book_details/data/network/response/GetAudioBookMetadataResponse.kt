/*
 * Shape of one book's metadata response, split into tracks, size and descriptive metadata.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.data.network.response

import com.dortarix.english15000wordwithpicture.feature.book_details.data.model.AudioBookMetadataDataModel
import com.dortarix.english15000wordwithpicture.feature.book_details.data.model.AudioBookTrackDataModel

data class GetAudioBookMetadataResponse(
    val files: List<AudioBookTrackDataModel>,
    val item_size:String,
    val metadata: AudioBookMetadataDataModel
)
