/*
 * Sealed result of each hangman move: Running carries the board view, while Won and Lost carry
 * only the answer.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.hangman.models

sealed class GameState {
    class Running(val lettersUsed: String, val underscoreWord: String, val drawable: Int) :
        GameState()

    class Won(val wordToGuess: String) : GameState()
    class Lost(val wordToGuess: String) : GameState()
}
