/*
 * One track of a book as the details screen lists it and the player plays it; isPlaying marks the
 * track the player is on and downloadProgress its download (null when not downloading).
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.domain.model

import com.dortarix.english15000wordwithpicture.common.base.extension.AudioPlayListItem

data class AudioBookTrackDomainModel(
    val trackId: String,
    override val filename: String,
    override val title: String,
    val trackNumber: Int?,
    val trackAlbum: String?,
    val trackLength: String,
    val format: String,
    var isPlaying: Boolean = false,
    var isDownloaded: Boolean = false,
) : AudioPlayListItem
