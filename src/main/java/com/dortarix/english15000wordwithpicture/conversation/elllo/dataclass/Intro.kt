/*
 * Carries the image, title and description shown in an intro item.
 */
package com.dortarix.english15000wordwithpicture.conversation.elllo.dataclass

data class Intro(
    val image: String,
    val title: String,
    val description: String
)
