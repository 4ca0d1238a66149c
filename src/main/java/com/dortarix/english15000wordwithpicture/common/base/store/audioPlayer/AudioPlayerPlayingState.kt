/*
 * Audio player event carrying a single isReady flag, compared by value as a data class.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

data class AudioPlayerPlayingState(
    val isReady: Boolean,
) : AudioPlayerEvent()
