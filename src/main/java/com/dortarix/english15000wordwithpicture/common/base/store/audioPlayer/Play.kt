/*
 * Event named Play holding an AudioPlayerEventState result, compared field by field as a data
 * class.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

import com.dortarix.english15000wordwithpicture.common.base.extension.AudioPlayerEventState

data class Play(
    val result: AudioPlayerEventState,
) : AudioPlayerEvent()
