/*
 * The audio formats an archive item lists its tracks in, by the format name its files carry.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.data.model

enum class TrackFormat(val formatName: String) {
    Mp3_64Kbps("64Kbps MP3"),
    Mp3_128Kbps("128Kbps MP3"),
    OggVorbis("Ogg Vorbis"),
}
