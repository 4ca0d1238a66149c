/*
 * Reply entry that holds a list of Translation results.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.microsoft_azure.translate.data_models

import androidx.annotation.Keep

@Keep
data class TranslationResponse(
    val translations: List<Translation>,
)
