/*
 * Words a hangman round falls back on when it is given no study card.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.hangman.models

object GameConstants {
    val words = listOf("apple", "house", "school", "teacher", "garden", "window", "family", "friend")
}
