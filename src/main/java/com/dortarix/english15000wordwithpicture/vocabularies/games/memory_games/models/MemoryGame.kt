/*
 * Rules of the memory game: every word lies twice, face down; two cards are turned per move, a
 * pair of the same word stays face up, a wrong pair is turned back when the next card is turned.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.models

class MemoryCard(val data: Any, var isFaceUp: Boolean = false, var isMatched: Boolean = false)

class MemoryGame(private val boardSize: BoardSize, data: List<Any>) {

    val cards: List<MemoryCard> = (data + data).shuffled().map { MemoryCard(it) }
    var numPairsFound = 0
        private set
    private var numCardFlips = 0
    private var indexOfSingleSelectedCard: Int? = null

    val numMoves: Int
        get() = numCardFlips / 2

    // Returns false when the card can't be turned (already face up).
    fun flipCard(position: Int): Boolean {
        val card = cards[position]
        if (card.isFaceUp) return false
        numCardFlips++
        val first = indexOfSingleSelectedCard
        if (first == null) {
            restoreCards()
            indexOfSingleSelectedCard = position
        } else {
            checkForMatch(first, position)
            indexOfSingleSelectedCard = null
        }
        card.isFaceUp = true
        return true
    }

    private fun checkForMatch(position1: Int, position2: Int) {
        if (cards[position1].data != cards[position2].data) return
        cards[position1].isMatched = true
        cards[position2].isMatched = true
        numPairsFound++
    }

    private fun restoreCards() {
        for (card in cards) {
            if (!card.isMatched) card.isFaceUp = false
        }
    }

    // Won when every pair on the board is found (a short word list deals fewer than numPairs).
    fun haveWonGame(): Boolean = numPairsFound == minOf(boardSize.numPairs, cards.size / 2)

    fun isCardFaceUp(position: Int): Boolean = cards[position].isFaceUp
}
