/*
 * Holds one answer word and whether it has been completed.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.wordgame.wordgamepad

data class TAnswer(var answer: String, var isCompleted: Boolean)
