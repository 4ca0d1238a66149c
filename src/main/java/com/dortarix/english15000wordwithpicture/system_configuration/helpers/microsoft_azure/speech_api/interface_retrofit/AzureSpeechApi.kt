/*
 * Retrofit service that posts recorded audio to the Azure speech recognition endpoint, sending the
 * language as a query parameter and the key and assessment settings as headers; the returned Call
 * must be executed or enqueued.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.microsoft_azure.speech_api.interface_retrofit

import androidx.annotation.Keep
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.microsoft_azure.speech_api.model_response.AzureResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

@Keep
interface AzureSpeechApi {
    /**
     * Path is relative to the Retrofit base URL.
     */
    @POST("speech/recognition/conversation/cognitiveservices/v1")
    fun assessPronunciation(
        @Query("language") language: String,
        @Header("Ocp-Apim-Subscription-Key") apiKey: String,
        @Header("Pronunciation-Assessment") config: String,
        @Body audio: RequestBody,
    ): Call<AzureResponse>
}
