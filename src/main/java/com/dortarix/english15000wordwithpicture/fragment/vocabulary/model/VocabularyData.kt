/*
 * Holds one vocabulary entry's word data, audio and pronunciation fields, example sentences and
 * translations, and converts it to and from JSON through the shared Klaxon instance.
 */
package com.dortarix.english15000wordwithpicture.fragment.vocabulary.model

import java.io.File

data class VocabularyData (
    val identifier: String,
    val wordClasses:String,
    val images: String,
    val jsonFile: String,
    val americanAccentAudio: String,
    val britishAccentAudio: String,
    val britishAccentPronunciation: String,
    val americanAccentPronunciation:String,
    val definitions: String,
    val sentences: MutableList<String>,
    val translate: MutableMap<String,String>){

    public fun toJson():String = klaxon.toJsonString(this)

    companion object {
        public fun fromJson(json:File):VocabularyData {
            // The !! throws a NullPointerException if Klaxon returns null.
            return klaxon.parse<VocabularyData>(json)!!
        }

    }
}
