/*
 * One indexed dialogue line by a character, with audio optional and defaulting to null.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass

data class Script(
    val index: Long,
    val character: String,
    val text: String,
    val audio: String? = null
)
