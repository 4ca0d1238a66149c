/*
 * Top-level translate reply, whose data property Gson fills from the JSON data object.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.translate.data_classes

data class TranslateResponse(
    val data: Data
)
