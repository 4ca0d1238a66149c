/*
 * Holds the synthesized audio, returned as a single string field.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.data_classes

data class TTSResponse(
    val audioContent: String
)
