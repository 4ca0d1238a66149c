/*
 * Bundles optional extra data for a word, such as pronunciations, idioms, audio, examples,
 * translations and images; every field defaults to null when absent.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.language_datasets

data class ExtensionWord(
    val ipa: Ipa? = null,
    val idioms: ArrayList<Idiom>? = null,
    val audios: Audios? = null,
    val definition: Map<String, String>? = null,
    val examples: ArrayList<String>? = null,
    val examplesAudios: ArrayList<ExamplesAudio>? = null,
    val collocationExamples: ArrayList<CollocationExample>?=null,
    val translate: Map<String, String>? = null,
    val imageEdited: ArrayList<String>? =null,
    val internetImages: ArrayList<InternetImage>? = null,
)
