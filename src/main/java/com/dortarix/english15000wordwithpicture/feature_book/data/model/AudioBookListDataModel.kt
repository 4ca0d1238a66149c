/*
 * Wraps a list of data-layer audiobooks as one result object.
 */
package com.dortarix.english15000wordwithpicture.feature_book.data.model

data class AudioBookListDataModel(
        val audioBooks: List<AudioBookDataModel>,
)
