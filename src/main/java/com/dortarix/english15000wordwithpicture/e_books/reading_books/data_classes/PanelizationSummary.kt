/*
 * Two optional flags, null by default, for epub and image bubbles.
 */
package com.dortarix.english15000wordwithpicture.e_books.reading_books.data_classes

data class PanelizationSummary(
    val containsEpubBubbles: Boolean? = null,
    val containsImageBubbles: Boolean? = null
)
