/*
 * Event holding a default AudioPlayerEventState; the bus uses it as the store's initial seed
 * value.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

import com.dortarix.english15000wordwithpicture.common.base.extension.AudioPlayerEventState

data class EmptyEvent(
    val default: AudioPlayerEventState,
) : AudioPlayerEvent()
