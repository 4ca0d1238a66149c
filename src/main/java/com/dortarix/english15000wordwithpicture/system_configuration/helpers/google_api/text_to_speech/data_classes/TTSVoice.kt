/*
 * Chooses the voice by language code, voice name and gender string.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.data_classes

data class TTSVoice(
    val languageCode: String,
    val name: String,
    val ssmlGender: String
)
