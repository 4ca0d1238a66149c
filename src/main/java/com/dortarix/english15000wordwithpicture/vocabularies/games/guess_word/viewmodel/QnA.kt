/*
 * One question of the guess-the-word game: the definition shown, the word to find, its letters as
 * tiles (arrange) and the word's pictures.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.guess_word.viewmodel

data class QnA(
    val definition: String,
    val word: String,
    val arrange: List<String>,
    val images: List<String>?
)
