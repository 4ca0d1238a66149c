/*
 * Groups spelling word entries and load-more entries under one sound position type string.
 */
package com.dortarix.english15000wordwithpicture.english_sounds.american_sounds.models

data class SoundPracticeWords (
    val soundPositionType: String,
    val spellingWordList: List<SpellingWordList>,
    val loadMoreSpellingWordList: List<LoadMoreList>
)
