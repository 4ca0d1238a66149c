/*
 * Holds one indexed line spoken by a character, with optional audio defaulting to null.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.data_classes

data class Script (
    val index: Long,
    val character: String,
    val text: String,
    val audio: String? = null
)
