/*
 * Search result that holds the matched audiobooks in its docs list.
 */
package com.dortarix.english15000wordwithpicture.feature_book.data.model

data class AudioBookSearchResultDataModel(
    val docs:List<AudioBookDataModel>
)
