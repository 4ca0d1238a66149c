/*
 * Lists player states: two error kinds, finished, ready, busy, idle, playing next.
 */
package com.dortarix.english15000wordwithpicture.audiobook.services.audio.utils

enum class PlayerState {
    SourceError, SystemError, PlayerFinished, PlayerReady, PlayerBusy, PlayerIdle, PlayingNext
}
