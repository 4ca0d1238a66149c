/*
 * Callback a host activity implements so the pause dialog can ask it to restart.
 */
package com.dortarix.english15000wordwithpicture.games.fragment

interface ButtonRestartGameListener {
    fun onRestartGameButtonClick()
}
