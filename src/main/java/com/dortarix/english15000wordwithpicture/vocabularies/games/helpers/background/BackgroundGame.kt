/*
 * Keeps a fixed, read-only list of eighteen game background drawable ids and returns one of them
 * at random; being a singleton object, the same list is shared by every caller.
 */
package com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.background

import com.dortarix.english15000wordwithpicture.vocabularies.games.helpers.R
import kotlin.random.Random

object BackgroundGame {
    val backgroundGameArray : List<Int> = listOf(
        R.drawable.background_game_0,
        R.drawable.background_game_1,
        R.drawable.background_game_2,
        R.drawable.background_game_3,
        R.drawable.background_game_4,
        R.drawable.background_game_5,
        R.drawable.background_game_6,
        R.drawable.background_game_7,
        R.drawable.background_game_8,
        R.drawable.background_game_9,
        R.drawable.background_game_10,
        R.drawable.background_game_11,
        R.drawable.background_game_12,
        R.drawable.background_game_13,
        R.drawable.background_game_14,
        R.drawable.background_game_15,
        R.drawable.background_game_16,
        R.drawable.background_game_17
    )

    fun getRandomBackground() : Int{
       // Draws from the default Random on each call, so back-to-back calls can repeat a
       // background; the list is never empty, so random() does not throw.
       return backgroundGameArray.random(Random)
    }


}
