/*
 * Holds one sound's transcription, a jsonPath string and its example words.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models

data class SoundList (
    val transcription: String,
    val jsonPath: String,
    val wordsExamples: List<String>
)
