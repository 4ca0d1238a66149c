/*
 * Holds the list of translations that Gson reads from a translate response.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.google_api.translate.data_classes

data class Data(
    val translations: List<Translation>
)
