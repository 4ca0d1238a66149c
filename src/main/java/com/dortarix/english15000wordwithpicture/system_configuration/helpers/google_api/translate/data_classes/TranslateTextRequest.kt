/*
 * Translate request body, in which format defaults to "text" when callers omit it.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.translate.data_classes

data class TranslateTextRequest(
    val q: String,
    val source: String,
    val target: String,
    val format: String = "text"
)
