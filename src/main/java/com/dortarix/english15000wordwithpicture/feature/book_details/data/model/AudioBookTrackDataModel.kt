/*
 * One file of an archive item as its metadata lists it; audio tracks carry a title, a track number,
 * a length in seconds (or mm:ss) and an album.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.data.model

data class AudioBookTrackDataModel(
    val name: String,
    val format: String?,
    val title: String?,
    val track: String?,
    val length: String?,
    val album: String?,
    val size: String?,
)
