/*
 * Two optional flags for epub and image bubbles, both defaulting to null.
 */
package com.dortarix.english15000wordwithpicture.books.reading_books.data_classes

data class PanelizationSummary(
    val containsEpubBubbles: Boolean? = null,
    val containsImageBubbles: Boolean? = null
)
