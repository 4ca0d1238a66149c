/*
 * Groups a word with its list of answers, each carrying a completion flag.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad

data class TLevel (
    var word : String,
    var listAnswers : List<TAnswer>
)
