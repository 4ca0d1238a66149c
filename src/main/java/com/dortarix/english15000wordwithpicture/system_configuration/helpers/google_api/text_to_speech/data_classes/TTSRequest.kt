/*
 * Bundles the text, voice and audio settings into one request body.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.data_classes

data class TTSRequest(
    val input: TTSInput,
    val voice: TTSVoice,
    val audioConfig: TTSAudioConfig
)
