/*
 * Sealed root of audio player events; PlayingState is one subclass.
 */
package com.dortarix.english15000wordwithpicture.common.base.extension

sealed class AudioPlayerEventState
