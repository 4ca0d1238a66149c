package com.dortarix.english15000wordwithpicture.vocabularies.games.guess_word.viewmodel

// Constants
const val MAX_NO_OF_HINTS = 3
/**
 * Words per round, checked in nextWord.
 */
const val MAX_NO_OF_WORDS = 10
const val SCORE_INCREASE = 20
const val HINT_DECREASE = 1
var PRESS_COUNTER = 0
