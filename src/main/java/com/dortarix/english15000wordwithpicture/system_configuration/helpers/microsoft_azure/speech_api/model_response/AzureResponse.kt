/*
 * Holds the recognition reply; every field is nullable, and NBest stays as raw JSON objects for
 * callers to parse.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.microsoft_azure.speech_api.model_response

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class AzureResponse(
    val RecognitionStatus: String?,
    val DisplayText: String?,
    val NBest: List<JsonObject>?,
)
