/*
 * Immutable pairing of a video's identification and link, with equality that compares both fields.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models

data class Video(
    val identification: String,
    val link: String
)
