package com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass

/**
 * Both fields may be null, so an example can lack its audio file.
 */
data class ExamplesAudio(
    val example: String? = null, // Chuỗi có thể null
    val fileName: String? = null // Chuỗi có thể null
)
