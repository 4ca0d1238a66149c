/*
 * Callbacks by which BoardPresenter reports selection, word-list, clock and game-end changes to
 * its screen.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.presenter.board

import com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.models.BoardCharacter
import com.dortarix.english15000wordwithpicture.vocabularies.games.wordfindify.models.WordAvailable

/** What the word-search board tells its screen. */
interface BoardListener {
    /**
     * A null selection means a failed attempt was cleared; acceptedWord marks a selection that
     * found a word.
     */
    fun updateSelectedWord(selectingWord: ArrayList<BoardCharacter>?, acceptedWord: Boolean)
    fun updateWordList(words: ArrayList<WordAvailable>)
    fun updateClockTime(clock: String)
    fun onVictory()
    fun onLose()
}
