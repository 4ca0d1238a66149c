/*
 * Holds the drawable ids of thirty-two congratulation GIFs, indices 0 to 31, in one shared
 * singleton array. Nothing here picks an entry, so whoever reads it chooses the index and must
 * stay inside that range.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.ultis

import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.R

object CongratulationsGif {

    /**
     * Declared var and as a mutable Array, so any caller can replace the whole array or overwrite
     * single entries, and every other reader sees that change.
     */
    var iconCongratulationsGifArray : Array<Int> = arrayOf(
        R.drawable.gif_congratulation_0,
        R.drawable.gif_congratulation_1,
        R.drawable.gif_congratulation_2,
        R.drawable.gif_congratulation_3,
        R.drawable.gif_congratulation_4,
        R.drawable.gif_congratulation_5,
        R.drawable.gif_congratulation_6,
        R.drawable.gif_congratulation_7,
        R.drawable.gif_congratulation_8,
        R.drawable.gif_congratulation_9,
        R.drawable.gif_congratulation_10,
        R.drawable.gif_congratulation_11,
        R.drawable.gif_congratulation_12,
        R.drawable.gif_congratulation_13,
        R.drawable.gif_congratulation_14,
        R.drawable.gif_congratulation_15,
        R.drawable.gif_congratulation_16,
        R.drawable.gif_congratulation_17,
        R.drawable.gif_congratulation_18,
        R.drawable.gif_congratulation_19,
        R.drawable.gif_congratulation_20,
        R.drawable.gif_congratulation_21,
        R.drawable.gif_congratulation_22,
        R.drawable.gif_congratulation_23,
        R.drawable.gif_congratulation_24,
        R.drawable.gif_congratulation_25,
        R.drawable.gif_congratulation_26,
        R.drawable.gif_congratulation_27,
        R.drawable.gif_congratulation_28,
        R.drawable.gif_congratulation_29,
        R.drawable.gif_congratulation_30,
        R.drawable.gif_congratulation_31,
    )
}
