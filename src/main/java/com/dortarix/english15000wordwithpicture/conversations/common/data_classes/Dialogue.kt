/*
 * Holds one audio string, two character image strings and a list of Script entries.
 */
package com.dortarix.english15000wordwithpicture.conversations.common.data_classes

data class Dialogue(
    val audioAll: String,
    val characterOneImage: String,
    val characterTwoImage: String,
    val script: List<Script>
)
