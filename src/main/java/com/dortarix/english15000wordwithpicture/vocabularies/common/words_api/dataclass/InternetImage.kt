/*
 * Pairs an image link with a file name; both are optional and default to null.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.common.words_api.dataclass

data class InternetImage(
    val link: String? = null,
    val fileName: String? = null
)
