/*
 * Event named Previous holding an AudioPlayerEventState result, equal to another when the results
 * match.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

import com.dortarix.english15000wordwithpicture.common.base.extension.AudioPlayerEventState

data class Previous(
    val result: AudioPlayerEventState,
) : AudioPlayerEvent()
