package com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.models

/**
 * A word hidden in the grid, with its translation and picture for the word list; strikethrough once
 * found, didAnimation once the strike line has been animated.
 */
data class WordAvailable(
    val word: String,
    val wordTranslate: String? = null,
    val image: String? = null,
    var strikethrough: Boolean = false,
    var didAnimation: Boolean = false
)
