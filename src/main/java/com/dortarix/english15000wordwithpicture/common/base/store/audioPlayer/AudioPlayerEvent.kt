/*
 * Closed root type for every event the audio player store carries.
 */
package com.dortarix.english15000wordwithpicture.common.base.store.audioPlayer

sealed class AudioPlayerEvent
