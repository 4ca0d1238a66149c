/*
 * Declares two callbacks that receive selected pad buttons: one for each added letter, where the
 * list may be null, and one when a drag completes.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad

interface PadViewListener {
    fun onLetterAdded(btn: PadButton, listSelectedBtn : List<PadButton>?)
    fun onDragCompleted(listSelectedBtn: List<PadButton>)
}
