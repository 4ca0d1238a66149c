/*
 * Groups four optional Audio entries; any not supplied defaults to null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass

data class Audios(
    val enUS: Audio? = null, // Có thể null
    val enGB: Audio? = null,
    val enAU: Audio? = null,
    val enIN: Audio? = null
)
