/*
 * One translated text together with the target language it names.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.microsoft_azure.translate.data_models

import androidx.annotation.Keep

@Keep
data class Translation(val text: String, val to: String)
