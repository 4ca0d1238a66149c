/*
 * Event describing a track by its title, book id and integer position.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

data class TrackDetails(
    val trackTitle: String,
    val bookId: String,
    val position: Int,
) : AudioPlayerEvent()
