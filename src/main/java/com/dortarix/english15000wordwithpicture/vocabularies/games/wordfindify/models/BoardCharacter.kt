package com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.models

/** One letter of the word-search grid, at its row and column; selected while dragged over, found once part of a found word. */
data class BoardCharacter(
    val char: Char,
    val row: Int,
    val column: Int,
    var selected: Boolean = false,
    var found: Boolean = false
)
