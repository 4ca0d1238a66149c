package com.dortarix.english15000wordwithpicture.system_configuration.helpers.microsoft_azure.speech_api.model_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class containing detailed pronunciation assessment results.
 */
@Keep
data class PronunciationAssessment(
    @SerializedName("Confidence") val confidence: Float,
    @SerializedName("Lexical") val lexical: String,
    @SerializedName("ITN") val itn: String,
    @SerializedName("MaskedITN") val maskedItn: String,
    @SerializedName("Display") val display: String,
    @SerializedName("AccuracyScore") val accuracy: Float,
    @SerializedName("FluencyScore") val fluency: Float,
    @SerializedName("CompletenessScore") val completeness: Float,
    @SerializedName("PronScore") val pronScore: Float,
)
