/*
 * Event carrying a whole track list, the book's id and name, and an integer position.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

import com.dortarix.english15000wordwithpicture.common.base.extension.AudioPlayListItem

data class PlaySelectedTrack(
    val trackList: List<AudioPlayListItem>,
    val bookId: String,
    val bookName: String,
    val position: Int,
) : AudioPlayerEvent()
