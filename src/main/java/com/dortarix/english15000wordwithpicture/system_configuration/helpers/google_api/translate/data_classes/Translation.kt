/*
 * Holds one translated string, which Gson reads from the response's translatedText field.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.translate.data_classes

data class Translation(
    val translatedText: String
)
