/*
 * Board sizes of the memory game, rows x columns; each card has its twin, so a board holds
 * numCards / 2 words.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.memory_games.models

enum class BoardSize(val height: Int, val width: Int) {
    SIZE3X2(3, 2),
    SIZE4X2(4, 2),
    SIZE4X3(4, 3),
    SIZE5X4(5, 4),
    SIZE6X5(6, 5),
    SIZE7X6(7, 6),
    SIZE8X7(8, 7);

    val numCards: Int
        get() = width * height

    val numPairs: Int
        get() = numCards / 2
}
