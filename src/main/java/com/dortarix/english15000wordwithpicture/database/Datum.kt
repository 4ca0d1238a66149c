/*
 * One vocabulary entry parsed from JSON: its code, image and audio names, word classes,
 * pronunciations, and translations keyed by string.
 */
package com.dortarix.english15000wordwithpicture.database

data class Datum (
    val code: String,
    val image: String,
    val json: String,

    val americanAccentAudio: String,

    val britishAccentAudio: String,


    val wordClasses: String,

    val americanAccentPronunciation: String,

    val britishAccentPronunciation: String,

    val vocabularyTranslate: Map<String, String>
)
