/*
 * Pairs an answer string with a flag that marks whether it is completed.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad

data class TAnswer (
    var answer : String,
    var isCompleted: Boolean
)
