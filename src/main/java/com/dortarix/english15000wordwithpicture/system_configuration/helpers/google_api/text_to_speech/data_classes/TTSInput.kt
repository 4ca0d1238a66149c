/*
 * Holds the text to be spoken in a synthesis request.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.text_to_speech.data_classes

data class TTSInput(
    val text: String
)
