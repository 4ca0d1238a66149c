/*
 * Groups a dialogue's full audio, two character images and script entries.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass

data class Dialogue(
    val audioAll: String,
    val characterOneImage: String,
    val characterTwoImage: String,
    val script: ArrayList<Script>
)
