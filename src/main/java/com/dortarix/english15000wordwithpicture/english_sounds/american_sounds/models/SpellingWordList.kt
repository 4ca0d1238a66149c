/*
 * Holds one word's sound, name, audio file name, audio path and transcription strings.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models

data class SpellingWordList (
    val sound: String,
    val name: String,
    val audioFileName: String,
    val audioPath: String,
    val transcription: String
)
