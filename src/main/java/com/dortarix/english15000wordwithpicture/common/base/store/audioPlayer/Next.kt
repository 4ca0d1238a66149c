/*
 * Event named Next carrying an AudioPlayerEventState result; equal results make equal events.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

import com.dortarix.english15000wordwithpicture.common.base.extension.AudioPlayerEventState

data class Next(
    val result: AudioPlayerEventState,
) : AudioPlayerEvent()
