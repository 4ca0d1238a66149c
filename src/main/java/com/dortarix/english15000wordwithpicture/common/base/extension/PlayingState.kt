/*
 * Player event carrying the index of the playing item and an action_need flag.
 */
package com.dortarix.english15000wordwithpicture.common.base.extension

data class PlayingState(val playingItemIndex: Int, val action_need: Boolean) : AudioPlayerEventState()
