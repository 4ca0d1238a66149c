/*
 * One piece of the jigsaw: its picture, the place it belongs at (xCoord, yCoord in the play area)
 * and its size; canMove turns false once it sits in its place.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.jigsaw_puzzles.utils

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

class PuzzlePiece(context: Context?) : AppCompatImageView(requireNotNull(context)) {
    var xCoord = 0
    var yCoord = 0
    var pieceWidth = 0
    var pieceHeight = 0
    var canMove = true
}
