/*
 * Single-method callback that an implementer uses to start the game fragment.
 */
package com.dortarix.english15000wordwithpicture.activities.topic_vocabulary

interface StartGameFragment {
    fun startGameFragment()
}
