/*
 * Event named Pause with an AudioPlayerEventState result; as a data class it has value equality.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

import com.dortarix.english15000wordwithpicture.common.base.extension.AudioPlayerEventState

data class Pause(
    val result: AudioPlayerEventState,
) : AudioPlayerEvent()
