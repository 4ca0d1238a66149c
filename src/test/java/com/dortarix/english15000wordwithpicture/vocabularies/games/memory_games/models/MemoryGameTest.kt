/*
 * Checks MemoryGame's pairing on a 3 by 2 board of three words, where each word sits on two cards
 * and twinOf finds a card's partner.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MemoryGameTest {
    private val game = MemoryGame(BoardSize.SIZE3X2, listOf("cat", "dog", "sun"))

    private fun twinOf(position: Int) = game.cards.indices.first {
        it != position && game.cards[it].data == game.cards[position].data
    }

    @Test
    fun wrongPairTurnsBackAndRightPairsWin() {
        val wrong = game.cards.indices.first { game.cards[it].data != game.cards[0].data }
        game.flipCard(0)
        game.flipCard(wrong)
        // The third flip turns the mismatched two face down before showing the new card, so no
        // pair is counted yet.
        game.flipCard(twinOf(0))
        assertFalse(game.isCardFaceUp(wrong))
        assertEquals(0, game.numPairsFound)
        game.flipCard(0)
        assertEquals(1, game.numPairsFound)
        // A matched card cannot be flipped again, and flipCard reports false.
        assertFalse(game.flipCard(0))
        for (word in listOf("cat", "dog", "sun").filter { it != game.cards[0].data }) {
            val first = game.cards.indexOfFirst { it.data == word && !it.isFaceUp }
            game.flipCard(first)
            game.flipCard(twinOf(first))
        }
        assertTrue(game.haveWonGame())
    }
}
