/*
 * Names a vocabulary word, its file name and an optional audio reference.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass

data class ElementWordsVocabulary(
    val word: String,
    val fileName: String,
    val audio: String? = null
)
