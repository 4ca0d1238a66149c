/*
 * Holds one pad letter with its id and an optional screen point.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.word_game.word_game_pad

import android.graphics.PointF

data class PadButton (
    var id : String,
    var title : Char,
    var pointf: PointF?
)
