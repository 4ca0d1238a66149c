package com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass

/**
 * Both fields default to null, so a missing entry and an unavailable one look alike unless
 * isAvailable is checked.
 */
data class Audio(
    val isAvailable: Boolean? = null, // Boolean có thể null
    val fileName: String? = null // String có thể null
)
