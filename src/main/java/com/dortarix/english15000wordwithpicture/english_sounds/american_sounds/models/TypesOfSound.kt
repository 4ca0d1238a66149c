/*
 * Groups SoundList entries under one sound type name string.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models

data class TypesOfSound (
    val typeOfSound: String,
    val soundList: List<SoundList>
)
