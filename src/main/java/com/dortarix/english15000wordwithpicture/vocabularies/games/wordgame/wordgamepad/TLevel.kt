/*
 * Pairs a level's word with its list of answer entries.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.wordgame.wordgamepad

data class TLevel(var word: String, var listAnswers: List<TAnswer>)
