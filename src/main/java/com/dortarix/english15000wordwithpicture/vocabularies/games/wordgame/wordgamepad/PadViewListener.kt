/*
 * Callback contract for a letter pad: one call per letter added to the selection, and one with the
 * final selection when dragging ends.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.wordgame.wordgamepad

import com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad.PadButton

interface PadViewListener {
    /**
     * Called when the user presses a button
     */
    fun onLetterAdded(padButton: PadButton?, selectedList: List<PadButton?>?)

    /**
     * Whenever user lift finger from pad, assuming that a word has been selected
     */
    fun onDragCompleted(selectedList: List<PadButton>)
}
