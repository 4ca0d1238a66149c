/*
 * Audio output settings for a synthesis request; the encoding defaults to "MP3".
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.data_classes

data class TTSAudioConfig(
    val audioEncoding: String = "MP3"
)
