package com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass

import com.dortarix.english15000wordwithpicture.vocabularies.language_datasets.Ipa

/**
 * Lists and the map default to empty rather than null, so callers can iterate without null checks;
 * ipa and audios stay nullable.
 */
data class ExtensionWord(
    val ipa: Ipa? = null, // Có thể null
    val idioms: List<Idiom> = emptyList(), // Danh sách có thể rỗng
    val audios: Audios? = null, // Có thể null
    val examples: List<String> = emptyList(), // Danh sách có thể rỗng
    val examplesAudios: List<ExamplesAudio> = emptyList(), // Danh sách có thể rỗng
    val collocationExamples: List<CollocationExample> = emptyList(), // Danh sách có thể rỗng
    val translate: Map<String, String> = emptyMap(), // Bản đồ có thể rỗng
    val imageEdited: List<String> = emptyList(), // Danh sách có thể rỗng
    val internetImages: List<InternetImage> = emptyList() // Danh sách có thể rỗng
)
